/*
 * Gathers unrelated helpers in one class that implements several callback interfaces. It builds
 * components from a context, summarises text preferences, filters result bundles in a task chain,
 * sets card padding from elevation, and logs under one fixed tag depending on level. The companion
 * holds static helpers: one runs collected clean-up actions, one increments an integer counter
 * stored in a request's binding node, and one splits a byte payload into chunks with headers. The
 * class declares no fields of its own. Debug, verbose and warn all call isLoggable, so changing
 * its threshold changes what each of them emits.
 */
package app.logging

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.b0_2
import androidx.cardview.widget.CardView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.dashboard.Marker
import app.dashboard.SuspendCollectorLambda
import app.dashboard.SuspendFlow
import cards.CardDrawable
import cards.CardMath
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.DashboardFragment
import com.cyrevia.chronos.interfaces.NotificationListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import comparison.ComparisonUtil
import componentimpl.ComponentImpl
import components.Component
import components.ComponentContext
import components.ComponentFactoryProvider
import counters.CounterStore
import events.EventSink
import handlers.Handler
import lifecycle.LifecycleListener
import lookup.ValueLookup
import nodes.Node
import reactive.ReactiveUtils
import app.requests.Request
import state.ServiceState
import kotlin.math.min

class LogHelper() : PreferenceSummary, LifecycleListener, EventSink, ComponentFactoryProvider, Handler,
    SuccessContinuation<Bundle?, Bundle?>, Marker {

    constructor(value: Any?) : this()

    companion object {
        @JvmField
        var instance: LogHelper? = null

        @JvmField
        val INSTANCE_A = LogHelper()

        @JvmField
        val INSTANCE_B = LogHelper()

        @JvmField
        val INSTANCE_C = LogHelper()

        /**
         * Collects clean-up actions through [flow], then runs all of them.
         * If any of them failed, the first failure is re-thrown with the later ones suppressed.
         */
        @JvmStatic
        suspend fun runCleanUps(helper: LogHelper, list: List<Any?>, flow: SuspendFlow) {
            // Filled by the collector passed to flow.update. The loop below then runs each
            // collected action in list order.
            val cleanUps = ArrayList<suspend () -> Unit>()
            flow.update(SuspendCollectorLambda(list, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // The first failure is the one thrown, and later failures are attached to it
                    // as suppressed. For example, failures A then B end as A thrown with B
                    // suppressed.
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            // Thrown only after the loop, so one failing action does not stop the rest.
            failure?.let { throw it }
        }

        @JvmStatic
        fun nextCounter(s: Request): ServiceState {
            val bindingResultEnd = s.bindingResult
            val termVal = bindingResultEnd.binding as Node
            val serviceDefinition = s.serviceDefinition

            // A missing or null value starts the count at 1. Any other value is incremented, so 4
            // becomes 5.
            val current = ValueLookup.convert(termVal.lookup(serviceDefinition).value, Int::class.java) as Int?
            val newValNum = current?.plus(1) ?: 1

            // The new count goes to a CounterStore for the same definition before the binding is
            // rewritten.
            val resultHandler = CounterStore(serviceDefinition)
            resultHandler.accept(newValNum)

            val newVal = ValueLookup.wrap(newValNum)
            ReactiveUtils.requireValid(newVal)

            // The replaced node is stored back, so the state returned below is read from the
            // updated binding rather than built from newValNum.
            bindingResultEnd.binding = (bindingResultEnd.binding as Node).replace(serviceDefinition, ComparisonUtil.toNode(newVal))

            val nextServiceState = (bindingResultEnd.binding as Node).lookup(serviceDefinition)

            return ServiceState(true, nextServiceState)
        }

        @JvmStatic
        fun dashboardScale(): Float = DashboardFragment.averagePercent

        @JvmStatic
        fun enableNotifications() {
            NotificationListener.enabled = true
        }

        /**
         * Splits [payload] into chunks of at most 18 bytes, each prefixed with a two-byte header
         * marking it as the first (4, 1), a middle (4, 2) or the last (4, 3) chunk.
         */
        @JvmStatic
        fun splitIntoChunks(payload: ByteArray): ArrayList<ByteArray> {
            val result = ArrayList<ByteArray>()
            val maxPayloadSize = 18
            val totalPayloadLength = payload.size
            var chunkIndex = 0

            // Steps by 18, so a 40-byte payload gives chunks starting at 0, 18 and 36, with sizes
            // 18, 18 and 4. An empty payload gives an empty list.
            for (i in 0 until totalPayloadLength step maxPayloadSize) {
                val chunkSize = min(maxPayloadSize, totalPayloadLength - i)
                val chunkPayload = payload.copyOfRange(i, i + chunkSize)

                val requestType = when {
                    chunkIndex == 0 -> byteArrayOf(0x04, 0x01)
                    // The bound is the chunk count minus one, which is the last index. For 40
                    // bytes, (40+17)/18 = 3 chunks, so index 1 gets the middle header. A payload
                    // that fits in one chunk gets only the first header (4, 1).
                    chunkIndex in 1 until (totalPayloadLength + maxPayloadSize - 1) / maxPayloadSize - 1 -> byteArrayOf(0x04, 0x02)
                    else -> byteArrayOf(0x04, 0x03)
                }

                // Each entry is the 2-byte header followed by up to 18 payload bytes, so it is at
                // most 20 bytes long.
                result.add(requestType + chunkPayload)
                chunkIndex++
            }

            return result
        }
    }

    /**
     * Builds a new ComponentImpl on every call from the context's four fields.
     */
    override fun create(config: ComponentContext): Component {
        val name = config.name
        val callback = config.callback
        val option = config.option
        val context = config.context
        return ComponentImpl(context, name, callback, option)
    }

    override fun summaryOf(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // Any preference other than EditTextPreference fails the cast. Null or empty text shows
        // the not_set string.
        return if (TextUtils.isEmpty((editTextPreference as EditTextPreference).text)) editTextPreference.context.getString(R.string.not_set) else editTextPreference.text
    }

    /** Levels from WARN upwards are always logged. */
    fun isLoggable(level: Int): Boolean {
        // Levels are android.util.Log constants, where 4 is INFO. Level 4 and above pass without
        // consulting the tag's configured level.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    fun debug(message: String) {
        // 3 is DEBUG, so this logs only when the tag is enabled for DEBUG.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun updateElevation(view: b0_2, elevation: Float) {
        val drawable = view.b as CardDrawable
        val useCompatPadding = (view.c as CardView).useCompatPadding
        val preventCornerOverlap = (view.c as CardView).preventCornerOverlap
        // The drawable is changed and redrawn only when the elevation or either flag differs from
        // what it already holds.
        if (elevation != drawable.padding || drawable.insetForPadding != useCompatPadding || drawable.insetForRadius != preventCornerOverlap) {
            drawable.padding = elevation
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, B receives all zeros. Otherwise it receives values derived from
        // the drawable's current padding and radius.
        if (!(view.c as CardView).useCompatPadding) {
            view.B(0, 0, 0, 0)
        } else {
            val cardDrawable = view.b as CardDrawable
            val padding = cardDrawable.padding
            val radius = cardDrawable.radius
            // With corner-overlap prevention, the part of the radius not covered by the corner
            // factor f is added. For radius 10 and padding 4, this gives (1 - f) * 10 + 4.
            val horizontal = if ((view.c as CardView).preventCornerOverlap) {
                ((1.0 - CardMath.cornerFactor) * radius + padding).toFloat()
            } else {
                padding
            }
            // Rounded up to whole pixels, so 6.2 becomes 7.
            val horizontalPadding = Math.ceil(horizontal.toDouble()).toInt()
            val verticalPadding = Math.ceil(
                CardMath.verticalPadding(padding, radius, (view.c as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            view.B(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }

    override fun onReset() {}

    override fun onEvent(code: Int, payload: Any?) {}

    fun verbose(message: String) {
        // 2 is VERBOSE, which is below the fixed threshold, so this depends on the tag's level.
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun warn(message: String, e: Exception?) {
        // 5 is WARN, which is above the fixed threshold, so this always reaches Log.w together
        // with the exception.
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

    override fun then(result: Bundle?): Task<Bundle?> {
        val bundle = result
        // A bundle with the google.messenger key becomes a null result. Any other bundle,
        // including null, passes through unchanged as an already-completed task.
        return Tasks.forResult(if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }
}
