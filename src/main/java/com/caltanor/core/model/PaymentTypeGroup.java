/*
 * A named group of payment types; the list is returned as stored, not copied.
 */
package com.caltanor.core.model;

import java.util.List;

/** A group of payment types (online, on delivery). */
public final class PaymentTypeGroup {
    private String name;
    private List<PaymentType> paymentTypes;

    public String getName() {
        return name;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }
}
