/*
 * Answers whether a module is on for the current brand, loading the brand lazily from its stored
 * JSON.
 */
package app.shopping;

import com.caltanor.core.model.brand.Brand;
import com.caltanor.core.model.brand.Module;
import com.google.gson.GsonBuilder;

import app.core.App;

/** The current brand, read from the preferences (CURRENT_BRAND_V7) on first use and kept here. */
public final class BrandSettings {
    public static Brand currentBrand;

    private BrandSettings() {
    }

    public static boolean isModuleEnabled(Module module) {
        if (currentBrand == null) {
            String json = App.getPreferences().getString("CURRENT_BRAND_V7");
            try {
                // Empty or unparsable JSON leaves the brand null, so the next call reads the
                // preference again.
                currentBrand = json.isEmpty() ? null : new GsonBuilder().create().fromJson(json, Brand.class);
            } catch (Exception e) {
                currentBrand = null;
            }
        }
        // No brand or no module list means the module counts as off.
        return currentBrand != null && currentBrand.getModules() != null && currentBrand.getModules().contains(module);
    }
}
