package oa;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Database helpers (Utilities under its short name): c(check) asserts, h() a new write completion. */
public final class l_2 {
    private l_2() {
    }

    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }

    /** Asserts condition, failing with message (hardAssert). */
    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    public static f_2 h() {
        return new f_2(new TaskCompletionSource<>());
    }
}
