/*
 * When invoked, looks up a system service from the setup activity. Action 0 yields the Bluetooth
 * adapter, which is null on devices without Bluetooth, and any other action yields the
 * LocationManager.
 */
package app.chronos.callbacks

import android.bluetooth.BluetoothManager
import android.content.Context.BLUETOOTH_SERVICE
import android.content.Context.LOCATION_SERVICE
import android.location.LocationManager
import com.cyrevia.chronos.SetupActivity
import kotlin.jvm.internal.Lambda

/** Returns the Bluetooth adapter (action 0) or the location manager (any other action). */
class SystemServiceGetter(
    @JvmField val activity: SetupActivity,
    @JvmField val action: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (action) {
            0 ->
                (activity.getSystemService(
                        BLUETOOTH_SERVICE)
                        as BluetoothManager)
                    .adapter
            else ->
                activity.getSystemService(LOCATION_SERVICE) as LocationManager
        }
}
