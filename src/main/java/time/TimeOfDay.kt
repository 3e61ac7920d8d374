package time

/**
 * An hour and minute of the day (hour, minute, kind): the same pair class as p1.Dimension, whose
 * first value is read as the hour and second as the minute.
 */
typealias TimeOfDay = p1.Dimension
