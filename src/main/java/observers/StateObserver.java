package observers;

import androidx.lifecycle.Observer;

/** Observes a live value. */
public interface StateObserver extends Observer<Object> {
}
