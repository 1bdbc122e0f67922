/*
 * Two plain constants; FULL_PRICE has ordinal 0 and PROMOTIONAL_PRICE 1.
 */
package com.caltanor.core.enums;

public enum KindForPromotionCalculation {
    FULL_PRICE, PROMOTIONAL_PRICE
}
