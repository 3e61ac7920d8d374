package ble;

import android.os.Handler;

/**
 * What to do with notifications of one characteristic: callback gets each value, posted to
 * handler. BleManager.notificationCallbacks maps characteristics to these.
 */
public final class CharacteristicHandler {
    public final Handler handler;
    public we.b_2 callback;

    public CharacteristicHandler(Handler handler) {
        this.handler = handler;
    }
}
