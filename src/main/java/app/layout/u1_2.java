package app.layout;

import b5.j_2;

/**
 * What is known about a list item during an animation: flags (a: 1 disappeared, 4 pre-layout
 * info, 8 post-layout info) and the two infos (b before, c after). Records are reused: a() takes
 * one from the pool d, d.b() gives one back.
 */
public final class u1_2 {

    /** A small pool of unused records. */
    public static final class Pool {
        private final u1_2[] items = new u1_2[20];
        private int size;

        public synchronized u1_2 a() {
            if (size > 0) {
                u1_2 record = items[--size];
                items[size] = null;
                return record;
            }
            return null;
        }

        public synchronized boolean b(u1_2 record) {
            if (size < items.length) {
                items[size++] = record;
                return true;
            }
            return false;
        }
    }

    public static final Pool d = new Pool();

    public int a;
    public j_2 b;
    public j_2 c;

    public static u1_2 a() {
        u1_2 record = d.a();
        return record != null ? record : new u1_2();
    }
}
