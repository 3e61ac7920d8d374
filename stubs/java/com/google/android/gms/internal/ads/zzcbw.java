// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served): a future completed with a network response.
package com.google.android.gms.internal.ads;

/** A pending network result: completed with the response (zzd). */
public final class zzcbw {
    private zzaqz response;

    public synchronized void zzd(zzaqz response) {
        this.response = response;
        notifyAll();
    }

    public synchronized zzaqz get() throws InterruptedException {
        while (response == null) {
            wait();
        }
        return response;
    }
}
