package oa;

/** Checks what is written to the database (Validation under its short name). */
public final class m_2 {
    private m_2() {
    }

    /** A key or path string: no ".", "#", "$", "[" or "]". */
    public static void a(String path) {
        if (path == null || path.matches(".*[.#$\\[\\]].*")) {
            throw new ga.c_2("Invalid path: " + path);
        }
    }

    /** A value: a plain value (see pa.b_2) whose map keys are valid. */
    public static void b(Object value) {
        if (value instanceof java.util.Map) {
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (!key.startsWith(".")) {
                    a(key);
                }
                b(e.getValue());
            }
        }
    }

    /** A writable path: not below a ".info" node. */
    public static void c(la.g_2 path) {
        la.g_2.Key front = path.h();
        if (front != null && front.a.equals(".info")) {
            throw new ga.c_2("Invalid write location: " + path);
        }
    }
}
