/*
 * Has no members and cannot be created, so only its type is ever used.
 */
package unnamed;

/** Picks the text-question constructor of ReviewQuestionEditorViewHolder; never instantiated. */
public final class TextQuestionMarker {
    private TextQuestionMarker() {
    }
}
