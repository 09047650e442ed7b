package unnamed

/** The band of a definition row's head in the page, in dp: where it starts and how high it is. */
class HeadPosition(
    @JvmField val key: String,
    @JvmField val start: Int,
    @JvmField val size: Int,
) {
    @JvmField val top: Int = start
    @JvmField val height: Int = size
}
