package ui.border

import android.graphics.Color

/** Defaults of RoundedBorderLayout. */
object BorderDefaults {
    /** A border drawn before a colour is set is white. */
    const val BORDER_COLOR: Int = Color.WHITE
}
