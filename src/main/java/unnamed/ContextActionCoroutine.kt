package unnamed

import android.content.Context

class ContextActionCoroutine(
    private val variant: Int,
    private val context: Context,
    private val delegate: ViewHostDelegate,
) {
    /** The form the review sheet builds: context and host first, the variant last (the null is an unused completion). */
    constructor(context: Context, delegate: ViewHostDelegate, completion: Any?, variant: Int) : this(variant, context, delegate)

    /**
     * Variant 0 sets up the deck, any other value the note type.
     */
    suspend fun run(): Any? = when (variant) {
        0 -> AnkiSetup.setupDeck(
            context,
            ViewHostTransformer(delegate, 3),
        )
        else -> AnkiSetup.setupNoteType(
            context,
            ViewHostTransformer(delegate, 4),
        )
    }
}
