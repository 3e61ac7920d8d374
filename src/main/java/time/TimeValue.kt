package time

/** An hour and minute of the day, as MainActivity names it. */
typealias TimeValue = TimeOfDay
