package s9;

import com.google.firebase.concurrent.UiExecutor;

/** The short name for Firebase's UiExecutor: INSTANCE runs tasks on the main thread. */
public final class l_2 {
    public static final UiExecutor INSTANCE = UiExecutor.INSTANCE;

    private l_2() {
    }
}
