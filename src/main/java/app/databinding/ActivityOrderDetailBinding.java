/*
 * Inflates activity_order_detail and looks up its views once, so callers reach them as fields
 * rather than calling findViewById. Construction is private; inflate is the only way in. Each
 * field holds whatever findViewById returned for its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import caltanor.fgl.com.fortali.R;

/** The views of activity_order_detail. */
public final class ActivityOrderDetailBinding {
    /**
     * The inflated layout, returned by getRoot so a screen can pass it to setContentView.
     */
    private final View root;
    public final TextView orderInfoText;
    public final Button menuButton;
    public final ProgressBar progressBar;
    public final RecyclerView orderItemsList;
    /**
     * Capture-up views: the container, the price and the deny and accept buttons.
     */
    public final View captureUpContainer;
    public final TextView captureUpPriceText;
    public final Button captureUpDenyButton;
    public final Button captureUpAcceptButton;
    /**
     * Pix payment views: instructions, pay button, countdown and the code with its copy button.
     */
    public final View pixContainer;
    public final TextView pixHowToPayText;
    public final Button payButton;
    public final View timer;
    public final TextView timerText;
    public final View copyCodeContainer;
    public final TextView pixCodeText;
    public final Button copyCodeButton;
    /**
     * Looked up like the rest; any id absent from the layout leaves its field null.
     */
    public final View paymentNotConcludedContainer;

    private ActivityOrderDetailBinding(View root) {
        this.root = root;
        this.orderInfoText = root.findViewById(R.id.order_info_text);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.orderItemsList = root.findViewById(R.id.order_items_list);
        this.captureUpContainer = root.findViewById(R.id.capture_up_container);
        this.captureUpPriceText = root.findViewById(R.id.capture_up_price_text);
        this.captureUpDenyButton = root.findViewById(R.id.capture_up_deny_button);
        this.captureUpAcceptButton = root.findViewById(R.id.capture_up_accept_button);
        this.pixContainer = root.findViewById(R.id.pix_container);
        this.pixHowToPayText = root.findViewById(R.id.pix_how_to_pay_text);
        this.payButton = root.findViewById(R.id.pay_button);
        this.timer = root.findViewById(R.id.timer);
        this.timerText = root.findViewById(R.id.timer_text);
        this.copyCodeContainer = root.findViewById(R.id.copy_code_container);
        this.pixCodeText = root.findViewById(R.id.pix_code_text);
        this.copyCodeButton = root.findViewById(R.id.copy_code_button);
        this.paymentNotConcludedContainer = root.findViewById(R.id.payment_not_concluded_container);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached, and no
        // parent's layout params apply to it.
        return new ActivityOrderDetailBinding(inflater.inflate(R.layout.activity_order_detail, null, false));
    }
}
