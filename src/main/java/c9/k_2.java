package c9;

import com.google.firebase.FirebaseException;

/** The short name for FirebaseException: a Firebase failure with its message and cause. */
public class k_2 extends FirebaseException {
    public k_2(String message, Throwable cause) {
        super(message, cause);
    }
}
