package com.google.android.gms.internal.firebase_auth_api;

import packets.EventData;

/** Small helpers the code calls under this short name: string building and byte reads. */
public final class a_2 {
    private a_2() {
    }

    /**
     * Applies a fragment operation's final state code to its view (the fragment library's
     * Operation.State.applyState): 1 removed from its parent, 2 visible, 3 gone, 4 invisible.
     */
    public static void a(int state, android.view.View view) {
        switch (state) {
            case 1: {
                android.view.ViewParent parent = view.getParent();
                if (parent instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) parent).removeView(view);
                }
                break;
            }
            case 2:
                view.setVisibility(android.view.View.VISIBLE);
                break;
            case 3:
                view.setVisibility(android.view.View.GONE);
                break;
            case 4:
                view.setVisibility(android.view.View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /** The byte at index of the received data (0 when there is no such byte). */
    public static byte e(EventData data, int index) {
        byte[] bytes = data.a;
        return bytes != null && index >= 0 && index < bytes.length ? bytes[index] : 0;
    }

    /** The text of the snapshot's child named key ("null" when there is none). */
    public static String i(com.google.firebase.database.DataSnapshot snapshot, String key) {
        return String.valueOf(snapshot.child(key).getValue());
    }

    /** A builder that starts with text. */
    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding first, second and third in turn, for further appends. */
    public static StringBuilder p(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** A builder holding first followed by second, for further appends. */
    public static StringBuilder o(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** format applied to the first count of args (message names the call for errors). */
    public static String l(Object[] args, int count, String format, String message) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    /** first followed by second. */
    public static String j(String first, String second) {
        return first + second;
    }

    /** A cast to a type with no values (Kotlin's Nothing): there is nothing to check or do. */
    public static void v(Object value) {
    }

    /**
     * Appends value to part, part to out, and starts the next part with label (a string
     * template built piece by piece).
     */
    public static StringBuilder q(StringBuilder part, boolean value, StringBuilder out, String label) {
        part.append(value);
        out.append(part.toString());
        return new StringBuilder(label);
    }

    /**
     * Inflates layout into root (attached when attach is true); parent must not be null, name is
     * the parameter name the null check reports.
     */
    public static android.view.View f(android.view.ViewGroup parent, String name, int layout,
            android.view.ViewGroup root, boolean attach) {
        if (parent == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
