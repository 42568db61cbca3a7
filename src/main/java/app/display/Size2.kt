/*
 * Holds a width and height pair of Coil dimensions with value equality; UNSPECIFIED leaves both
 * sides undefined.
 */
package app.display

import coil.size.Dimension

class Size2(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        val UNSPECIFIED = Size2(
            width = Dimension.Undefined,
            height = Dimension.Undefined
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Multiplying by 31 before adding makes field order count, so swapped width and height
        // usually hash differently, as they compare unequal.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "Size(width=$width, height=$height)"
}
