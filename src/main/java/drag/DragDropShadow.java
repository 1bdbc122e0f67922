/*
 * A drag shadow built from the given view, which draws that view.
 */
package drag;

import android.content.Context;
import android.view.View;

/** The shadow of a dragged product: its image. */
public final class DragDropShadow extends View.DragShadowBuilder {
    public DragDropShadow(View view, Context context) {
        super(view);
    }
}
