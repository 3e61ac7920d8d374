package connection;

import java.util.ArrayList;

import app.events.DataDispatcher;

/**
 * The screens that watch the raw packets exchanged with the watch (app.commands.CommandListener):
 * DataDispatcher's list, which the BLE event handler walks for each received packet.
 */
public final class CommandListeners {

    public static final ArrayList listeners = DataDispatcher.listeners;

    private CommandListeners() {
    }
}
