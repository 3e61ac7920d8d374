package weather

/**
 * The lowest and highest temperature of one day of the forecast; day is the day of the month.
 */
data class DayRange(val day: Int, val min: Int, val max: Int)
