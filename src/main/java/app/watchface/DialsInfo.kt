package app.watchface

import android.graphics.Bitmap

/**
 * One weekday's dial on the Dials screen: weekday number (Calendar.DAY_OF_WEEK, 1..7), whether
 * its preview (n.png) and its binary (n.bin) are saved under filesDir/daily_dials, the preview
 * bitmap, the weekday name as title and the binary's size in bytes (null without a binary).
 */
class DialsInfo(
    @JvmField var number: Int,
    @JvmField var installed: Boolean,
    @JvmField var saved: Boolean,
    @JvmField var preview: Bitmap?,
    @JvmField var title: String,
    @JvmField var data: Long?
)
