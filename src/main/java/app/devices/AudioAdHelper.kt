/*
 * Combines several unrelated implementations in one class, where the variant field decides what
 * get, s and y return, next to a settings parser in f and static helpers in the companion. The f
 * method turns a settings JSON object into a da.a_2 and passes the session block to
 * parseSessionConfig. Every key and volume helper in the companion calls dispatchMediaKey, except
 * setVolumePercent, which sets an absolute level itself. openAdOverlay either handles an overlay
 * in place or starts it as an activity. The only instance state is variant, which each call reads
 * when it runs.
 */
package app.devices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.zzdgn
import h6.r0_2
import la.k0_2
import org.json.JSONObject

// The variant selects which of the combined implementations get(), s() and y() provide.
public open class AudioAdHelper(@JvmField public var variant: Int) : m5.b_2, com.google.android.gms.common.api.internal.w_2, g7.d_2, da.c_2, oa.h_2 {

    /**
     * Both secondary constructors fix variant at a value (16 here, 13 below) that no when in get,
     * s or y names, so all three take their else branches; the argument is not kept.
     */
    public constructor(dependency: a2.j_2) : this(16)

    public constructor(value: Any?) : this(13)

    /**
     * Returns 1 for any target size; because it is open, a subclass can supply another scale.
     */
    public open fun computeScale(
        targetWidth: Float,
        targetHeight: Float
    ): Float {
        return 1f
    }



    /**
     * Builds a da.a_2 from a settings object, using a default for each missing numeric key.
     */
    final override fun f(
        r: AudioAdHelper,
        json: JSONObject
    ): da.a_2 {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing session block becomes an empty object, so parseSessionConfig falls back to its
        // default.
        val sessionData = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val session = parseSessionConfig(sessionData)
        // Unlike session, features is required: getJSONObject throws JSONException when the key is
        // absent, which ends the whole parse.
        val featuresData = json.getJSONObject("features")
        val collectReports = featuresData.optBoolean("collect_reports", true)
        val collectAnrs = featuresData.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresData.optBoolean("collect_build_ids", false)
        val features = x.c_2(collectReports, collectAnrs, collectBuildIds)
        // An explicit expires_at wins; otherwise expiry is now plus cacheDuration seconds, so the
        // default 3600 gives one hour ahead, and the 1000L keeps the product a Long.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }
        return da.a_2(
            expiresAt,
            session,
            features,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds,
        )
    }

    /**
     * Variant 2 gives a fixed string, 3 gives q5.a_2.f (a null there throws NullPointerException),
     * and any other variant gives a new s5.b_2(0).
     */
    final override fun get(): Any {
        return when (variant) {
            2 -> "com.google.android.datatransport.events"
            3 -> q5.a_2.f ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            else -> s5.b_2(0)
        }
    }

    /**
     * Fills a g7.c_2 from lookups n and x on versions and sets c to 1 when x's result decides it,
     * -1 when n's does, or 0 when both are 0; the variant sets lookup order and tie handling.
     */
    final override fun s(
        context: Context,
        str: String,
        versions: g7.b_2
    ): g7.c_2 {
        return when (variant) {
            // x with true is tried first, and n is consulted only if it gave 0; when both are 0, c
            // keeps whatever the new object holds.
            9 -> {
                val obj = g7.c_2()
                obj.b = versions.x(context, str, true)
                if (obj.b != 0) {
                    obj.c = 1
                } else {
                    obj.a = versions.n(context, str)
                    if (obj.a != 0) {
                        obj.c = -1
                    }
                }
                obj
            }
            // Only x with false is looked up, so a is never set.
            10 -> {
                val obj = g7.c_2()
                obj.b = versions.x(context, str, false)
                obj.c = if (obj.b == 0) 0 else 1
                obj
            }
            11 -> {
                val obj = g7.c_2()
                obj.a = versions.n(context, str)
                obj.b = if (obj.a != 0) {
                    versions.x(context, str, false)
                } else {
                    versions.x(context, str, true)
                }
                val i = obj.a
                val i2 = obj.b
                if (i == 0 && i2 == 0) {
                    obj.c = 0
                    return obj
                }
                // Ties go to -1 here: a = 3 and b = 3 give -1.
                obj.c = if (i2 > i) 1 else -1
                obj
            }
            else -> {
                val obj = g7.c_2()
                obj.a = versions.n(context, str)
                if (obj.a != 0) {
                    obj.b = versions.x(context, str, false)
                } else {
                    obj.b = versions.x(context, str, true)
                }
                val i = obj.a
                val i2 = obj.b
                if (i == 0 && i2 == 0) {
                    obj.c = 0
                    return obj
                }
                // With >=, equal nonzero values such as a = 3 and b = 3 give 1, while b = 2
                // against a = 3 gives -1.
                obj.c = if (i2 >= i) 1 else -1
                obj
            }
        }
    }

