package app.ui;

import events.BluetoothEventListener;

/** Listens to the watch's upload events while a downloaded face is installed (registered on the event bus). */
public interface UploadEventListener extends BluetoothEventListener {
}
