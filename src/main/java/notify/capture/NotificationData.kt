/*
 * Reads a posted notification into plain fields: title, text, a three-part split of its sub text,
 * and an optional right-side icon thumbnail. The constructor does all the work in a fixed order.
 * It reads the extras strings and splits the sub text. It then rebuilds the notification's
 * RemoteViews, inflates them in the posting package's context and walks the view tree for the
 * icon. Finally it scales that icon to 48x48, packs it to 1 bit per pixel and checksums the result
 * with CRC32. Every field is a public var, so callers can read or overwrite it after construction.
 */
package notify.capture

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.core.view.children
import app.devices.WatchUtilsKt.formatBytes
import logging.LoggerHolder
import java.util.zip.CRC32

class NotificationData(
    val context: Context,
    val notification: StatusBarNotification
) {
    /**
     * Context of the app that posted the notification. Its layout and view IDs belong to that
     * package, so inflation and resource name lookups go through this context rather than through
     * context.
     */
    private val packageContext: Context = context.createPackageContext(notification.packageName, Context.CONTEXT_IGNORE_SECURITY)
    var title: String = ""
    var text: String = ""
    var prefix: String = ""
    var separator: String = ""
    var suffix: String = ""
    var thumbnail: Bitmap? = null
    var checksum: Long = 0
    var iconBits: ByteArray = byteArrayOf()
    /**
     * Stays four 0xFF bytes when there is no thumbnail or when packing fails; otherwise it holds
     * the checksum bytes.
     */
    var iconHash: ByteArray = byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte())
    var hasNavigation: Boolean = false

    /**
     * BIG returns the expanded view even when it is null. BEST falls back to the normal content
     * view when no expanded view exists. NORMAL goes straight to the content view. From Android N
     * on, the views are rebuilt from a builder recovered from the notification instead of read
     * from the notification's own fields.
     */
    private fun getRemoteViews(type: ViewType): RemoteViews? {
        if (type == ViewType.BIG || type == ViewType.BEST) {
            val remoteViews = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Notification.Builder.recoverBuilder(
                    context, notification.notification
                ).createBigContentView()

                else -> notification.notification.bigContentView
            }
            if (remoteViews != null || type == ViewType.BIG) {
                return remoteViews
            }
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Notification.Builder.recoverBuilder(
                context, notification.notification
            ).createContentView()

            else -> notification.notification.contentView
        }
    }
    /**
     * Inflates the RemoteViews layout in the posting package, then reapplies the stored actions to
     * the new tree so its texts and images are filled in. Returns null when there are no views.
     */
    private fun inflateViews(views: RemoteViews?): ViewGroup? {
        views ?: return null
        LoggerHolder.LOG.debug(views)
        val inflater: LayoutInflater = packageContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val vg = inflater.inflate(views.layoutId, null) as ViewGroup? ?: return null
        views.reapply(packageContext, vg)
        LoggerHolder.LOG.debug(vg)
        return vg
    }
    /**
     * Walks the tree depth first. Only views with a positive ID get a resource entry name, and a
     * lookup that fails gives null.
     */
    private fun scanViews(group: ViewGroup) {
        group.children.forEach { view ->
            val name = try {
                if ((view as View).id > 0) packageContext.resources.getResourceEntryName(view.id) else null
            } catch (ex: Exception) {
                null
            }
            LoggerHolder.LOG.debug(view)
            when (view) {
                is Button -> if (name == "dismiss_nav" || name == "action0") {
                    LoggerHolder.LOG.debug(view)
                    // Works like continue: moves on to the next child, so these buttons are only
                    // logged.
                    return@forEach
                }

                is ImageView -> {
                    if (name == "right_icon") {
                        LoggerHolder.LOG.debug(view.hashCode())
                        val drawable = view.drawable
                        if (drawable is BitmapDrawable) {
                            val bm = drawable.bitmap
                            // Each matching right_icon overwrites thumbnail, so the last one found
                            // wins. When the best views are scanned, that is the one from the best
                            // views.
                            thumbnail = bm.copy(bm.config!!, false)
                            LoggerHolder.LOG.debug(view.hashCode(), drawable.hashCode(), thumbnail?.hashCode())
                            LoggerHolder.LOG.debug(thumbnail?.width, thumbnail?.height)
                        }
                    }
                }
                is ViewGroup -> scanViews(view)
                else -> { /* NOP */ }
            }
        }
    }
    init {
        // Missing title, text or sub text are taken as empty strings.
        val extras = notification.notification.extras
        // Only String and SpannableString values are read; any other type, or a missing key, gives
        // an empty string.
        val aTitle = when (val x = extras?.get(Notification.EXTRA_TITLE)) {
            is String -> x
            is SpannableString -> x.toString()
            else -> ""
        }
        val aText = when (val x = extras?.get(Notification.EXTRA_TEXT)) {
            is String -> x
            is SpannableString -> x.toString()
            else -> ""
        }
        val aSnp = when (val x = extras?.get(Notification.EXTRA_SUB_TEXT))  {
            is String -> x
            is SpannableString -> x.toString()
            else -> ""
        }
        // No-break spaces become plain spaces so that the whitespace regex and the split on " x "
        // below can match them.
        title = aTitle.replace("\u00A0", " ")
        text = aText.replace("\u00A0", " ")
        val snp = aSnp.replace("\u00A0", " ")
        prefix = ""
        separator = ""
        suffix = ""
        "\\s+(\\W)\\s+".toRegex().find(snp)?.groups?.get(1)?.value?.let {
            // The regex picks the first non-word character with whitespace on both sides, and the
            // split needs that separator twice to give three fields. Example: "Main St > 2 km >
            // Exit 4" gives prefix "Main St", separator "2 km" and suffix "Exit 4". With only one
            // occurrence the split gives two fields, and all three stay empty.
            val sep = " $it "
            LoggerHolder.LOG.debug(sep)
            val fields = snp.split(sep)
            LoggerHolder.LOG.debug(fields)
            if (fields.size == 3) {
                prefix = fields[0]
                separator = fields[1]
                suffix = fields[2]
            }
        }
        //
        // Scan the normal views, then the best
        // ones if they differ.
        //
        val remoteViews: RemoteViews? = getRemoteViews(ViewType.NORMAL)
        inflateViews(remoteViews)?.let { vg -> scanViews(vg) }
        val bestViews: RemoteViews? = getRemoteViews(ViewType.BEST)
        // The best views are scanned only when they differ from the normal ones. A notification
        // with no expanded view gets its content view back from BEST.
        if (bestViews != remoteViews) {
            inflateViews(bestViews)?.let { vg -> scanViews(vg) }
        }
        // True only when the sub text split into three non-empty parts.
        hasNavigation = prefix != "" && separator != "" && suffix != ""
        try {
            thumbnail?.let {
                // 48x48 gives 2304 pixels, which toBitmapBits packs into 288 bytes.
                val tmp = Bitmap.createScaledBitmap(it, 48, 48, true)
                iconBits = tmp.toBitmapBits()
                LoggerHolder.LOG.trace()
                val crc = CRC32()
                crc.update(iconBits)
                checksum = crc.value
                // Takes the checksum's low four bytes, lowest first: 0x12345678 becomes 78 56 34
                // 12.
                val bytes = ByteArray(4)
                (0..3).forEach { i ->
                    bytes[i] = ((checksum shr i * 8) and 0xFFL).toByte()
                }
                iconHash = bytes
                LoggerHolder.LOG.trace(formatBytes(bytes))
            }
        } catch (ex: Exception) {
            // A failure here is logged and leaves the remaining icon fields at their current
            // values.
            LoggerHolder.LOG.catching()
        }
    }
    override fun toString(): String {
        return buildString {
            append("Navigation(")
            append(title).append(',')
            append(prefix).append(',')
            append(separator).append(',')
            append(suffix).append(',')
            append(text).append(',')
            append("Bitmap(").append(thumbnail != null).append(',')
            append(checksum).append(',')
            append(thumbnail?.width).append('x')
            append(thumbnail?.height)
            append("),")
            append(hasNavigation)
            append(')')
        }
    }

    companion object {
        /**
         * Returns the pixels at 1 bit each, most significant bit first, with rows packed back to
         * back and no padding between them. With width 10, pixel 10 lands in byte 1 at bit 5. A
         * pixel gives 1 only when its luma is above 128, so exactly 128 gives 0.
         */
        fun Bitmap.toBitmapBits(): ByteArray {
            //
            // Convert to a packed 1-bit-per-pixel bitmap
            //
            // First,
            //  transform to grayscale
            //
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            val paint = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(0F)
            paint.colorFilter = ColorMatrixColorFilter(cm)
            canvas.drawBitmap(this, 0F, 0F, paint)
            //
            //  rebuild the bitmap in 16-Bits RGB565 format
            //
            val bmp2 = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.RGB_565)
            val canvas2 = Canvas(bmp2)
            val paint2 = Paint()
            paint2.isAntiAlias = true
            paint2.isDither = true
            paint2.isFilterBitmap = true
            val matrix = Matrix()
            // A scale of 1 keeps the size, so this pass only converts the grayscale copy to
            // RGB_565.
            matrix.postScale(1.0f, 1.0f)
            canvas2.drawBitmap(bmp, matrix, paint2)
            //
            //  re-pack into the 1-Bit-Per-Pixel format
            //
            val width = bmp2.width
            val height = bmp2.height
            val threshold = 128

            val pixels = IntArray(width * height)
            bmp2.getPixels(pixels, 0, width, 0, 0, width, height)

            // Initialize byte array
            val byteDataLength = (pixels.size + 7) / 8 // Round up to the nearest byte
            val byteData = ByteArray(byteDataLength)

            // Iterate through pixels
            var byteIndex = 0
            var bitIndex = 7

            for (pixel in pixels) {
                // Convert pixel to grayscale
                val grayScaleValue = 0.299 * ((pixel shr 16) and 0xFF) + 0.587 * ((pixel shr 8) and 0xFF) + 0.114 * (pixel and 0xFF)

                // Apply thresholding
                val bitValue = if (grayScaleValue > threshold) 1 else 0

                // Set the corresponding bit in the byte array
                byteData[byteIndex] = (byteData[byteIndex].toInt() or (bitValue shl bitIndex)).toByte()

                // Move to the next bit
                bitIndex--

                // Check if we've reached the end of the byte
                if (bitIndex < 0) {
                    byteIndex++
                    bitIndex = 7
                }
            }
            return byteData
        }
    }
}
