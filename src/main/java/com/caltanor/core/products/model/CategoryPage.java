/*
 * Holds a category page as parsed from JSON: a list of sections, each a category with its mixes,
 * plus the sponsored mixes and a map from integer keys to colour strings.
 */
package com.caltanor.core.products.model;

import java.util.List;
import java.util.Map;

/** A category as the backend sends it: its sections' mixes, its sponsored mixes and the sections' colours. */
public final class CategoryPage {
    private List<Section> sections;
    /**
     * May be null or empty; in either case ProductsViewModel adds no sponsored row.
     */
    private List<Mix> sponsoredMixes;
    private Map<Integer, String> sectionColors;

    public List<Section> getSections() {
        return sections;
    }

    public List<Mix> getSponsoredMixes() {
        return sponsoredMixes;
    }

    public Map<Integer, String> getSectionColors() {
        return sectionColors;
    }

    /** A subcategory and its mixes. */
    public static final class Section {
        private Category category;
        private List<Mix> mixes;

        public Category getCategory() {
            return category;
        }

        public List<Mix> getMixes() {
            return mixes;
        }
    }
}