    public companion object {
        @JvmStatic
        fun parseSessionConfig(jsonObject: JSONObject): p1.q_2 {
            val maxCustomExceptionEvents = jsonObject.optInt("max_custom_exception_events", 8)
            return p1.q_2(maxCustomExceptionEvents, 4, 3)
        }

        @JvmStatic
        fun sendMediaPlayPauseKey(context: Context) {
            dispatchMediaKey(context, 85)
        }

        @JvmStatic
        fun sendMediaPlayKey(context: Context) {
            dispatchMediaKey(context, 126)
        }

        @JvmStatic
        fun sendMediaPauseKey(context: Context) {
            dispatchMediaKey(context, 127)
        }

        @JvmStatic
        fun sendMediaNextKey(context: Context) {
            dispatchMediaKey(context, 87)
        }

        @JvmStatic
        fun sendMediaPreviousKey(context: Context) {
            dispatchMediaKey(context, 88)
        }

        @JvmStatic
        fun sendVolumeUpKey(context: Context) {
            dispatchMediaKey(context, 24)
        }

        @JvmStatic
        fun sendVolumeDownKey(context: Context) {
            dispatchMediaKey(context, 25)
        }

        @JvmStatic
        fun toggleMute(context: Context) {
            dispatchMediaKey(context, 164)
        }

        /**
         * Clamps to 0..100, then scales to the maximum and truncates: with a maximum of 15, 50
         * gives 7 (7.5 rounded down), and 150 is treated as 100, giving 15.
         */
        @JvmStatic
        fun setVolumePercent(context: Context, volumePercent: Int) {
            val audioManager = context.getSystemService("audio") as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(3)

            var volumeToSet = volumePercent
            if (volumeToSet < 0) volumeToSet = 0
            if (volumeToSet > 100) volumeToSet = 100

            val targetVolume = (volumeToSet / 100.0 * maxVolume).toInt()
            audioManager.setStreamVolume(3, targetVolume, 0)
        }

        @JvmStatic
        fun dispatchMediaKey(context: Context, keyCode: Int) {
            val audioManager = context.getSystemService("audio") as AudioManager

            if (keyCode == 24) {
                audioManager.adjustVolume(1, 0)
                return
            }
            if (keyCode == 25) {
                audioManager.adjustVolume(-1, 0)
                return
            }
            if (keyCode == 164) {
                audioManager.adjustVolume(AudioManager.ADJUST_TOGGLE_MUTE, 0)
                return
            }

            // A down event and then an up event with the same timestamp form one complete press.
            val time = SystemClock.uptimeMillis()
            audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, 0, keyCode, 0))
            audioManager.dispatchMediaKeyEvent(KeyEvent(time, time, 1, keyCode, 0))
        }


        /**
         * When d0 is 4 and c is null, the overlay is handled in place and no activity starts;
         * otherwise it is packed into an intent for AdActivity and started through r0_2.p.
         */
        @JvmStatic
        public fun openAdOverlay(
            context: Context,
            adOverlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            if (adOverlay.d0 == 4 && adOverlay.c == null) {
                val adClickListener = adOverlay.b
                adClickListener?.onAdClicked()

                val zzdgnImpl: zzdgn? = adOverlay.n0
                zzdgnImpl?.zzdG()

                val activity = adOverlay.d.zzi()

                // The passed context is used unless the metadata's Z flag is set and d yields an
                // activity.
                var overlayContext = context
                val adMetadata = adOverlay.a
                if (adMetadata != null) {
                    val adUnitId = adMetadata.Z
                    if (adUnitId && activity != null) {
                        overlayContext = activity
                    }
                }

                val callingInfo: fb.d_2 = d6.m_2.B.a
                val navigationIntent = adMetadata?.Y
                fb.d_2.N(
                    overlayContext,
                    adMetadata,
                    adOverlay.Y,
                    navigationIntent
                )

                return
            }

            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlay.f0.d)

            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)

            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)

            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val callingInfo: r0_2 = d6.m_2.B.c
            r0_2.p(context, intent)
        }
    }

    /**
     * Variant 20 reads e from a k0_2, 21 casts obj to Boolean, 22 is true only for a map entry
     * under qa.f_2.h whose e is set, 23 negates p8.b_2.f.y, and any other variant returns true.
     */
    final override fun y(
        obj: Any?
    ): Boolean {
        return when (variant) {
            20 -> (obj as k0_2).e
            21 -> obj as Boolean
            22 -> {
                val entry = (obj as Map<*, *>)[qa.f_2.h] as na.b_2?
                entry != null && entry.e
            }
            23 -> !p8.b_2.f.y(obj as na.b_2)
            else -> true
        }
    }
}
