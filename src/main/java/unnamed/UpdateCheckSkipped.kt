package unnamed

/**
 * State meaning no check was made: the dictionary is not updatable, has no index URL, or its
 * remote index could not be fetched.
 */
object UpdateCheckSkipped : UpdateState {
    override fun toString(): String = "UpdateCheckSkipped"
}
