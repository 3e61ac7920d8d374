/*
 * Entry point for requesting an ad by ad unit id: two static load overloads check their arguments
 * and hand the request's internalRequest to a new zzbzd, and subclasses supply response info and
 * showing. The AdRequest overload must be called on the main thread. When two flags are both true,
 * it posts the same load to the background executor instead.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbzd;

import d0.Checksum;

import app.ads.AdSettings;

import executor.ExecutorHolder;

import app.menu.AdLoadTask;

import adapi.AdRequest;
import adapi.FullScreenContentCallback;
import adapi.ResponseInfo;

import admanager.AdManagerAdRequest;

public abstract class AdLoader {
    /**
     * Arguments are checked in the order context, ad unit id, request, callback, so the first null
     * one is the one named in the NullPointerException.
     */
    public static void load(final Context context, final String str, final AdRequest adRequest, final AdLoadCallback adLoadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (str == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (adRequest == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (adLoadCallback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        Checksum.checkMainThread("#008 Must be called on the main UI thread.");
        // Runs before either flag is read, on every call that passes the checks above.
        zzbdz.zza(context);
        // When both flags are on, the load runs on the background executor instead.
        if (((Boolean) zzbfr.zzl.zze()).booleanValue()) {
            zzbdq backgroundLoadFlag = zzbdz.zzkP;
            AdSettings adSettings = AdSettings.instance;
            if (((Boolean) adSettings.flags.zza(backgroundLoadFlag)).booleanValue()) {
                // The task gets the same four arguments plus 10 and 0. The return skips the direct
                // load below, so each call starts exactly one load.
                ExecutorHolder.backgroundExecutor.execute(new AdLoadTask(context, str, adRequest, adLoadCallback, 10, 0));
                return;
            }
        }
        new zzbzd(context, str).zza(adRequest.internalRequest, adLoadCallback);
    }

    /**
     * Checks only context, ad unit id and request, with no main-thread check and no flag test. The
     * load always runs directly.
     */
    public static void load(Context context, String str, AdManagerAdRequest adManagerAdRequest, AdLoadCallback adLoadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (str == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (adManagerAdRequest == null) {
            throw new NullPointerException("AdManagerAdRequest cannot be null.");
        }
        new zzbzd(context, str).zza(adManagerAdRequest.internalRequest, adLoadCallback);
    }

    /**
     * Left to subclasses; nothing in this class calls these two methods.
     */
    public abstract ResponseInfo getResponseInfo();

    public abstract void show(Activity activity, FullScreenContentCallback callback);
}
