/*
 * One class that provides many unrelated interfaces: kind selects the behaviour and value holds
 * the wrapped object of the matching type. Examples are a content provider client for font queries
 * (13), a ContentInfo (14), window insets helpers (15), a TextView helper (18), a device
 * identifier byte array (21), a per-type level EnumMap (27) and a LinkedHashSet (9). Other kinds
 * come from the (Object, int) constructor. Every interface method casts value to the type it
 * expects, so a method called on an instance of a different kind fails at that cast. Kind 27
 * converts to and from a string through toString and fromEncodedString.
 */
package app.state;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.f1_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.internal.ads.zzaqu;
import com.google.android.gms.internal.ads.zzaqz;
import com.google.android.gms.internal.ads.zzcbw;

import f2.i_2;

import h1.m_2;

import java.util.EnumMap;
import java.util.LinkedHashSet;

import k7.a5_2;
import k7.f7_2;
import k7.h_2;
import k7.q4_2;
import k7.w3_2;
import k7.z6_2;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import p1.f_2;
import p1.w_2;
import p1.x_2;


import app.menu.AdLoadTask;

import app.upload.s_2;

import w.k_2;

import app.devices.WatchUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public class WrapperHolder implements f1_2, e0.d_2, m_2, m1.b_2, f_2, a3.d_2, q3.m_2, m5.b_2, i6.c_2, zzaqu, com.google.android.gms.common.internal.c_2, f7_2, app.typeface.FontMatcher {
    // selects which of the wrapped behaviours this instance provides
    public int kind;
    /**
     * The wrapped object; its runtime type follows from kind and is not checked before the casts
     * below.
     */
    public Object value;

    /**
     * Only 9, 11 and 27 keep their kind. For example, new WrapperHolder(9) holds an empty
     * LinkedHashSet, and new WrapperHolder(27) holds an empty EnumMap that toString encodes with
     * every type as UNSET.
     */
    public WrapperHolder(int i) {
        this.kind = i;
        if (i != 9) {
            if (i != 11) {
                if (i != 27) {
                    // any other kind stores the looked-up w.m_2 instance as kind 7
                    this.kind = 7;
                    this.value = (w.m_2) k_2.a(w.m_2.class);
                    return;
                } else {
                    this.value = new EnumMap(a5_2.class);
                    return;
                }
            }
            this.value = (g0.a_2) g0.b_2.a(g0.a_2.class);
            return;
        }
        this.value = new LinkedHashSet();
    }

    /**
     * Passes the code and object to f_2.b first, then records the code as the result of the
     * ProfileInstallReceiver held in value.
     */
    @Override
    public final void k(int i, Object object) {
        androidx.camera.extensions.internal.sessionprocessor.f_2.b.k(i, object);
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    @Override
    public final void j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    // a valid header has at least 20 bytes and the marker bytes 0xAB, 0xFF and 0x9B at positions 0, 3 and 4
    public final boolean isValidHeader() {
        // The length check guarantees at least 20 bytes, which keeps the reads of indexes 0 to 7
        // here and in the describing methods in bounds.
        if (((byte[]) this.value).length < 20) {
            return false;
        }
        kotlin.text.Regex macPattern = WatchUtilsKt.macPattern;
        return (((byte[]) this.value)[0] & 0xFF) == 171 && (((byte[]) this.value)[3] & 0xFF) == 255 && (((byte[]) this.value)[4] & 0xFF) == 155;
    }

    /**
     * Builds an HTML fragment from byte 5's feature bits and byte 7, and returns an empty string
     * for an invalid header. For example, byte 5 = 0b100 passes immunity false, temperature
     * supported true and continuous true.
     */
    public final String describeHeader() {
        String str;
        StringBuilder sb = new StringBuilder();
        if (!isValidHeader()) {
            str = "";
        } else {
            StringBuilder sb2 = com.google.android.gms.internal.firebase_auth_api.a_2.q(new StringBuilder("<br>Immunity supported: "),
                    ((((byte[]) this.value)[5] >> 0) & 1) == 1, sb, "<br>Body temperature supported: ");
            byte flags = ((byte[]) this.value)[5];
            // Temperature counts as supported when bit 1 or bit 2 is set, so continuous support
            // (bit 2) always implies supported.
            str = com.google.android.gms.internal.firebase_auth_api.a_2.q(com.google.android.gms.internal.firebase_auth_api.a_2.q(sb2,
                    ((flags >> 1) & 1) == 1 || ((flags >> 2) & 1) == 1, sb, "<br>Body temperature continuous: "),
                    ((((byte[]) this.value)[5] >> 2) & 1) == 1, sb, "<br>Public model APP screensaver: ")
                    .append(((byte[]) this.value)[7] == 0).toString();
        }
        sb.append(str);
        String sb3 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        return sb3;
    }

    /**
     * On API 33 and higher, a camera that reports DynamicRangeProfiles is wrapped as kind 6. On
     * older devices, or when the characteristic is absent, the shared default v.d_2.a is returned.
     */
    public static WrapperHolder fromCharacteristics(s_2 characteristics) {
        WrapperHolder result = null;
        int i = Build.VERSION.SDK_INT;
        if (i >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                e7.a_2.k("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", i >= 33);
                result = new WrapperHolder(new v.c_2(dynamicRangeProfiles), 6);
            }
        }
        return result == null ? v.d_2.a : result;
    }

    /**
     * Reads the format that toString writes for kind 27: a leading '1', then one character per
     * a5_2 value in declaration order. A string that fails the length check or does not start with
     * '1' gives an empty kind 27 map.
     */
    public static WrapperHolder fromEncodedString(String str) {
        EnumMap enumMap = new EnumMap(a5_2.class);
        if (str.length() >= a5_2.values().length && str.charAt(0) == '1') {
            // The cursor starts at 1 so the leading '1' is skipped, and it advances by one for
            // each type.
            int i = 1;
            for (a5_2 type : a5_2.values()) {
                int i2 = i + 1;
                char charAt = str.charAt(i);
                h_2 level = h_2.UNSET;
                h_2[] values = h_2.values();
                int length = values.length;
                int i3 = 0;
                // Linear search over h_2 values; the first level whose character a equals the read
                // character wins, and no match leaves UNSET.
                while (true) {
                    if (i3 >= length) {
                        break;
                    }
                    h_2 candidate = values[i3];
                    if (candidate.a == charAt) {
                        level = candidate;
                        break;
                    }
                    i3++;
                }
                // Every type gets an entry, UNSET included, so the resulting map is always
                // complete.
                enumMap.put(type, level);
                i = i2;
            }
            return new WrapperHolder(enumMap);
        }
        return new WrapperHolder(27);
    }

    /**
     * These callbacks are ignored; nothing is stored or forwarded.
     */
    @Override
    public void e(int i) {
    }

    @Override
    public void l(int i) {
    }

    @Override
    public void n(int i, float f) {
    }

    /**
     * Codes -20 and 0 both map to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other code,
     * such as 5, stores UNSET and overwrites the previous entry rather than keeping it.
     */
    public final void setLevelFromCode(a5_2 type, int i) {
        h_2 level = h_2.UNSET;
        if (i == -10) {
            level = h_2.MANIFEST;
        } else if (i != -20) {
            if (i != 0) {
                if (i == 30) {
                    level = h_2.INITIALIZATION;
                }
            } else {
                level = h_2.API;
            }
        } else {
            level = h_2.API;
        }
        ((EnumMap) this.value).put(type, level);
    }

    /**
     * EnumMap accepts a null level here, and toString later writes it as UNSET.
     */
    public final void putLevel(a5_2 type, h_2 level) {
        ((EnumMap) this.value).put(type, level);
    }

    @Override
    public final String toString() {
        String text;
        h_2 level;
        switch (this.kind) {
            case 14:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            case 21:
                StringBuilder sb = new StringBuilder();
                // A kind 21 instance built from bad bytes holds 20 zero bytes, which fail the
                // marker check, so it prints the no-information text.
                if (!isValidHeader()) {
                    text = "\nNo information available. Invalid identifier";
                } else {
                    StringBuilder sb2 = com.google.android.gms.internal.firebase_auth_api.a_2.q(new StringBuilder("\nImmunity supported: "),
                            ((((byte[]) this.value)[5] >> 0) & 1) == 1, sb, "\nBody temperature supported: ");
                    byte flags = ((byte[]) this.value)[5];
                    text = com.google.android.gms.internal.firebase_auth_api.a_2.q(com.google.android.gms.internal.firebase_auth_api.a_2.q(sb2,
                            ((flags >> 1) & 1) == 1 || ((flags >> 2) & 1) == 1, sb, "\nBody temperature continuous: "),
                            ((((byte[]) this.value)[5] >> 2) & 1) == 1, sb, "\nPublic model APP screensaver: ")
                            .append(((byte[]) this.value)[7] == 0).toString();
                }
                sb.append(text);
                String sb3 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
                return sb3;
            // Writes '1' followed by each type's level character in a5_2 declaration order, the
            // exact layout fromEncodedString parses. For example, two types set to API and UNSET
            // give '1' plus those two characters.
            case 27:
                StringBuilder sb4 = new StringBuilder();
                sb4.append("1");
                for (a5_2 type : a5_2.values()) {
                    h_2 stored = (h_2) ((EnumMap) this.value).get(type);
                    if (stored == null) {
                        level = h_2.UNSET;
                    } else {
                        level = stored;
                    }
                    sb4.append(level.a);
                }
                return sb4.toString();
            // Any other kind falls back to Object's identity string.
            default:
                return super.toString();
        }
    }

    /**
     * After logging and passing value to a_2.v, the method ends with throw null, so it does not
     * return normally.
     */
    @Override
    public final void x(Throwable error) {
        androidx.camera.extensions.internal.sessionprocessor.f_2.f("ProcessingCaptureSession", "open session failed ", error);
        com.google.android.gms.internal.firebase_auth_api.a_2.v(this.value);
        throw null;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void unused = (Void) obj;
    }

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri, which is
     * why c and close check for null; the client must be released through close.
     */
    public WrapperHolder(Context context, Uri uri) {
        this.kind = 13;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * The implementation is chosen by SDK level, and both receive the same three arguments.
     */
    public WrapperHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 16;
        this.value = Build.VERSION.SDK_INT >= 25 ? new u1.e_2(uri, clipDescription, uri2) : new binding.FragmentTextBinding(uri, clipDescription, uri2, 14, 0);
    }

    /**
     * getClass() on a null contentInfo throws NullPointerException, so a null is rejected before
     * it is stored.
     */
    public WrapperHolder(ContentInfo contentInfo) {
        this.kind = 14;
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    /**
     * API 30 and higher uses x_2 built from the view; older levels use w_2.
     */
    public WrapperHolder(View view) {
        this.kind = 15;
        this.value = Build.VERSION.SDK_INT >= 30 ? new x_2(view) : new w_2(view);
    }

    public WrapperHolder(WindowInsetsController windowInsetsController) {
        this.kind = 15;
        this.value = new x_2(windowInsetsController);
    }

    public WrapperHolder(TextView textView) {
        this.kind = 18;
        e7.a_2.j(textView, "textView cannot be null");
        this.value = new i_2(textView);
    }

    /**
     * Unlike the int constructor, the kind is kept exactly as given and not remapped to 7, so
     * value must match what kind's methods cast to.
     */
    public WrapperHolder(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * a, f, m and i read the ContentInfo held by kind 14 instances.
     */
    @Override
    public final ClipData a() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * Without an app id, the event is dropped and only logged as a warning through the runtime's
     * log, and only when the runtime exists. Otherwise it is wrapped with this holder in an
     * AdLoadTask and passed to zzl().B.
     */
    @Override
    public final void b(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        Object obj = this.value;
        if (isEmpty) {
            q4_2 runtime = ((z6_2) obj).e0;
            if (runtime != null) {
                w3_2 log = runtime.Y;
                q4_2.d(log);
                log.f.c("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        ((z6_2) obj).zzl().B(new AdLoadTask(this, str, str2, bundle, 15));
    }

    /**
     * Runs one query with the selection "query = ?" bound to strArr2, and returns null both when
     * no client was acquired and when the provider throws RemoteException, so callers must handle
     * null.
     */
    @Override
    public final Cursor c(Uri uri, String[] strArr, String[] strArr2) {
        if (((ContentProviderClient) this.value) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient) this.value).query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void close() {
        if (((ContentProviderClient) this.value) != null) {
            ((ContentProviderClient) this.value).release();
        }
    }

    /**
     * The raw WebView provider returned by the factory is converted to the boundary interface
     * through df.a_2.f; getStatics works the same way.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) df.a_2.f(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webView));
    }

    @Override
    public final String[] d() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public final int f() {
        return ((ContentInfo) this.value).getFlags();
    }

    /**
     * g and h read fields of the argument and do not touch value.
     */
    @Override
    public final int g(Object obj) {
        return ((m1.f_2) obj).c;
    }

    /**
     * Value is a provider of a Context; the package name is returned and never null, because a
     * null name throws instead.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((nd.a_2) this.value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) df.a_2.f(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public final boolean h(Object obj) {
        return ((m1.f_2) obj).d;
    }

    @Override
    public final ContentInfo i() {
        return (ContentInfo) this.value;
    }

    @Override
    public final int m() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final void onConnectionFailed(y6.b_2 result) {
        ((q_2) this.value).onConnectionFailed(result);
    }

    @Override
    public final void zza(zzaqz response) {
        ((zzcbw) this.value).zzd(response);
    }

    /**
     * Starts the worker thread and returns true at once, without waiting for the thread to do any
     * work.
     */
    @Override
    public final boolean zza(String str) {
        new workers.WorkerThread(1, str).start();
        return true;
    }

    /**
     * Copies the given set, so later changes to the caller's set do not affect this instance;
     * insertion order is kept.
     */
    public WrapperHolder(LinkedHashSet linkedHashSet) {
        this.kind = 9;
        this.value = new LinkedHashSet(linkedHashSet);
    }

    /**
     * A valid array is kept by reference, so caller changes show through; an invalid one is
     * replaced by 20 zero bytes.
     */
    public WrapperHolder(byte[] bytes) {
        this.kind = 21;
        this.value = bytes;
        if (!isValidHeader()) {
            this.value = new byte[20];
        }
    }

    /**
     * Copies the entries into a fresh EnumMap so the caller's map is not shared.
     */
    public WrapperHolder(EnumMap enumMap) {
        this.kind = 27;
        this.value = new EnumMap(a5_2.class);
        ((EnumMap) this.value).putAll(enumMap);
    }
}
