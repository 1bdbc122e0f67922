/*
 * An edit text that drops its focus when back is pressed while the keyboard is up.
 */
package com.caltanor.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText that lets go of the focus when the keyboard is closed with back. */
public final class ClearFocusEditText extends AppCompatEditText {
    public ClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Checks only the key code, so both the down and the up event of one press call
            // clearFocus. super still runs, so the key reaches the input method as usual.
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
