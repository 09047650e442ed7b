package unnamed

/** Tells whether the words section is still enabled; evaluate gives a Boolean. */
fun interface ClickCheck {
    fun evaluate(): Any?
}
