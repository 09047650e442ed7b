package unnamed

import android.content.Context

/** Start-up step of the model cleanup: hands the app context to [OcrModelManager]. */
object ModelBootstrap {
    @JvmStatic fun prepare(context: Context) {
        OcrModelManager.appContext = context
    }
}
