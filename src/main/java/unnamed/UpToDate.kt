package unnamed

/** State meaning the installed dictionary has the remote revision and is installed. */
object UpToDate : UpdateState {
    override fun toString(): String = "UpToDate"
}
