package unnamed

/** The decompiler's name for kotlin.Pair. */
typealias Tuple2<A, B> = Pair<A, B>
