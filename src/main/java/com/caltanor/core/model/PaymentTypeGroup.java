package com.caltanor.core.model;

/** A group of payment types (online, on delivery). */
public final class PaymentTypeGroup {
}
