package com.google.android.gms.common.api.internal;

import y6.b_2;

/** A client's listener for a failed connection to Google Play services. */
public interface q_2 {
    void onConnectionFailed(b_2 result);
}
