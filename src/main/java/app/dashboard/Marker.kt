package app.dashboard

/** Marks a class as one of the app's shared helper singletons; it has no members. */
interface Marker
