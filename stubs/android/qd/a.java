/*
 * Stand-in for a text-mask library (not served here): a TextWatcher that fits the typed digits
 * into a mask such as "[00000]-[000]", where each 0 takes a digit and other characters are kept.
 */
package qd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class a implements TextWatcher {
    private final String mask;
    private final EditText field;
    private boolean editing;

    public a(String mask, EditText field) {
        this.mask = mask.replace("[", "").replace("]", "");
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (editing) {
            return;
        }
        String digits = text.toString().replaceAll("\\D", "");
        StringBuilder masked = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            masked.append(mask.charAt(i) == '0' ? digits.charAt(next++) : mask.charAt(i));
        }
        editing = true;
        text.replace(0, text.length(), masked);
        editing = false;
        field.setSelection(field.length());
    }
}
