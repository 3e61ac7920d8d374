package notify.capture

/** Which of a notification's layouts to read: the normal one, the big one, or the big one when there is one. */
enum class ViewType {
    NORMAL,
    BIG,
    BEST
}
