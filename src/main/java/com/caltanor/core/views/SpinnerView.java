/*
 * A ProgressBar under its own class, built from XML attributes, adding no behaviour.
 */
package com.caltanor.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The loading spinner. */
public final class SpinnerView extends ProgressBar {
    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
