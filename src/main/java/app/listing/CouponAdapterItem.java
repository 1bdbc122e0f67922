/*
 * Pairs a non-null coupon with a mutable expanded flag for a list row; equality, hash and text
 * form all use both fields.
 */
package app.listing;

import com.caltanor.core.model.Coupon;

public final class CouponAdapterItem {

    // Bit 2 of mask replaces isExpanded with false
    public CouponAdapterItem(Coupon coupon, boolean isExpanded, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coupon, "coupon");
        boolean expanded = (mask & 2) != 0 ? false : isExpanded;
        this.coupon = coupon;
        this.isExpanded = expanded;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof CouponAdapterItem)) return false;
        CouponAdapterItem other = (CouponAdapterItem)o;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.coupon, other.coupon)) return false;
        if(this.isExpanded != other.isExpanded) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 0;
        __result = __result * 31 + this.coupon.hashCode();
        __result = __result * 31 + (isExpanded ? 1: 0);
        return __result;
    }

    @Override
    public String toString() {
        return "CouponAdapterItem(coupon=" + this.coupon + ", isExpanded=" + this.isExpanded + ')';
    }


    public final Coupon coupon;
    /**
     * isExpanded takes part in equals and hashCode, so flipping it changes the item's hash; don't
     * flip it while the item is a key in a hash-based set or map.
     */
    public boolean isExpanded;
}
