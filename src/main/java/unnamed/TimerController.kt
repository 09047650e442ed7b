package unnamed

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

/** The sentence-card content of the Anki sheet, as [AnkiReviewSheet] builds it; all of it is [FlushHost]. */
class TimerController(
    context: Context,
    scope: CoroutineScope,
    args: Bundle,
    callbacks: SheetCallbacks,
    initialEntries: List<WordEntry3>,
    screenshotSession: ScreenshotCropSession?,
) : FlushHost(context, scope, args, callbacks, initialEntries, screenshotSession)
