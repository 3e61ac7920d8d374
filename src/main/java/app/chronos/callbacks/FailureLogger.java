/*
 * Receives task failures for many call sites, told apart only by kind. Every kind null-checks the
 * exception under the parameter name its caller used. Kinds 2, 3, 4 and 8 also call toString on it
 * and then call n6.o_2.r with no arguments. Kinds 9, 10 and any kind outside 0 to 13 pass the
 * exception itself to n6.o_2.r. Kinds 0, 1, 5, 6, 7, 11, 12 and 13 do nothing after the check.
 */
package app.chronos.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements OnFailureListener {
    /**
     * kind only decides how much of the exception reaches n6.o_2.r; no branch rethrows, so the
     * failure stops here.
     */
    public final int kind;

    public FailureLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception failureException) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 1:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 2:
                Intrinsics.checkNotNullParameter(failureException, "exception");
                failureException.toString();
                n6.o_2.r(new Object[0]);
                break;

            case 3:
                Intrinsics.checkNotNullParameter(failureException, "exception");
                failureException.toString();
                n6.o_2.r(new Object[0]);
                break;

            case 4:
                Intrinsics.checkNotNullParameter(failureException, "exception");
                failureException.toString();
                n6.o_2.r(new Object[0]);
                break;

            case 5:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 6:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 7:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 8:
                Intrinsics.checkNotNullParameter(failureException, "exception");
                failureException.toString();
                n6.o_2.r(new Object[0]);
                break;

            case 9:
                Intrinsics.checkNotNullParameter(failureException, "it");
                // Unlike kinds 2, 3, 4 and 8, this kind passes the exception object itself on.
                n6.o_2.r(new Object[]{failureException});
                break;

            case 10:
                Intrinsics.checkNotNullParameter(failureException, "it");
                n6.o_2.r(new Object[]{failureException});
                break;

            case 11:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 12:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            case 13:
                Intrinsics.checkNotNullParameter(failureException, "it");
                break;

            // Reached by every kind outside 0 to 13, including negative values.
            default:
                Intrinsics.checkNotNullParameter(failureException, "it");
                n6.o_2.r(new Object[]{failureException});
        }

    }
}
