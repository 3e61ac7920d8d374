package com.google.android.gms.common.internal;

import y6.b_2;

/** Told when connecting to Google Play services failed. */
public interface c_2 {
    void onConnectionFailed(b_2 result);
}
