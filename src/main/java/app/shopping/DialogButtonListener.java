/*
 * Adapts a Kotlin action to a dialog button listener; kind only labels the button for whoever
 * reads it.
 */
package app.shopping;

import android.content.DialogInterface;

/** A dialog button (kind 1 positive, 2 negative) that runs its action. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final kotlin.jvm.functions.Function0<?> action;
    public final int kind;

    public DialogButtonListener(kotlin.jvm.functions.Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs the action for any button, without looking at which or kind.
        action.invoke();
    }
}
