package unnamed

import android.content.Context

/** How the overlay labels the OCR engine of a result: its shown name and its provenance token. */
object OcrEngineNames {
    fun displayName(engine: EngineBackend, context: Context): String = engine.name

    fun identifier(engine: EngineBackend): String = engine.version
}
