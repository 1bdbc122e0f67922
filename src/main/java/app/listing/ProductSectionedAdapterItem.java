/*
 * Describes one row of the sectioned product list: a category header, one mix, or a group of
 * sponsored mixes. ProductSectionedAdapter chooses the view by which field is non-null. Value
 * equality and hashing cover all three nullable fields, and that hash also serves as the row's
 * item id.
 */
package app.listing;

import com.caltanor.core.products.model.Category;
import com.caltanor.core.products.model.Mix;

import java.util.List;

public final class ProductSectionedAdapterItem {

    // Bits 1, 2 and 4 of mask replace category, mix and sponsoredMixes with null
    public ProductSectionedAdapterItem(Category category, Mix mix, List<Mix> sponsoredMixes, int mask) {
        Category category1 = (mask & 1) != 0 ? null : category;
        Mix mix1 = (mask & 2) != 0 ? null : mix;
        List<Mix> sponsoredMixes1 = (mask & 4) != 0 ? null : sponsoredMixes;
        this.category = category1;
        this.mix = mix1;
        this.sponsoredMixes = sponsoredMixes1;
    }

    public ProductSectionedAdapterItem() {
       // Mask 7 sets bits 1, 2 and 4 at once, so all three fields end up null; the adapter treats
       // such an item as a sponsored mix and leaves it unbound.
       this(null, null, null, 7);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof ProductSectionedAdapterItem)) return false;
        ProductSectionedAdapterItem other = (ProductSectionedAdapterItem)o;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.category, other.category)) return false;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.mix, other.mix)) return false;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.sponsoredMixes, other.sponsoredMixes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 0;
        // Null fields add 0, so the all-null item hashes to 0, and so does its adapter item id.
        __result = __result * 31 + (this.category == null ? 0 : this.category.hashCode());
        __result = __result * 31 + (this.mix == null ? 0 : this.mix.hashCode());
        __result = __result * 31 + (this.sponsoredMixes == null ? 0 : this.sponsoredMixes.hashCode());
        return __result;
    }

    @Override
    public String toString() {
        return "ProductSectionedAdapterItem(category=" + this.category + ", mix=" + this.mix + ", sponsoredMixes=" + this.sponsoredMixes + ')';
    }


    public final Category category;
    public final Mix mix;
    public final List<Mix> sponsoredMixes;
}
