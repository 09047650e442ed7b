package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope

/**
 * The card type list of [TranslationController] under the name the card type dialog builds it by:
 * [currentType] is read when the list is drawn, [onSelected] gets the chosen type and whether it
 * adds furigana, [onDismiss] closes the list.
 */
internal class CardTypeListAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val currentType: () -> SelectedType,
    private val onSelected: (SelectedType, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) {
    fun build(parent: ViewGroup): View = TranslationController(
        context,
        scope,
        ey0<SelectedType> { currentType() },
        uy0<Any?, Any?, Unit> { type, furigana -> onSelected(type as SelectedType, furigana as Boolean) },
        object : gy0<Any?, Unit> {
            override fun transform(obj: Any?): Any? = onDismiss()
        },
    ).createLoadingView(parent)
}
