package unnamed

import java.io.File

/** A dictionary release was downloaded and imported over the installed one, into [dir]. */
data class UpdateInstalled(val dir: File)
