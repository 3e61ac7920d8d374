package observers;

import androidx.lifecycle.h0_2;

/**
 * A live value that observers are added to and removed from (CameraX's LiveDataObservable):
 * b is the live value itself.
 */
public final class LiveDataObservable {
    public final h0_2 b = new h0_2();
}
