/*
 * Mutable touch state. Equality compares all three fields, but the hash uses only the two
 * coordinates, so objects that are equal still get the same hash.
 */
package app.watchface

class TouchData {
    @JvmField var isDown: Boolean = false
    @JvmField var touchX: Int = 0
    @JvmField var touchY: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TouchData
        if (isDown != other.isDown) return false
        if (touchX != other.touchX) return false
        return touchY == other.touchY
    }

    // isDown is not part of the hash
    override fun hashCode(): Int = (touchX + 31) * 31 + touchY

    override fun toString(): String = "TouchData($isDown, $touchX, $touchY)"
}
