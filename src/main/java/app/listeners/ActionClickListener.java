/*
 * Routes every click handled by this one View.OnClickListener class to one of many actions, chosen
 * by the kind code each constructor fixes together with a target and an argument. onClick casts
 * target and argument back to the types that constructor took, so the three fields must always
 * agree; a wrong pairing fails with ClassCastException only when the view is clicked. Most kinds
 * forward the bound item to a view holder's optional onItemClick callback. Others start the
 * product detail screen, toggle the order's custom bag, copy a code to the clipboard, or choose
 * the next payment step. Several branches read or write the shared CurrentOrder instance and
 * SessionManager.currentMarket.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.caltanor.core.activities.ClubOffersDetailActivity;
import com.caltanor.core.activities.ProductDetailActivity;
import com.caltanor.core.enums.MainMenuItem;
import com.caltanor.core.enums.PrivacyMenuItem;
import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.Flipbook;
import com.caltanor.core.model.MissingItemOption;
import com.caltanor.core.model.OperatingTime;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;
import com.caltanor.core.model.crm.OfferCRM;
import com.caltanor.core.orders.activities.OrderDetailActivity;
import com.caltanor.core.orders.model.Banner;
import com.caltanor.core.products.model.Product;
import com.caltanor.core.singletons.CurrentOrder;

import app.listing.BannerViewHolder;
import app.listing.CustomBagViewHolder;
import app.listing.ExpandableViewHolder;
import app.listing.FlipbookViewHolder;
import app.listing.InstallmentViewHolder;
import app.listing.MainMenuViewHolder;
import app.listing.MissingItemViewHolder;
import app.listing.OfferViewHolder;
import app.listing.OperatingTimeViewHolder;
import app.listing.PaymentGroupViewHolder;
import app.listing.PaymentTypeItemViewHolder;
import app.listing.PaymentTypeViewHolder;
import app.listing.PrivacyMenuViewHolder;
import app.listing.ProductCardViewHolder;
import app.listing.ProductViewHolder;

import payment.PaymentGroupsBottomSheet;
import payment.PicPayBottomSheet;
import payment.PaymentMethodsFragment;
import payment.InstallmentsBottomSheet;
import payment.MoneyFormBottomSheet;

import java.util.List;
import java.util.Objects;

import com.caltanor.core.model.Market;
import app.shopping.SessionManager;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances are immutable once built, so a later click always acts on the target and argument
 * captured at construction.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; constructors set values 0 to 20, and any value without its own
     * case falls to the default payment-method branch, which only kind 20 is meant for.
     */
    public final int kind;
    /**
     * Receiver of the action: an activity, fragment, view holder, callback or model object,
     * depending on kind.
     */
    public final Object target;
    /**
     * Value handed to the action, usually the item bound to the row; for kind 5 and kind 6 it is
     * the view holder instead.
     */
    public final Object argument;

    /**
     * The clicked view is read only by kinds 2 and 3, to get a context for startActivity; every
     * other kind ignores it.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0 and 1 only pass the captured string into calls on the target, so the visible
            // effect of these clicks depends entirely on those calls.
            case 0: {
                com.firebase.ui.auth.ui.email.d fragment = (com.firebase.ui.auth.ui.email.d) target;
                fragment.q0.z((String) argument);
                return;
            }
            case 1: {
                WelcomeBackIdpPrompt prompt = (WelcomeBackIdpPrompt) target;
                prompt.E.k(prompt.S(), prompt, (String) argument);
                return;
            }
            // Opens the product detail screen for the offer's barcode in the current market, sent
            // as the deeplink_market_id and deeplink_barcode string extras.
            case 2: {
                ClubOffersDetailActivity activity = (ClubOffersDetailActivity) target;
                OfferCRM offerCRM = (OfferCRM) argument;
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                Market market = SessionManager.currentMarket;
                // Throws NullPointerException when the session has no market selected, so this
                // click needs a chosen market before it can open anything.
                Objects.requireNonNull(market);
                // The id is sent as text, e.g. an id of 12 travels as the string "12".
                intent.putExtra("deeplink_market_id", String.valueOf(market.getId()));
                intent.putExtra("deeplink_barcode", offerCRM.getBarcode());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with NEW_TASK; combined,
                // they clear the existing task before the detail screen starts, unlike kind 3,
                // which keeps the current back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                view.getContext().startActivity(intent);
                return;
            }
            // Same launch as kind 2 but keyed by a product's barcode and with no flags, so the
            // detail screen is pushed on top of the current stack.
            case 3: {
                ClubOffersDetailActivity activity = (ClubOffersDetailActivity) target;
                Product product = (Product) argument;
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                Market market = SessionManager.currentMarket;
                Objects.requireNonNull(market);
                intent.putExtra("deeplink_market_id", String.valueOf(market.getId()));
                intent.putExtra("deeplink_barcode", product.getBarcode());
                view.getContext().startActivity(intent);
                return;
            }
            // Kind 4 and kinds 7 to 18 share one pattern: forward the bound item to the holder's
            // onItemClick when one is set, and do nothing when it is null.
            case 4: {
                BannerViewHolder holder = (BannerViewHolder) target;
                Function1<Banner, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((Banner) argument);
                }
                return;
            }
            case 5: {
                // Here the callback is the target and the holder is the argument, the reverse of
                // the holder-based kinds.
                Function1 onExpandCallback = (Function1) target;
                ExpandableViewHolder holder = (ExpandableViewHolder) argument;
                // The callback gets whatever `holder.adapterPosition()` returns, not the holder itself.
                onExpandCallback.invoke(holder.adapterPosition());
                return;
            }
            // Toggles the order's custom bag; the comparison is by id, not identity, so a
            // different object carrying the same id also counts as the chosen bag.
            case 6: {
                CustomBag customBag = (CustomBag) target;
                CustomBagViewHolder holder = (CustomBagViewHolder) argument;
                int bagId = customBag.getId();
                CurrentOrder.Companion companion = CurrentOrder.Companion;
                CustomBag currentBag = companion.getInstance().getCustomBag();
                // Tapping the bag that is already chosen clears the choice
                boolean alreadySelected = currentBag != null && bagId == currentBag.getId();
                CurrentOrder order = companion.getInstance();
                // Example: with bag id 5 already chosen, tapping bag 5 sets null, while tapping
                // bag 7 replaces the choice with bag 7.
                if (alreadySelected) {
                    order.setCustomBag(null);
                } else {
                    order.setCustomBag(customBag);
                }
                // The callback runs after the order is updated and always receives the tapped bag,
                // even when the tap cleared the selection, so a listener must read CurrentOrder to
                // learn the new state.
                Function1<CustomBag, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke(customBag);
                }
                return;
            }
            case 7: {
                FlipbookViewHolder holder = (FlipbookViewHolder) target;
                Function1<Flipbook, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((Flipbook) argument);
                }
                return;
            }
            case 8: {
                InstallmentViewHolder holder = (InstallmentViewHolder) target;
                Function1<PaymentType.Installment, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((PaymentType.Installment) argument);
                }
                return;
            }
            case 9: {
                MainMenuViewHolder holder = (MainMenuViewHolder) target;
                Function1<MainMenuItem, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((MainMenuItem) argument);
                }
                return;
            }
            case 10: {
                ProductViewHolder holder = (ProductViewHolder) target;
                Function1<Product, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((Product) argument);
                }
                return;
            }
            case 11: {
                ProductCardViewHolder holder = (ProductCardViewHolder) target;
                Function1<Product, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((Product) argument);
                }
                return;
            }
            case 12: {
                MissingItemViewHolder holder = (MissingItemViewHolder) target;
                Function1<MissingItemOption, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((MissingItemOption) argument);
                }
                return;
            }
            case 13: {
                OfferViewHolder holder = (OfferViewHolder) target;
                Function1<OfferCRM, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((OfferCRM) argument);
                }
                return;
            }
            case 14: {
                PaymentTypeViewHolder holder = (PaymentTypeViewHolder) target;
                Function1<PaymentType, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((PaymentType) argument);
                }
                return;
            }
            case 15: {
                OperatingTimeViewHolder holder = (OperatingTimeViewHolder) target;
                Function1<OperatingTime, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((OperatingTime) argument);
                }
                return;
            }
            case 16: {
                PaymentGroupViewHolder holder = (PaymentGroupViewHolder) target;
                Function1<PaymentTypeGroup, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((PaymentTypeGroup) argument);
                }
                return;
            }
            case 17: {
                PaymentTypeItemViewHolder holder = (PaymentTypeItemViewHolder) target;
                Function1<PaymentType, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((PaymentType) argument);
                }
                return;
            }
            case 18: {
                PrivacyMenuViewHolder holder = (PrivacyMenuViewHolder) target;
                Function1<PrivacyMenuItem, Unit> callback = holder.onItemClick;
                if (callback != null) {
                    callback.invoke((PrivacyMenuItem) argument);
                }
                return;
            }
            // Copies the captured code as plain text under the clip label "label"; if the
            // clipboard service is not available the copy is skipped, but the toast still shows.
            case 19: {
                OrderDetailActivity activity = (OrderDetailActivity) target;
                String code = (String) argument;
                ClipboardManager manager = ContextCompat.getSystemService(activity, ClipboardManager.class);
                ClipData data = ClipData.newPlainText("label", code);
                if (manager != null) {
                    manager.setPrimaryClip(data);
                }
                Toast.makeText(activity, "C\u00f3digo copiado para a \u00e1rea de transfer\u00eancia", Toast.LENGTH_LONG).show();
                return;
            }
            // Reached by kind 20, the payment-methods fragment; it picks the next step for the
            // tapped payment type, and every path through it dismisses the fragment.
            default: {
                PaymentMethodsFragment fragment = (PaymentMethodsFragment) target;
                PaymentType paymentType = (PaymentType) argument;
                // Offline types with more than one installment open the installment picker first,
                // and a null list counts as size 0. Example: 3 installments shows the sheet, while
                // 1 or none falls through to the checks below.
                if (!paymentType.isOnlinePayment()) {
                    List<PaymentType.Installment> installmentList = paymentType.getInstallmentList();
                    if ((installmentList != null ? installmentList.size() : 0) > 1) {
                        new InstallmentsBottomSheet(paymentType.getInstallmentList(), fragment.paymentGroup, paymentType, fragment.onPaymentSelected)
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Installments Bottom Sheet");
                        // The fragment is dismissed right after the sheet is shown, and it returns
                        // early so the dismiss at the end is not reached a second time; the sheet
                        // gets the group and the onPaymentSelected callback instead.
                        fragment.dismiss();
                        return;
                    }
                }
                // Online types split on the company string: most open the payment groups sheet
                // with the installment list, one company opens its own sheet, and the other
                // excluded company falls to direct selection below.
                if (paymentType.isOnlinePayment() && !Objects.equals(paymentType.getCompany(), "picpay") && !Objects.equals(paymentType.getCompany(), "stone_pix")) {
                    new PaymentGroupsBottomSheet(paymentType.getInstallmentList(), fragment.onPaymentSelected, fragment.paymentGroup, paymentType)
                            .show(fragment.requireActivity().getSupportFragmentManager(), "PAYMENT GROUPS BOTTOM SHEET");
                } else if (paymentType.isOnlinePayment() && Objects.equals(paymentType.getCompany(), "picpay")) {
                    new PicPayBottomSheet(fragment.onPaymentSelected, fragment.paymentGroup, paymentType)
                            .show(fragment.requireActivity().getSupportFragmentManager(), "PicPay Bottom Sheet");
                } else if (paymentType.isOnlinePayment() || !Objects.equals(paymentType.getCompany(), "cash")) {
                    // stone_pix and offline payments other than cash are selected directly
                    CurrentOrder.Companion companion = CurrentOrder.Companion;
                    // Stores the type and group on the shared order before notifying the callback,
                    // so a callback that reads CurrentOrder already sees this choice.
                    companion.getInstance().setPaymentType(paymentType);
                    companion.getInstance().setPaymentTypeGroup(fragment.paymentGroup);
                    Function2<PaymentTypeGroup, PaymentType, Unit> callback = fragment.onPaymentSelected;
                    if (callback != null) {
                        callback.invoke(fragment.paymentGroup, paymentType);
                    }
                } else {
                    // Reached only by an offline type whose company is "cash"; a cash type with
                    // several installments never gets here, because the installment check runs
                    // first.
                    new MoneyFormBottomSheet(paymentType, fragment.paymentGroup, fragment.onPaymentSelected)
                            .show(fragment.requireActivity().getSupportFragmentManager(), "MONEY FORM");
                }
                fragment.dismiss();
                return;
            }
        }
    }

    /**
     * Kind numbers do not follow constructor order; a new constructor needs an unused code and its
     * own case, or its clicks fall into the payment-method default and fail the cast.
     */
    public ActionClickListener(com.firebase.ui.auth.ui.email.d d, String idpResponse) {
        this.kind = 0;
        this.target = d;
        this.argument = idpResponse;
    }

    public ActionClickListener(WelcomeBackIdpPrompt welcomeBackIdpPrompt, String helper) {
        this.kind = 1;
        this.target = welcomeBackIdpPrompt;
        this.argument = helper;
    }

    /**
     * Overloaded on the second parameter: an OfferCRM selects kind 2 and a Product selects kind 3,
     * so passing a bare null needs a cast to choose one.
     */
    public ActionClickListener(ClubOffersDetailActivity clubOffersDetailActivity, OfferCRM offerCRM) {
        this.kind = 2;
        this.target = clubOffersDetailActivity;
        this.argument = offerCRM;
    }

    public ActionClickListener(ClubOffersDetailActivity clubOffersDetailActivity, Product product) {
        this.kind = 3;
        this.target = clubOffersDetailActivity;
        this.argument = product;
    }

    /**
     * Target is the model and argument is the holder here, the reverse order of the other holder
     * constructors.
     */
    public ActionClickListener(CustomBag customBag, CustomBagViewHolder customBagViewHolder) {
        this.kind = 6;
        this.target = customBag;
        this.argument = customBagViewHolder;
    }

    /**
     * The string is the text placed on the clipboard when the view is clicked.
     */
    public ActionClickListener(OrderDetailActivity orderDetailActivity, String important) {
        this.kind = 19;
        this.target = orderDetailActivity;
        this.argument = important;
    }

    /**
     * The only constructor that sets kind 20, which onClick handles in its default branch.
     */
    public ActionClickListener(PaymentMethodsFragment paymentMethodsFragment, PaymentType paymentType) {
        this.kind = 20;
        this.target = paymentMethodsFragment;
        this.argument = paymentType;
    }

    /**
     * The raw Function1 must accept whatever adapterPosition returns, because onClick passes that
     * value without any type check.
     */
    public ActionClickListener(Function1 onExpandCallback, ExpandableViewHolder expandableViewHolder) {
        this.kind = 5;
        this.target = onExpandCallback;
        this.argument = expandableViewHolder;
    }

    public ActionClickListener(InstallmentViewHolder installmentViewHolder, PaymentType.Installment installment) {
        this.kind = 8;
        this.target = installmentViewHolder;
        this.argument = installment;
    }

    public ActionClickListener(BannerViewHolder bannerViewHolder, Banner banner) {
        this.kind = 4;
        this.target = bannerViewHolder;
        this.argument = banner;
    }

    public ActionClickListener(MainMenuViewHolder mainMenuViewHolder, MainMenuItem mainMenuItem) {
        this.kind = 9;
        this.target = mainMenuViewHolder;
        this.argument = mainMenuItem;
    }

    public ActionClickListener(PaymentGroupViewHolder paymentGroupViewHolder, PaymentTypeGroup paymentTypeGroup) {
        this.kind = 16;
        this.target = paymentGroupViewHolder;
        this.argument = paymentTypeGroup;
    }

    public ActionClickListener(ProductViewHolder productViewHolder, Product product) {
        this.kind = 10;
        this.target = productViewHolder;
        this.argument = product;
    }

    public ActionClickListener(PaymentTypeItemViewHolder paymentTypeItemViewHolder, PaymentType paymentType) {
        this.kind = 17;
        this.target = paymentTypeItemViewHolder;
        this.argument = paymentType;
    }

    public ActionClickListener(ProductCardViewHolder productCardViewHolder, Product product) {
        this.kind = 11;
        this.target = productCardViewHolder;
        this.argument = product;
    }

    public ActionClickListener(MissingItemViewHolder missingItemViewHolder, MissingItemOption missingItemOption) {
        this.kind = 12;
        this.target = missingItemViewHolder;
        this.argument = missingItemOption;
    }

    public ActionClickListener(PrivacyMenuViewHolder privacyMenuViewHolder, PrivacyMenuItem privacyMenuItem) {
        this.kind = 18;
        this.target = privacyMenuViewHolder;
        this.argument = privacyMenuItem;
    }

    public ActionClickListener(OfferViewHolder offerViewHolder, OfferCRM offerCRM) {
        this.kind = 13;
        this.target = offerViewHolder;
        this.argument = offerCRM;
    }

    public ActionClickListener(PaymentTypeViewHolder paymentTypeViewHolder, PaymentType paymentType) {
        this.kind = 14;
        this.target = paymentTypeViewHolder;
        this.argument = paymentType;
    }

    public ActionClickListener(OperatingTimeViewHolder operatingTimeViewHolder, OperatingTime operatingTime) {
        this.kind = 15;
        this.target = operatingTimeViewHolder;
        this.argument = operatingTime;
    }

    public ActionClickListener(FlipbookViewHolder flipbookViewHolder, Flipbook flipbook) {
        this.kind = 7;
        this.target = flipbookViewHolder;
        this.argument = flipbook;
    }
}
