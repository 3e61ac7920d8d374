/*
 * A function object that fetches a system service from the fragment's context on each call. A
 * which of 0 yields the Bluetooth adapter, and any other value yields the LocationManager.
 */
package app.ui

import android.bluetooth.BluetoothManager
import android.location.LocationManager
import com.cyrevia.chronos.fragments.WatchFragment

// Lazily resolves the Bluetooth adapter (which == 0) or the location manager (any other value)
class SystemServiceGetter(val fragment: WatchFragment, val which: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (which) {
            0 -> {
                // requireContext throws if the fragment is not attached. The strings "bluetooth"
                // and "location" are the values of Context.BLUETOOTH_SERVICE and
                // Context.LOCATION_SERVICE.
                val systemService = fragment.requireContext().getSystemService("bluetooth")
                (systemService as BluetoothManager).adapter
            }
            else -> {
                val systemService = fragment.requireContext().getSystemService("location")
                systemService as LocationManager
            }
        }
    }
}
