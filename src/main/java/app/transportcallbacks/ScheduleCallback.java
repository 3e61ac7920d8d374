package app.transportcallbacks;

/** Told whether scheduling an event worked: null on success, else the error. */
public interface ScheduleCallback {
    void onSchedule(Exception error);
}
