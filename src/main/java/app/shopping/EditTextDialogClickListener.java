/*
 * Dialog button listener that, on any click, reads the EditText's current text as a String and
 * passes it to the callback, doing nothing further when the callback is null.
 */
package app.shopping;

import android.content.DialogInterface;
import android.widget.EditText;

public final class EditTextDialogClickListener implements DialogInterface.OnClickListener {
	
	public final int kind;
	public final EditText editText;
	public final kotlin.jvm.functions.Function1 callback;
	
	public EditTextDialogClickListener(EditText editText, kotlin.jvm.functions.Function1 callback, int i) {
		this.kind = i;
		this.editText = editText;
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {

		// Whatever value kind holds, each branch reads the text at click time, so edits made after
		// construction are included.
		switch (this.kind) {
		    case 0:
		    	EditText editText = this.editText;
		    	kotlin.jvm.functions.Function1 callback = this.callback;
		    	String text = editText.getText().toString();
		    	if (callback != null) {
		    		callback.invoke(text);
		    	}
		    	break;

		    default:
		    	EditText editText_2 = this.editText;
		    	kotlin.jvm.functions.Function1 callback_2 = this.callback;
		    	String text_2 = editText_2.getText().toString();
		    	if (callback_2 != null) {
		    		callback_2.invoke(text_2);
		    	}
		    	break;

		}
	}
}
