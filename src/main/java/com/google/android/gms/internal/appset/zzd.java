package com.google.android.gms.internal.appset;

import android.os.IInterface;

/** The connection to the app set service: holds the service interface once connected. */
public class zzd {
    private final IInterface service;

    public zzd(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return this.service;
    }
}
