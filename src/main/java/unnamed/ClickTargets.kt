package unnamed

import androidx.fragment.app.DialogFragment

/** A panel of actions; its close control closes what the panel feeds. */
class ActionPanel(@JvmField val sink: AutoCloseable)

/** A dialog whose button runs the given callbacks. */
class ActionDialog(@JvmField val callbacks: Runnable)

/** A settings dialog; its close button dismisses it. */
typealias SettingsDialog = DialogFragment
