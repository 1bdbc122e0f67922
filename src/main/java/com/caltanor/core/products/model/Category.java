package com.caltanor.core.products.model;

public final class Category {
    public static final Companion Companion = new Companion();

    private String name;

    public static final class Companion {
        private Companion() {
        }

        /** The category that stands for the whole catalogue. */
        public Category getAll() {
            Category all = new Category();
            all.name = "Todos";
            return all;
        }
    }
}
