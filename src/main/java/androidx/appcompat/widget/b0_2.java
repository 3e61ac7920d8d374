package androidx.appcompat.widget;

import android.view.View;

/**
 * Two small holders under one short name: a plain SQL query (a, the text) and a card view's
 * delegate (b its background drawable, c the card view; B sets the card's shadow padding).
 */
public class b0_2 {
    public final String a;
    public Object b;
    public Object c;

    public b0_2(String sql) {
        this.a = sql;
    }

    public b0_2(Object background, View cardView) {
        this.a = null;
        this.b = background;
        this.c = cardView;
    }

    /** The card's content inset on each side, in pixels. */
    public void B(int left, int top, int right, int bottom) {
        ((View) c).setPadding(left, top, right, bottom);
    }

    @Override
    public String toString() {
        return a != null ? a : super.toString();
    }
}
