package com.google.android.gms.common.api.internal;

/** A call made on a connected service client; the result goes into the task completion source. */
public interface u_2 {
    void accept(Object client, Object taskCompletionSource);
}
