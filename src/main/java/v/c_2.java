package v;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** The dynamic ranges a camera supports, as the platform reports them (API 33 and later). */
public final class c_2 {
    public final DynamicRangeProfiles a;

    public c_2(DynamicRangeProfiles profiles) {
        this.a = profiles;
    }
}
