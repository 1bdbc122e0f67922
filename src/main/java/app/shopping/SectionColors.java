/*
 * One shared map from section id to colour text, filled from outside; looking up an unknown id
 * gives null.
 */
package app.shopping;

import java.util.HashMap;
import java.util.Map;

/** The colour ("#RRGGBB") of each store section, by section id. */
public final class SectionColors {
    public static final SectionColors INSTANCE = new SectionColors();

    public final Map<Integer, String> colors = new HashMap<>();

    private SectionColors() {
    }

    /** The section's colour, or null when it has none. */
    public String colorFor(Integer sectionId) {
        return colors.get(sectionId);
    }
}
