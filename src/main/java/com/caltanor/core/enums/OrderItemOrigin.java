/*
 * Each cart line keeps the value given at its first addition.
 */
package com.caltanor.core.enums;

/** Where in the app an item was put in the cart. */
public enum OrderItemOrigin {
    SEARCHING, CATEGORY, CLUB_OFFERS
}
