package com.renneno.ecommerce.data.api.models;

import B4.c_2;

import kotlin.collections.EmptySet;

import re.D_2;
import re.s_2;
import re.v_2;
import re.y_2;

import text.Strings;

import wf.g_2;

/**
 * Reads and writes WelbeNixCouponLinks as a JSON object with the single key next.
 */
public final class WelbeNixCouponLinksJsonAdapter extends s_2 {
    public final c_2 options = c_2.u("next");
    public final s_2 stringAdapter;

    public WelbeNixCouponLinksJsonAdapter(D_2 moshi) {
        super();
        g_2.f(moshi, "moshi");
        this.stringAdapter = moshi.b(String.class, EmptySet.INSTANCE, "next");
    }

    @Override
    public final Object b(v_2 reader) {
        g_2.f(reader, "reader");
        reader.e();
        String next = null;
        // Keys other than next are skipped with their values; if next is absent it stays null.
        while (reader.o()) {
            int index = reader.L(this.options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                next = (String) this.stringAdapter.b(reader);
            } else {
                reader.Q();
                reader.U();
            }
        }
        reader.i();
        return new WelbeNixCouponLinks(next);
    }

    @Override
    public final void f(y_2 writer, Object value) {
        WelbeNixCouponLinks links = (WelbeNixCouponLinks) value;
        g_2.f(writer, "writer");
        if (links == null) {
            // Null is rejected; writing null needs the wrapped form the message names.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.e();
        writer.n("next");
        this.stringAdapter.f(writer, links.next);
        writer.g();
    }

    @Override
    public final String toString() {
        // 47 is the literal's length.
        return Strings.build(47, "GeneratedJsonAdapter(WelbeNixCouponLinks)", "toString(...)");
    }
}
