package com.google.android.gms.internal.appset;

import android.content.Context;

/** The client asking the app set service for this app's id. */
public final class zzp {
    public final Context zza;

    public zzp(Context context) {
        this.zza = context;
    }
}
