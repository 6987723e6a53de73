/*
 * Holds one tax line of a total: a text label, a Price amount and a percent kept as text, which
 * Moshi builds through the annotated constructor. Every field is required and rejected when null,
 * so equals, hashCode and toString use them without null checks.
 */
package com.renneno.ecommerce.data.api.models;


import java.io.Serializable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class TaxAmount implements Serializable {

    public final String label;

    public final Price amount;

    /**
     * The percent is kept as the received text and is never parsed as a number in this class.
     */
    public final String percent;

    /**
     * Each field is checked in parameter order, so when several arguments are null the label is
     * reported first.
     */
    public TaxAmount(@Json(name = "label") String label, @Json(name = "amount") Price amount, @Json(name = "percent") String percent) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(percent, "percent");
        this.label = label;
        this.amount = amount;
        this.percent = percent;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TaxAmount(label=");
        builder.append(this.label);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", percent=");
        return builder.append(this.percent).append(")").toString();
    }

    public final TaxAmount copy(@Json(name = "label") String label, @Json(name = "amount") Price amount, @Json(name = "percent") String percent) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(percent, "percent");
        return new TaxAmount(label, amount, percent);
    }

    /**
     * Amount equality is delegated to Price.equals; the other two fields are compared as strings.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxAmount)) {
            return false;
        }
        TaxAmount taxAmount = (TaxAmount) obj;
        if (!Intrinsics.areEqual(this.label, taxAmount.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, taxAmount.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, taxAmount.percent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This is the usual 31-multiplier combination, ((label * 31) + amount) * 31 + percent, so
        // objects that are equal field by field get the same hash.
        return this.percent.hashCode() + ((this.amount.hashCode() + (this.label.hashCode() * 31)) * 31);
    }
}
