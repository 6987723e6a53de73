package com.renneno.ecommerce.data.api.models;

import format.StringBuilders;

import java.io.Serializable;

import re.o_2;
import re.t_2;

import wf.g_2;

/**
 * Model with a generated JSON adapter; next may be null, no check is made.
 */
@t_2(generateAdapter = true)
public final class WelbeNixCouponLinks implements Serializable {
    public final String next;

    public WelbeNixCouponLinks(@o_2(name = "next") String next) {
        this.next = next;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("WelbeNixCouponLinks(next="), this.next, ")");
    }

    /**
     * Returns a fresh instance with the given value.
     */
    public final WelbeNixCouponLinks copy(@o_2(name = "next") String next) {
        return new WelbeNixCouponLinks(next);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelbeNixCouponLinks)) {
            return false;
        }
        WelbeNixCouponLinks links = (WelbeNixCouponLinks) other;
        if (!g_2.a(this.next, links.next)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String next = this.next;
        // Null next hashes to 0, consistent with equals treating two nulls as equal.
        return next == null ? 0 : next.hashCode();
    }
}
