// Stand-in for ML Kit's internal component that holds the application context, which its component registrar
// builds from the container (the real class ships inside ML Kit's obfuscated internals and can't be had).
package unnamed

import android.content.Context

class ContextComponent(@JvmField val context: Context)
