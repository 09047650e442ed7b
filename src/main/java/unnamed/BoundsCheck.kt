package unnamed

/**
 * Compares a child's start and end with the parent's. flags holds one 3-bit group per pair
 * (child start/parent start, child start/parent end, child end/parent start, child end/parent end,
 * 4 bits apart); in each group bit 1 allows greater, bit 2 equal and bit 4 less. A pair whose
 * group is empty is not checked.
 */
class BoundsCheck(@JvmField val kind: Int) {
    @JvmField var flags: Int = 0
    @JvmField var parentStart: Int = 0
    @JvmField var parentEnd: Int = 0
    @JvmField var childStart: Int = 0
    @JvmField var childEnd: Int = 0

    fun boundsMatch(): Boolean {
        if (flags and 0x7 != 0 && flags and compare(childStart, parentStart) == 0) return false
        if (flags and 0x70 != 0 && flags and (compare(childStart, parentEnd) shl 4) == 0) return false
        if (flags and 0x700 != 0 && flags and (compare(childEnd, parentStart) shl 8) == 0) return false
        if (flags and 0x7000 != 0 && flags and (compare(childEnd, parentEnd) shl 12) == 0) return false
        return true
    }

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4
}
