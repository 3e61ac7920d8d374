/*
 * Keeps a two-way mapping between three c_2 priority constants and the ints 0, 1 and 2, built once
 * when the class loads.
 */
package t5;

import a2.j_2;

import android.util.SparseArray;

import h5.c_2;

import java.util.HashMap;
import java.util.Iterator;

public abstract class a_2 {
    public static final SparseArray a;
    public static final HashMap b;

    static {
        SparseArray sparseArray = new SparseArray();
        a = sparseArray;
        HashMap hashMap = new HashMap();
        b = hashMap;
        hashMap.put(c_2.DEFAULT, 0);
        hashMap.put(c_2.VERY_LOW, 1);
        hashMap.put(c_2.HIGHEST, 2);
        // The SparseArray is filled from the HashMap's keys, so both directions hold the same
        // three pairs; append places each entry by key, whatever order the iteration gives.
        Iterator it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            c_2 priority = (c_2) it.next();
            sparseArray.append(((Integer) hashMap.get(priority)).intValue(), priority);
        }
    }

    /**
     * Reverse lookup; for example, 2 returns HIGHEST, and any int other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static c_2 b(int value) {
        c_2 priority = (c_2) a.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(j_2.p("Unknown Priority for value ", value));
    }

    /**
     * Throws IllegalStateException for null or for any c_2 constant other than the three put in
     * the map.
     */
    public static int a(c_2 priority) {
        Integer num = (Integer) b.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
