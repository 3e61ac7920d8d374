/*
 * Frame layout that either strokes a rounded outline or, when no border width is set, fills the
 * rounded shape with the background color. It then clips its own drawing and its children to that
 * same rounded shape.
 */
package ui.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout

class RoundedBorderLayout(context: Context) : FrameLayout(context) {

    var borderWidth: Float = 0F
    var borderColor: Int = BorderDefaults.BORDER_COLOR
    var cornerRadius: Float = 0F
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    override fun draw(canvas: Canvas) {
        // Moving the edges in by half the stroke keeps the stroke inside the view: a width of 4 on
        // a 100-pixel view gives a rectangle from 2 to 98.
        var offset = borderWidth / 2f

        val save = canvas.save()
        val buffer = Path()
        // Set up paint for border or fill
        if (borderWidth > 0) {
            borderPaint.style = Paint.Style.STROKE
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
        } else {
            val bkgdDrawable = background as? ColorDrawable
            borderPaint.color = bkgdDrawable?.color ?: Color.TRANSPARENT
        }
        // Create a rounded rectangle path
        val rectF = RectF(
            offset,
            offset,
            width - offset,
            height - offset
        )
        buffer.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(buffer, borderPaint)
        // Clipping after the outline is drawn keeps the background and children drawn by
        // super.draw inside the rounded shape; restoreToCount then removes the clip.
        canvas.clipPath(buffer)

        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
