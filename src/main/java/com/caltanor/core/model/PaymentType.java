package com.caltanor.core.model;

import java.util.List;

/** A way to pay: online or on delivery, by a company ("picpay", "stone_pix", "cash", …). */
public final class PaymentType {
    private boolean onlinePayment;
    private String company;
    private List<Installment> installmentList;

    public boolean isOnlinePayment() {
        return onlinePayment;
    }

    public String getCompany() {
        return company;
    }

    public List<Installment> getInstallmentList() {
        return installmentList;
    }

    /** One installment plan of a payment type. */
    public static final class Installment {
    }
}
