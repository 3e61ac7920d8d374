package r9;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

/** The short name for Firebase's Lazy: get() makes the value once, on first use, and keeps it. */
public class q_2<T> extends Lazy<T> {
    public q_2(Provider<T> provider) {
        super(provider);
    }
}
