package handlers

/** Marks a class that handles the Crashlytics-style log levels; it has no members of its own. */
interface Handler
