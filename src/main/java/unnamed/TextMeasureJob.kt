package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint

/** The OCR groups the job lays out readings for. */
private typealias MorphemeResult = OcrGroup

/** The reading boxes placed over a group's lines. */
private val FuriganaBlock.segments: List<TextBox> get() = lines

/**
 * Runs a language engine for the given profile. Selector 0 lays out a list of items with a bold
 * measuring paint and flattens the resulting segments; other selectors analyze a single string.
 */
internal class TextMeasureJob(val lineHeight: Any?, val selector: Int) : vy0 {
    /** The form Java builds it in: the context, an unused continuation, then the selector. */
    constructor(lineHeight: Any?, unused: kotlin.coroutines.Continuation<*>?, selector: Int) : this(lineHeight, selector)


    override suspend fun invoke(input: Any?, profile: LanguageProfile): Any? {
        return when (this.selector) {
            0 -> {
                // Selectors 0 and 1 expect lineHeight to hold a Context; other selectors expect a
                // ContextHolder.
                val context = this.lineHeight as Context
                val engine = LanguageEngineRegistry.engineFor(context, profile)
                val density = context.resources.displayMetrics.density
                val paint = TextPaint()
                paint.typeface = Typeface.DEFAULT_BOLD
                // Stroke width follows screen density: density 2.0 gives 6 pixels.
                paint.strokeWidth = density * 3.0f
                paint.textSize = 100.0f
                val layout = FuriganaAnnotator.measureAll(
                    input as List<MorphemeResult>,
                    engine,
                    paint,
                )
                val options = ArrayList<TextBox>()
                // Flattens every trace's segments into one list, keeping layout order.
                for (trace in layout) {
                    options.addAll(trace.segments)
                }
                options
            }
            1 -> {
                LanguageEngineRegistry.engineFor(this.lineHeight as Context, profile).tokenize(input as String)
            }
            else -> {
                val context = (this.lineHeight as ContextHolder).context
                LanguageEngineRegistry.engineFor(context, profile).tokenize(input as String)
            }
        }
    }
}
