/*
 * One-method contract that lets callers switch a list's product layout.
 */
package app.listing;

/** A list that shows its products as a grid or as a list. */
public interface DisplayModeAware {
    void setDisplayMode(DisplayMode displayMode);
}
