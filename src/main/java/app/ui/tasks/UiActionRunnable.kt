/*
 * Bundles thirteen unrelated UI tasks into one Runnable type. Each constructor stores its argument
 * in target along with a numeric kind. run() switches on that kind, casts target back to the
 * matching type, and performs that one task. Most branches change a view or call a single method.
 * The cart branch (kind 8) is the large one: it refreshes the empty-cart view, the total button
 * and the automatic-discount bar from the Cart and AutomaticDiscount singletons. The checkout
 * branch (kind 9) recomputes an edited order's total, and the banner branch (kind 11) reposts a
 * fresh instance over the same fragment, so carousel state lives in that fragment rather than in
 * this object.
 */
package app.ui.tasks

import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import address.CepDialog

import banner.BannerCarouselFragment

import cart.Cart

import com.caltanor.core.activities.BarScannerActivity
import com.caltanor.core.activities.CartActivity
import com.caltanor.core.activities.OrderEditingCheckoutActivity
import com.caltanor.core.chat.activities.ChatActivity
import com.caltanor.core.singletons.AutomaticDiscount
import com.caltanor.core.singletons.ClientAddresss

import dispatch.TaskDispatcher

import app.format.PriceFormatter as CurrencyFormatter

import jobs.DispatcherJob

import kotlin.math.max

import caltanor.fgl.com.fortali.R

import screens.PendingActionScreen

import styling.TextHighlighter

import units.DisplayUnits

import views.RefreshableView

// Each constructor selects the task that run() performs on its target.
class UiActionRunnable : Runnable {
    /**
     * Selects the branch in run(). Values run from 0 to 12, and exactly one constructor sets each
     * value, so the kind always matches the type held in target and the cast in that branch
     * succeeds.
     */
    val kind: Int
    /**
     * Typed Any so that every constructor can share one field. It is set once at construction, and
     * run() reads it only through the cast for the current kind.
     */
    val target: Any

    constructor(t: com.firebase.ui.auth.ui.email.c_2) {
        kind = 1
        target = t
    }

    constructor(t: PendingActionScreen) {
        kind = 3
        target = t
    }

    constructor(t: TaskDispatcher) {
        kind = 4
        target = t
    }

    constructor(t: com.google.firebase.installations.a) {
        kind = 5
        target = t
    }

    constructor(t: RefreshableView) {
        kind = 6
        target = t
    }

    constructor(t: BarScannerActivity) {
        kind = 7
        target = t
    }

    constructor(t: CartActivity) {
        kind = 8
        target = t
    }

    constructor(t: OrderEditingCheckoutActivity) {
        kind = 9
        target = t
    }

    constructor(t: ChatActivity) {
        kind = 10
        target = t
    }

    constructor(t: BannerCarouselFragment) {
        kind = 11
        target = t
    }

    constructor(t: CepDialog) {
        kind = 12
        target = t
    }

    /**
     * Codes are not assigned in declaration order: View takes 2 and CountdownPanel takes 0. Match
     * a constructor to its branch by the number, not by its position in the class.
     */
    constructor(t: View) {
        kind = 2
        target = t
    }

    constructor(t: CountdownPanel) {
        kind = 0
        target = t
    }

