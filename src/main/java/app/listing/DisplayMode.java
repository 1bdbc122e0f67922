/*
 * Picks the grid or list layout for ProductSectionedAdapter's sponsored product rows.
 */
package app.listing;

public enum DisplayMode {
    GRID, LIST;
}
