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
 * Reads and writes Chart as a JSON object with the three keys in options; the indexes 0..2 match
 * their order there.
 */
public final class ChartJsonAdapter extends s_2 {
    public final c_2 options = c_2.u("attribute_name", "description", "value");
    public final s_2 stringAdapter;
    public final s_2 integerAdapter;

    public ChartJsonAdapter(D_2 moshi) {
        super();
        g_2.f(moshi, "moshi");
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.b(stringClass, emptySet, "attributeName");
        this.integerAdapter = moshi.b(Integer.class, emptySet, "value");
    }

    @Override
    public final Object b(v_2 reader) {
        g_2.f(reader, "reader");
        reader.e();
        String attributeName = null;
        String description = null;
        Integer value = null;
        // Unknown keys get index -1 and are skipped along with their values; keys that are absent
        // leave their field null.
        while (reader.o()) {
            int index = reader.L(this.options);
            if (index != -1) {
                s_2 stringAdapter = this.stringAdapter;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        value = (Integer) this.integerAdapter.b(reader);
                        continue;
                    }
                    description = (String) stringAdapter.b(reader);
                    continue;
                }
                attributeName = (String) stringAdapter.b(reader);
                continue;
            }
            reader.Q();
            reader.U();
        }
        reader.i();
        return new Chart(attributeName, description, value);
    }

    @Override
    public final void f(y_2 writer, Object value) {
        Chart chart = (Chart) value;
        g_2.f(writer, "writer");
        if (chart == null) {
            // Null is rejected here; a caller that needs null written must wrap the adapter as the
            // message says.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.e();
        writer.n("attribute_name");
        s_2 stringAdapter = this.stringAdapter;
        stringAdapter.f(writer, chart.attributeName);
        writer.n("description");
        stringAdapter.f(writer, chart.description);
        writer.n("value");
        this.integerAdapter.f(writer, chart.value);
        writer.g();
    }

    @Override
    public final String toString() {
        // 27 is the length of the literal, sizing the builder.
        return Strings.build(27, "GeneratedJsonAdapter(Chart)", "toString(...)");
    }
}
