/*
 * Keeps the bag and payment choices of the order being placed. They live in one instance, created
 * when the class loads and reached through Companion.getInstance(). The setters overwrite the
 * shared values and nothing here resets them, so a choice stays until it is set again.
 */
package com.caltanor.core.singletons;

import com.caltanor.core.model.CustomBag;
import com.caltanor.core.model.PaymentType;
import com.caltanor.core.model.PaymentTypeGroup;

/** The choices of the order being placed: bag and payment. */
public final class CurrentOrder {
    public static final Companion Companion = new Companion();
    /**
     * Eager and final: every caller gets this same object for the life of the process.
     */
    private static final CurrentOrder instance = new CurrentOrder();

    private CustomBag customBag;
    private PaymentType paymentType;
    private PaymentTypeGroup paymentTypeGroup;

    public static final class Companion {
        private Companion() {
        }

        public CurrentOrder getInstance() {
            return instance;
        }
    }

    public CustomBag getCustomBag() {
        return customBag;
    }

    public void setCustomBag(CustomBag customBag) {
        this.customBag = customBag;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeGroup(PaymentTypeGroup paymentTypeGroup) {
        this.paymentTypeGroup = paymentTypeGroup;
    }
}
