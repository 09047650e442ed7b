package unnamed

import android.app.Activity

/** Sets up the sentence screen's help dialog: it can be cancelled, and its OK button runs [onClose]. */
object DialogSetup {
    @JvmStatic
    fun configure(builder: OverlayAlertBuilder, host: Activity, onClose: Runnable) {
        builder.cancelable = true
        builder.addButton(host.getString(android.R.string.ok), Transformer<Any?, Any?> {
            onClose.run()
            Unit
        })
    }
}
