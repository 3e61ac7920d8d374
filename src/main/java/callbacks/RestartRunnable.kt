package callbacks

import com.cyrevia.chronos.services.ForegroundService

/**
 * Runs ten minutes after DialsFragment.applyDailyDial asked for an app restart (restartState 1)
 * because the day's dial could not be sent. If the dial was still not sent by then (the state is
 * still 1 rather than 2), the restart attempt is over and the state goes back to 0, so the next
 * failed dial may ask for a restart again. The kind number names the caller.
 */
class RestartRunnable(private val kind: Int) : Runnable {

    override fun run() {
        if (ForegroundService.restartState == 1) {
            ForegroundService.restartState = 0
        }
    }
}
