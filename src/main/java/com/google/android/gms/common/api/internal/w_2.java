package com.google.android.gms.common.api.internal;

/** A type of the Play services client that the app's combined helper takes on; no member of it is called. */
public interface w_2 {
}
