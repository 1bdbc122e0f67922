/*
 * Adapts the three-method TextWatcher to one callback that receives the full text after every
 * edit.
 */
package wc;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher that hands each new text to one callback. */
public final class TextWatcherAdapter implements TextWatcher {
    private final kotlin.jvm.functions.Function1<? super String, ?> onTextChanged;

    public TextWatcherAdapter(kotlin.jvm.functions.Function1<? super String, ?> onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this hook forwards, so the callback fires once per change with the whole content as
        // a String, never the changed range.
        onTextChanged.invoke(s.toString());
    }
}
