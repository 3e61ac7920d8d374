package app.devices

/**
 * Text facts for a watch model (given by its watch id, or by the text width of its screen): the
 * languages its firmware offers, as names for the language picker and the codes the watch takes.
 */
class TextLayoutHelper(val watchId: Int) {

    /** The languages as parallel lists: names[i] is shown, codes[i] is sent to the watch. */
    class Languages(val names: List<String>, val codes: List<Int>)

    val languages: Languages
        get() = Languages(NAMES, CODES)

    companion object {
        private val NAMES = listOf(
            "English", "中文", "Deutsch", "Español", "Français", "Italiano", "Português",
            "Русский", "日本語", "한국어", "Polski", "Nederlands", "Türkçe", "Українська"
        )
        private val CODES = listOf(1, 0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13)
    }
}
