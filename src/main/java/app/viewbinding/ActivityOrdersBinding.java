/*
 * Inflates activity_orders and looks up its orders list once.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import caltanor.fgl.com.fortali.R;

/** The views of activity_orders. */
public final class ActivityOrdersBinding {
    private final View root;
    public final RecyclerView ordersList;

    private ActivityOrdersBinding(View root) {
        this.root = root;
        this.ordersList = root.findViewById(R.id.ordersList);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityOrdersBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is not attached; the caller must add it, e.g. with
        // setContentView.
        return new ActivityOrdersBinding(inflater.inflate(R.layout.activity_orders, null, false));
    }
}
