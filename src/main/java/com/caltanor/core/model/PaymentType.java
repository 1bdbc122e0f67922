/*
 * Describes one way to pay with a name, an online flag, a company string and a list of installment
 * plans. Each plan pairs a number with a value.
 */
package com.caltanor.core.model;

import java.util.List;

/** A way to pay: online or on delivery, by a company ("picpay", "stone_pix", "cash", …). */
public final class PaymentType {
    private String name;
    private boolean onlinePayment;
    private String company;
    private List<Installment> installmentList;

    public String getName() {
        return name;
    }

    public boolean isOnlinePayment() {
        return onlinePayment;
    }

    public String getCompany() {
        return company;
    }

    public List<Installment> getInstallmentList() {
        return installmentList;
    }

    /** One installment plan of a payment type: so many parts of a value. */
    public static final class Installment {
        private int number;
        private double value;

        public int getNumber() {
            return number;
        }

        public double getValue() {
            return value;
        }
    }
}
