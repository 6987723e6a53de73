/*
 * Immutable value holding a discount's label list, price amount and percent text, with value-based
 * equality, hashing and a readable toString. Nothing checks these fields, so any of them may be
 * null. DiscountAmountJsonAdapter reads and writes its JSON form.
 */
package com.renneno.ecommerce.data.api.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


@JsonClass(generateAdapter = true)
public final class DiscountAmount implements Serializable {
    public final Price amount;
    public final String percent;
    /**
     * Raw List type; the constructor and copy take List<String>, which is what the adapter fills
     * it with.
     */
    public final List label;

    public DiscountAmount(@Json(name = "label") List<String> label, @Json(name = "amount") Price amount, @Json(name = "percent") String percent) {
        this.label = label;
        this.amount = amount;
        this.percent = percent;
    }

    /**
     * Builds a new instance from all three values. It applies no defaults, so callers must pass
     * even the values they are not changing.
     */
    public final DiscountAmount copy(@Json(name = "label") List<String> label, @Json(name = "amount") Price amount, @Json(name = "percent") String percent) {
        return new DiscountAmount(label, amount, percent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscountAmount)) {
            return false;
        }
        DiscountAmount discountAmount = (DiscountAmount) obj;
        if (!Intrinsics.areEqual(this.label, discountAmount.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, discountAmount.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, discountAmount.percent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.label;
        int percentHash = 0;
        // Each null field hashes as 0, and each step multiplies by 31. With label and amount null
        // and percent "a", this gives (0*31+0)*31+97 = 97.
        int withLabel = (list == null ? 0 : list.hashCode()) * 31;
        Price price = this.amount;
        int withAmount = (withLabel + (price == null ? 0 : price.hashCode())) * 31;
        String str = this.percent;
        if (str != null) {
            percentHash = str.hashCode();
        }
        return withAmount + percentHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscountAmount(label=");
        sb.append(this.label);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", percent=");
        return sb.append(this.percent).append(")").toString();
    }
}
