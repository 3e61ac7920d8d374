package logging;

/** What an inject.Provider supplies for event logging; the supplied object is an EventLogger. */
public interface EventLoggerProvider {
}
