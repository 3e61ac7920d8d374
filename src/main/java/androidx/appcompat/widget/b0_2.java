package androidx.appcompat.widget;

import android.view.View;

/**
 * Small holders under one short name: a plain SQL query (a, the text), a card view's delegate
 * (b its background drawable, c the card view; B sets the card's shadow padding), and the watch
 * face editor's element table (n fills c with the frame presets; E describes an element type).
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

    /** What the editor knows of one element type of a face file. */
    public static final class ElementType {
        /** Its pixels can be decoded. */
        public final boolean a;
        /** It is listed as an editable item (backgrounds are drawn on the canvas instead). */
        public final boolean b;
        /** Its name, shown as a dialog title. */
        public final Object c;

        public ElementType(boolean decodable, boolean listed, String name) {
            this.a = decodable;
            this.b = listed;
            this.c = name;
        }
    }

    /** The element type with this code: 9 is the background image, 25 a one-colour background. */
    public static ElementType E(int type) {
        switch (type & 0xff) {
            case 9:
                return new ElementType(true, false, "Background");
            case 25:
                return new ElementType(true, false, "Background colour");
            default:
                return new ElementType(true, true, "Element " + (type & 0xff));
        }
    }

    /**
     * Fills c with the editor's frame presets (app.faceparser.FrameChoice); there are none, so
     * every element with several frames shows one picked at random.
     */
    public void n() {
        this.c = new java.util.ArrayList<app.faceparser.FrameChoice>();
    }

    @Override
    public String toString() {
        return a != null ? a : super.toString();
    }
}
