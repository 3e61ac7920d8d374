package events

/** The event that MainActivity receives from the bus: the bus carries WatchEvent. */
typealias AppEvent = app.watchface.WatchEvent
