package scheduling;

import java.util.concurrent.ScheduledFuture;

import app.ui.CallbackDispatcher;

/** Work that schedules itself and returns the scheduled future. */
public interface Schedulable {
    ScheduledFuture schedule(CallbackDispatcher dispatcher);
}
