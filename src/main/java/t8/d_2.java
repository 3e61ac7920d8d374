/*
 * Stores the e_2 and TaskCompletionSource given at construction, plus an i6.e_2 created with the
 * tag OnRequestInstallCallback.
 */
package t8;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends u8.e_2 {
    public final e_2 d;
    public final i6.e_2 b = new i6.e_2("OnRequestInstallCallback");
    public final TaskCompletionSource c;

    public d_2(e_2 reviewService, TaskCompletionSource taskCompletionSource) {
        this.d = reviewService;
        this.c = taskCompletionSource;
    }
}
