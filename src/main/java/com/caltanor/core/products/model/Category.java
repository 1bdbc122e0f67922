/*
 * A catalogue category that carries only its name; the Companion builds the category for the whole
 * catalogue.
 */
package com.caltanor.core.products.model;

/** A category of the catalogue, shown by its name. */
public final class Category {
    public static final Companion Companion = new Companion();

    private String name;

    public String getDisplayName() {
        return name;
    }

    public static final class Companion {
        private Companion() {
        }

        /** The category that stands for the whole catalogue. */
        public Category getAll() {
            // Builds a new object on every call, and the class has no equals, so two results never
            // compare equal.
            Category all = new Category();
            all.name = "Todos";
            return all;
        }

        /** The category of products shown outside any category, such as sponsored ones. */
        public Category defaultCategory() {
            return getAll();
        }
    }
}
