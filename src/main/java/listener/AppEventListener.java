package listener;

import events.BluetoothEventListener;

/** An activity listening on the event bus (events.EventBus). */
public interface AppEventListener extends BluetoothEventListener {
}
