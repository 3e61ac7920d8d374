package app.menu;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzd;

import adapi.AdCallbackBase;
import adapi.AdRequest;

/**
 * Deferred work posted to a handler or executor, chosen by kind. Kind 10 loads an ad in the
 * background (context, ad unit id, request, load callback); the ads stand-in never fills, so the
 * callback hears of the failure. Kind 0 (a submenu opening after the hover delay) and kind 15 (an
 * analytics event logged on the measurement thread) carry their owner and values and run
 * through the owner's Runnable when it is one.
 */
public final class AdLoadTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AdLoadTask(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public AdLoadTask(Context context, String adUnitId, AdRequest request, AdCallbackBase callback, int kind, int flags) {
        this.owner = context;
        this.first = adUnitId;
        this.second = request;
        this.third = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                AdRequest request = (AdRequest) second;
                new zzbzd((Context) owner, (String) first).zza(request.internalRequest, (AdCallbackBase) third);
                return;
            }
            default:
                if (owner instanceof Runnable) {
                    ((Runnable) owner).run();
                }
        }
    }
}
