/*
 * Holds the modules a brand turns on and a map from offer kind to badge image URL.
 */
package com.caltanor.core.model.brand;

import java.util.List;
import java.util.Map;

/** The supermarket brand: the modules it turns on and its own offer badge images. */
public final class Brand {
    private List<Module> modules;
    private Map<String, String> offerImages;

    public List<Module> getModules() {
        return modules;
    }

    /** The brand's badge image URL for an offer kind, or null to use the bundled badge. */
    public String offerImageForKind(String kind) {
        // An absent map and an absent kind both give null, so an empty map acts like no map.
        return offerImages == null ? null : offerImages.get(kind);
    }
}
