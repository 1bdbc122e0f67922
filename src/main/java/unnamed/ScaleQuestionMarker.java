/*
 * Has no members and cannot be created, so only its type is ever used.
 */
package unnamed;

/** Picks the scale-question constructor of ReviewQuestionEditorViewHolder; never instantiated. */
public final class ScaleQuestionMarker {
    private ScaleQuestionMarker() {
    }
}
