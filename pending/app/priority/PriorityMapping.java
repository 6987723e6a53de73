/*
 * Maps Priority values to ints and back using two static tables filled once at class load: b maps
 * Priority to int, and a holds the reverse, built from b so that the two agree.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

import pdfviewer.listener.m_2;

public abstract class PriorityMapping {
    public static final SparseArray a = new SparseArray();
    public static final HashMap b = new HashMap();

    /**
     * Throws IllegalStateException for any Priority not put into b, including null.
     */
    public static int a(Priority priority) {
        Integer result = (Integer)b.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return result.intValue();
        }
    }

    /**
     * Example: 2 returns HIGHEST, while 3 is not in a and throws IllegalArgumentException with a
     * message built by m_2.d.
     */
    public static Priority b(int value) {
        Priority nullableResult = (Priority)a.get(value);
        if (nullableResult == null) {
            throw new IllegalArgumentException(m_2.d(value, "Unknown Priority for value "));
        } else {
            return (Priority)nullableResult;
        }
    }

    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);

        // Build the reverse lookup from the values above
        for (Object keyAsObj : b.keySet()) {
            Priority key = (Priority) keyAsObj;
            Integer value = (Integer) b.get(key);
            a.append(value, key);
        }
    }
}
