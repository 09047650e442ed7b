package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvirix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

/**
 * The list's loading job (SuspendCoroutineBody case 0, launched by createLoadingView): AnkiDroid's
 * note types are read off the main thread and shown in place of the loading text, the saved one
 * marked. A picked one is saved as the card type, then the list's listener gets the current type.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadCardTypes(list: TranslationController, container: LinearLayout) {
    val context = list.context as Context
    val models = withContext(Dispatchers.IO) { AnkiApiContext(context).listModels() }
    if (models.isEmpty()) {
        (container.getChildAt(0) as TextView).setText(R.string.anki_card_type_row_empty)
        return
    }
    val settings = AnkiDeckApi(context)
    val selected = settings.selectedModelId()
    val options = models.map { model ->
        CardTypeOption(model.modelName, null, model.modelId == selected, Runnable {
            settings.setSelectedModelId(model.modelId)
            settings.setSelectedModelName(model.modelName)
            (list.pendingQueue as Function2<Any?, Any?, Any?>).invoke((list.lifecycleGroups as Function0<Any?>).invoke(), false)
        })
    }
    container.removeAllViews()
    list.addCardTypeGroup(container, context.getString(R.string.anki_card_type_pick_title), options)
}
