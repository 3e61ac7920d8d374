package events

/** A message dialog's title and body (MainActivity's pendingMessages hold these). */
typealias Message = watchface.AlertItem
