package callbacks;

import android.content.Context;

/** Receives charger and battery broadcasts from ChargeStateReceiver. */
public interface ServiceCallback {
    void onChargingStateChanged(Context context, boolean plugged);

    void onBatteryChanged(Context context);
}