    /**
     * A kind outside 0 to 12 would fall through the when, which has no else branch, and run()
     * would do nothing. Each branch touches target only after casting it to its own type.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // remainingMillis is zeroed before both countdown views are hidden, so the panel's
                // stored time and what it shows agree that nothing is left.
                val fragment = target as CountdownPanel
                fragment.remainingMillis = 0L
                fragment.countdownView.visibility = View.GONE
                fragment.countdownLabel.visibility = View.GONE
            }

            1 -> {
                val fragment = target as com.firebase.ui.auth.ui.email.c_2
                // Only sets e.r0 to VISIBLE and changes nothing else on the target.
                fragment.e.r0.visibility = View.VISIBLE
            }

            2 -> {
                val view = target as View
                // The Boolean returned by requestFocus is dropped, so a view that cannot take
                // focus is left as it is, with no signal back to the poster.
                view.requestFocus()
            }

            3 -> {
                val fragment = target as PendingActionScreen
                fragment.runPendingAction()
            }

            4 -> {
                val fragment = target as TaskDispatcher
                // Each run builds a new DispatcherJob wrapping the same dispatcher and hands it to
                // that dispatcher's own executor. This runnable returns right away without waiting
                // for the job to finish.
                fragment.executor.execute(DispatcherJob(fragment))
            }

            5 -> {
                val activity = target as com.google.firebase.installations.a
                activity.b(false)
            }

            6 -> {
                val activity = target as RefreshableView
                activity.refresh()
            }

            7 -> {
                val activity = target as BarScannerActivity
                val scannerView = activity.mScannerView
                // The activity itself is passed as the argument to resumeCameraPreview on its
                // mScannerView.
                scannerView.resumeCameraPreview(activity)
            }

            8 -> {
                val activity = target as CartActivity
                // Cart.Companion is kept in carrinho, and getInstance() is called again for every
                // read below. The count and each total are therefore read from whatever instance
                // is current at that moment.
                val carrinho = Cart.Companion
                // The empty-cart view is shown only when the count is exactly 0. Both states are
                // set explicitly on every run, so a reused screen never keeps a stale visibility.
                if (carrinho.getInstance().itemCount() == 0) {
                    activity.binding.emptyCartView.visibility = View.VISIBLE
                } else {
                    activity.binding.emptyCartView.visibility = View.GONE
                }
                (activity.binding.totalButton as Button).text = CurrencyFormatter.format(carrinho.getInstance().total())
                (activity.binding.totalButton as Button).contentDescription = activity.resources.getString(
                    R.string.acessibilidadeCarrinhoTotal,
                    CurrencyFormatter.format(carrinho.getInstance().total()),
                )
                (activity.binding.cartRecyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                // Before this check, the total button's text and its accessibility description are
                // both filled from the same formatted total, and the whole cart list is rebound.
                // When no AutomaticDiscount singleton exists, the discount bar is hidden. The else
                // path below never sets the container's visibility.
                if (AutomaticDiscount.singleton == null) {
                    activity.binding.discountBarContainer.visibility = View.GONE
                } else {
                    // If current() yields null while singleton is set, run() returns here. This is
                    // the last step of kind 8, so only the discount bar update is skipped.
                    val automaticDiscount = AutomaticDiscount.current() ?: return
                    val valorCarrinho = carrinho.getInstance().total()
                    // Ordinals 1 to 4 pick among four wordings: 1 is a percentage plus free
                    // shipping, 2 is free shipping only, 3 is a percentage only, and 4 is a
                    // formatted amount. A null type, ordinal 0, or any ordinal above 4 matches no
                    // branch, which leaves the bar and text as they were.
                    when (automaticDiscount.discountType?.ordinal) {
                        1 -> {
                            // The progress path is taken only while the total is strictly below
                            // minPurchaseValue. A total equal to the minimum already counts as
                            // reached and falls through to the else path.
                            if (valorCarrinho < automaticDiscount.minPurchaseValue) {
                                // The progress set next is 100 minus the share of the minimum
                                // still missing, truncated by toInt. For example, with a minimum
                                // of 100 and a total of 75, valorRestante is 25 and progress is
                                // 100 - 100*25/100 = 75. With a minimum of 30 and a total of 20,
                                // progress is 66.67, which becomes 66.
                                val valorRestante = automaticDiscount.minPurchaseValue - carrinho.getInstance().total()
                                (activity.binding.discountProgressBar as ProgressBar).progress =
                                    (100.toDouble() - 100.toDouble() * valorRestante / automaticDiscount.minPurchaseValue).toInt()
                                // Below 2 the message uses the singular "Falta"; otherwise it uses
                                // the plural "Faltam". A remainder of 1.50 reads "Falta" and a
                                // remainder of 2.00 reads "Faltam".
                                if (valorRestante < 2) {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Falta ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                automaticDiscount.discountValue.toInt() + "% + frete grátis</b>"
                                    )
                                    // Receives the same words as the bold span in the message,
                                    // with R.color.app_color resolved from the root view's
                                    // context. Both strings must be kept in step if the wording
                                    // changes.
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${automaticDiscount.discountValue.toInt()}% + frete grátis",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                } else {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Faltam ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                automaticDiscount.discountValue.toInt() + "% + frete grátis</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${automaticDiscount.discountValue.toInt()}% + frete grátis",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                }
                            } else {
                                (activity.binding.discountProgressBar as ProgressBar).progress = 100
                                (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                    "Você ganhou <b>${automaticDiscount.discountValue.toInt()}% de desconto + frete grátis</b>"
                                )
                                // Once the total reaches the minimum, the bar is pinned at 100 and
                                // the message switches to the earned form. discountValue is
                                // truncated by toInt, so 12.9 shows as 12%.
                                TextHighlighter.highlight(
                                    activity.binding.discountTextView as TextView,
                                    "${automaticDiscount.discountValue.toInt()}% de desconto + frete grátis",
                                    ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                )
                            }
                        }

                        // Uses the same threshold, progress formula and singular/plural cut at 2
                        // as ordinal 1. Only the wording differs, and discountValue does not
                        // appear in the text.
                        2 -> {
                            if (valorCarrinho < automaticDiscount.minPurchaseValue) {
                                val valorRestante = automaticDiscount.minPurchaseValue - carrinho.getInstance().total()
                                (activity.binding.discountProgressBar as ProgressBar).progress =
                                    (100.toDouble() - 100.toDouble() * valorRestante / automaticDiscount.minPurchaseValue).toInt()
                                if (valorRestante < 2) {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Falta ${CurrencyFormatter.format(valorRestante)} para <b>frete grátis</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "frete grátis",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                } else {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Faltam ${CurrencyFormatter.format(valorRestante)} para <b>frete grátis</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "frete grátis",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                }
                            } else {
                                (activity.binding.discountProgressBar as ProgressBar).progress = 100
                                (activity.binding.discountTextView as TextView).text = Html.fromHtml("Você ganhou <b>frete grátis!</b>")
                                // The highlighted phrase includes the trailing "!" so that it
                                // matches the message exactly as set on the previous line.
                                TextHighlighter.highlight(
                                    activity.binding.discountTextView as TextView,
                                    "frete grátis!",
                                    ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                )
                            }
                        }

                        // Follows the same steps as ordinal 1, but without the free-shipping
                        // wording. discountValue is shown as a percentage truncated by toInt.
                        3 -> {
                            if (valorCarrinho < automaticDiscount.minPurchaseValue) {
                                val valorRestante = automaticDiscount.minPurchaseValue - carrinho.getInstance().total()
                                (activity.binding.discountProgressBar as ProgressBar).progress =
                                    (100.toDouble() - 100.toDouble() * valorRestante / automaticDiscount.minPurchaseValue).toInt()
                                if (valorRestante < 2) {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Falta ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                automaticDiscount.discountValue.toInt() + "%</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${automaticDiscount.discountValue.toInt()}%",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                } else {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Faltam ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                automaticDiscount.discountValue.toInt() + "%</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${automaticDiscount.discountValue.toInt()}%",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                }
                            } else {
                                (activity.binding.discountProgressBar as ProgressBar).progress = 100
                                (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                    "Você ganhou <b>${automaticDiscount.discountValue.toInt()}% de desconto!</b>"
                                )
                                TextHighlighter.highlight(
                                    activity.binding.discountTextView as TextView,
                                    "${automaticDiscount.discountValue.toInt()}% de desconto!",
                                    ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                )
                            }
                        }

                        // Here discountValue goes through CurrencyFormatter instead of toInt, so
                        // it is shown as a formatted amount rather than a whole-number percentage.
                        // For example, 10.5 keeps its fraction, where ordinals 1 and 3 would show
                        // 10.
                        4 -> {
                            if (valorCarrinho < automaticDiscount.minPurchaseValue) {
                                val valorRestante = automaticDiscount.minPurchaseValue - carrinho.getInstance().total()
                                (activity.binding.discountProgressBar as ProgressBar).progress =
                                    (100.toDouble() - 100.toDouble() * valorRestante / automaticDiscount.minPurchaseValue).toInt()
                                if (valorRestante < 2) {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Falta ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                CurrencyFormatter.format(automaticDiscount.discountValue) + "</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${CurrencyFormatter.format(automaticDiscount.discountValue)}",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                } else {
                                    (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                        "Faltam ${CurrencyFormatter.format(valorRestante)} para <b>desconto de " +
                                                CurrencyFormatter.format(automaticDiscount.discountValue) + "</b>"
                                    )
                                    TextHighlighter.highlight(
                                        activity.binding.discountTextView as TextView,
                                        "desconto de ${CurrencyFormatter.format(automaticDiscount.discountValue)}",
                                        ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                    )
                                }
                            } else {
                                (activity.binding.discountProgressBar as ProgressBar).progress = 100
                                (activity.binding.discountTextView as TextView).text = Html.fromHtml(
                                    "Você ganhou <b>${CurrencyFormatter.format(automaticDiscount.discountValue)} de desconto!</b>"
                                )
                                TextHighlighter.highlight(
                                    activity.binding.discountTextView as TextView,
                                    "${CurrencyFormatter.format(automaticDiscount.discountValue)} de desconto!",
                                    ContextCompat.getColor(activity.binding.root.context, R.color.app_color),
                                )
                            }
                        }
                    }
                }
            }

            9 -> {
                val activity = target as OrderEditingCheckoutActivity
                val carrinho = Cart.Companion
                // When no order is being edited, both total views keep their previous text, and
                // only the item list below is refreshed.
                Cart.editingOrder?.let {
                    val subtotal = carrinho.getInstance().total()
                    // The total is rebuilt from the live cart subtotal plus the order's stored
                    // fees, minus its discounts: 50 + 8 + 2 + 0 - 5 = 55. orderTotalTextView shows
                    // the order's stored totalPrice, so the two figures can differ once the cart
                    // changes.
                    val total = subtotal + it.deliveryTax + it.serviceTax + it.customBagValueTotal - it.totalDiscounts
                    (activity.binding.orderTotalTextView as TextView).text = CurrencyFormatter.format(it.totalPrice)
                    (activity.binding.totalTextView as TextView).text = CurrencyFormatter.format(total)
                    (activity.binding.totalTextView as TextView).contentDescription = activity.getString(
                        R.string.acessibilidadeCarrinhoTotal,
                        CurrencyFormatter.format(total),
                    )
                }
                (activity.binding.itemsRecyclerView as RecyclerView).adapter?.notifyDataSetChanged()
            }

            10 -> {
                // Scrolls to the last message index: an itemCount of 12 scrolls to position 11.
                // With no adapter or an empty list, max clamps -1 to 0.
                val activity = target as ChatActivity
                (activity.binding.messagesRecyclerView as RecyclerView).smoothScrollToPosition(
                    max(0, ((activity.binding.messagesRecyclerView as RecyclerView).adapter?.itemCount ?: 0) - 1)
                )
            }

            11 -> {
                val fragment = target as BannerCarouselFragment
                // True when there is no adapter or when currentPage is not the adapter's last page.
                // The index resets to 0 on the last page. Starting at 0 with a count of 3, the
                // sequence is 0, 1, 2, 0.
                val temProximaPagina = (fragment.binding.bannerPager.adapter == null || fragment.binding.bannerPager.adapter!!.count - 1 != fragment.currentPage)

                // Advance to the next page, or go back to the first one once the count is reached
                if (temProximaPagina) {
                    // currentPage is stored on the fragment, not on this runnable. It carries over
                    // between ticks even though each tick posts a new UiActionRunnable.
                    fragment.currentPage++
                } else {
                    fragment.currentPage = 0
                }
                // Passing true to setCurrentItem requests an animated scroll, including on the
                // jump from the last page back to 0.
                fragment.binding.bannerPager.setCurrentItem(fragment.currentPage, true)
                // Each tick posts a fresh runnable through the fragment's Handler. The carousel
                // keeps advancing every 5000 ms until the fragment's view is destroyed.
                val handler = fragment.handler
                handler.postDelayed(UiActionRunnable(fragment), 5000)
            }

            12 -> {
                val fragment = target as CepDialog
                // Converts -220 dp to pixels through DisplayUnits.dpToPx with the dialog's
                // hostContext. The negative top margin places contentLayout above its normal
                // position.
                val marginDp = -220
                // The existing params object is changed in place, without a new one being
                // assigned. The cast throws if contentLayout's params are not MarginLayoutParams.
                val layoutParams = fragment.binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = DisplayUnits.dpToPx(marginDp, fragment.hostContext)
                // The watcher is added before setText, so the saved CEP is written while the
                // watcher is already attached. A null cep becomes an empty string. The confirm
                // button is then enabled whatever text results.
                val maskWatcher = qd.a("[00000]-[000]", fragment.binding.editTextCEP as EditText)
                (fragment.binding.editTextCEP as EditText).addTextChangedListener(maskWatcher)
                (fragment.binding.editTextCEP as EditText).setText(ClientAddresss.selected().cep ?: "")
                (fragment.binding.confirmButton as Button).isEnabled = true
            }
        }
    }
}
