package unnamed

/** Hands a pack download's byte progress on to the install's [store]. */
class ProgressTransformer(private val store: Transformer<*, *>) : Transformer<Any?, Any?> {
    override fun transform(obj: Any?): Any? {
        store.transform(obj)
        return Unit
    }
}
