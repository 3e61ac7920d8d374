package bus;

import com.cyrevia.chronos.services.ForegroundService;

import command.WatchCommand;

/** Writes commands to the connected watch through the foreground service. */
public final class CommandSender {
    private CommandSender() {
    }

    /** False when no watch is connected and ready. */
    public static boolean send(WatchCommand command) {
        return ForegroundService.sendData(command.bytes, command.withResponse);
    }
}
