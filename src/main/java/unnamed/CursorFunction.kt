package unnamed

/** A function over the current row of a database cursor (the event store's Function<Cursor, T>). */
fun interface CursorFunction {
    fun apply(o: Any?): Any?
}
