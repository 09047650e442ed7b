package unnamed

/** A function over a byte array (the event store's Function<byte[], T>). */
fun interface BytesFunction {
    fun apply(o: Any?): Any?
}
