package app.dashboard;

/** A message sent to the data store's actor; an update (SuspendRunner) carries the completion to answer. */
public interface StoreMessage {
}
