/*
 * Countdown listener for the Pix payment timer on the order detail screen. formatTime turns the
 * remaining milliseconds into a minutes-and-seconds text. onFinish swaps the payment panel for the
 * payment-not-concluded notice once time runs out.
 */
package app.orders.callbacks;

import android.view.View;

import com.caltanor.core.orders.activities.OrderDetailActivity;

import app.databinding.ActivityOrderDetailBinding;
import app.timer.CountdownListener;

import kotlin.jvm.internal.Intrinsics;

public final class PixTimerCallback implements CountdownListener {
    public final OrderDetailActivity activity;

    public PixTimerCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    /**
     * When the countdown ends, it hides the timer, its text, the Pix panel, the how-to-pay text
     * and the copy-code row, then shows paymentNotConcludedContainer. The binding is read again
     * before each step. If it is unset at any step, UninitializedPropertyAccessException is
     * thrown, and the views already hidden stay hidden.
     */
    @Override
    public void onFinish() {
        ActivityOrderDetailBinding binding = this.activity.binding;
        if (binding != null) {
            View view = binding.timer;
            Intrinsics.checkNotNullExpressionValue(view, "binding.timer");
            view.setVisibility(View.GONE);
            ActivityOrderDetailBinding binding2 = this.activity.binding;
            if (binding2 != null) {
                View timerText = binding2.timerText;
                Intrinsics.checkNotNullExpressionValue(timerText, "binding.timerText");
                timerText.setVisibility(View.GONE);
                ActivityOrderDetailBinding binding3 = this.activity.binding;
                if (binding3 != null) {
                    View pixContainer = binding3.pixContainer;
                    Intrinsics.checkNotNullExpressionValue(pixContainer, "binding.pixContainer");
                    pixContainer.setVisibility(View.GONE);
                    ActivityOrderDetailBinding binding4 = this.activity.binding;
                    if (binding4 != null) {
                        View pixHowToPayText = binding4.pixHowToPayText;
                        Intrinsics.checkNotNullExpressionValue(pixHowToPayText, "binding.pixHowToPayText");
                        pixHowToPayText.setVisibility(View.GONE);
                        ActivityOrderDetailBinding binding5 = this.activity.binding;
                        if (binding5 != null) {
                            View copyCodeContainer = binding5.copyCodeContainer;
                            Intrinsics.checkNotNullExpressionValue(copyCodeContainer, "binding.copyCodeContainer");
                            copyCodeContainer.setVisibility(View.GONE);
                            ActivityOrderDetailBinding binding6 = this.activity.binding;
                            if (binding6 != null) {
                                View paymentNotConcludedContainer = binding6.paymentNotConcludedContainer;
                                Intrinsics.checkNotNullExpressionValue(paymentNotConcludedContainer, "binding.paymentNotConcludedContainer");
                                // Shown last, after all the payment views are gone.
                                paymentNotConcludedContainer.setVisibility(View.VISIBLE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Formats the remaining time as minutes, a colon and two-digit seconds. Integer division drops
     * partial seconds. For example, 125999 ms gives 125 s, which is 2 min and 5 s; "5" has one
     * digit, so a zero is added and the result is "2:05". Minutes are neither padded nor capped,
     * so 3600000 ms gives "60:00".
     */
    @Override
    public String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        StringBuilder builder = new StringBuilder();
        builder.append(minutes);
        // Padding depends on the digit count of seconds, which is between 0 and 59 for
        // non-negative input.
        builder.append(String.valueOf(seconds).length() < 2 ? ":0" : ":");
        builder.append(seconds);
        return builder.toString();
    }
}
