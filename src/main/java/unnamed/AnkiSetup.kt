package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorvirix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** The prompts that lead to AnkiDroid: get the app from the store, or allow access to it. */
object AnkiSetup {

    /**
     * Offers the store page of AnkiDroid. From an overlay the dialog is attached to [anchor]'s
     * window, since a service context has none of its own.
     */
    @JvmStatic
    @JvmOverloads
    fun showInstallPrompt(context: Context, anchor: View? = null) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.settings_anki_get_app_summary)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val url = context.getString(R.string.anki_play_store_url)
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        val token = anchor?.windowToken
        if (context !is Activity && token != null) {
            dialog.window?.let {
                it.attributes.token = token
                it.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG)
            }
        }
        dialog.show()
    }

    /**
     * [showInstallPrompt] for the capture overlay, which has no activity: the prompt goes out as an
     * overlay alert through [host] on [displayId].
     */
    @JvmStatic
    fun start(context: Context, host: OverlayHost3, windowManager: WindowManager, displayId: Int) {
        val alert = OverlayAlertBuilder(context, host, windowManager, displayId)
        alert.message = context.getString(R.string.settings_anki_get_app_summary)
        OverlayAlertBuilder.addStyledButton(
            alert, context.getString(android.R.string.ok), ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent),
            ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn), null, ey0<Any?> {
                val url = context.getString(R.string.anki_play_store_url)
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }, 8,
        )
        alert.addButton(context.getString(R.string.btn_cancel), null)
        alert.showAsOverlay()
    }

    /**
     * Opens the field mapping of [model] for cards of [mode] over [fragment], as a card send asks
     * when the note type's fields are not mapped yet; [onSaved] gets the model's id and name.
     */
    @JvmStatic
    fun start(fragment: androidx.fragment.app.Fragment, model: ModelInfo, mode: ResultData, onSaved: Function2<Any?, Any?, Any?>) {
        val dialog = AnkiFieldMappingDialog()
        dialog.arguments = android.os.Bundle().apply {
            putLong("model_id", model.modelId)
            putString("model_name", model.modelName)
            putStringArray("field_names", model.fieldNames.toTypedArray())
            putString("mode", mode.name)
        }
        dialog.selectionCallback = onSaved
        dialog.show(fragment.childFragmentManager, "AnkiFieldMappingDialog")
    }

    /**
     * Fills [container] with a two-way switch, [leftLabel] or [rightLabel], the left one checked when
     * [leftSelected]. A change hands true (left) or false (right) to [onSelect].
     */
    @JvmStatic
    fun setupSegmentedTab(
        container: FrameLayout,
        leftLabel: String,
        rightLabel: String,
        leftSelected: Boolean,
        onSelect: Transformer<Any?, Any?>,
    ) {
        SegmentedControl.build(container, listOf(leftLabel to 0, rightLabel to 1), if (leftSelected) 0 else 1, false) { id ->
            onSelect.transform(id == 0)
            setupSegmentedTab(container, leftLabel, rightLabel, id == 0, onSelect)
        }
    }

    /** [showInstallPrompt] under the name the dictionary lookup calls when AnkiDroid is missing. */
    @JvmStatic
    fun requestSetup(activity: Activity) = showInstallPrompt(activity)

    /** [requestSetup] under the name the text-selection translator calls. */
    @JvmStatic
    fun setUp(activity: Activity) = requestSetup(activity)

    /**
     * Explains why AnkiDroid access is needed, then asks for it through [launcher] or, when none is
     * given, through the activity's result registry. [onGranted] runs once access is granted.
     */
    @JvmStatic
    fun showPermissionPrompt(
        activity: Activity,
        launcher: ActivityResultLauncher<String>?,
        onGranted: () -> Unit,
    ) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.anki_permission_rationale_title)
            .setMessage(R.string.anki_permission_rationale_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (launcher != null) {
                    launcher.launch(AnkiDeckApi.requiredPermissions[0])
                } else if (activity is ComponentActivity) {
                    var registered: ActivityResultLauncher<String>? = null
                    registered = activity.activityResultRegistry.register(
                        "anki_permission", ActivityResultContracts.RequestPermission(),
                    ) { granted ->
                        registered?.unregister()
                        if (granted) {
                            onGranted()
                        } else {
                            Toast.makeText(activity, R.string.anki_permission_denied, Toast.LENGTH_SHORT).show()
                        }
                    }
                    registered.launch(AnkiDeckApi.requiredPermissions[0])
                } else {
                    activity.requestPermissions(AnkiDeckApi.requiredPermissions, 0)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Fills [deckHost] with a review sheet's deck and card type rows, each showing the current
     * choice. A row opens its page through [notifyListSize] (decks) or [showView] (card types) with
     * the callback that takes the choice; the card type is stored here, the deck by its page. After a
     * choice [onDeckSelected] (decks only) and [onAnySelectorOpened] run. The names are read in
     * [scope], and [onAnySelectorOpened] runs once they are shown.
     */
    @JvmStatic
    fun setupDeckPicker(
        context: Context,
        scope: CoroutineScope,
        deckHost: LinearLayout,
        notifyListSize: Transformer<Any?, Any?>,
        showView: Transformer<Any?, Any?>,
        onAnySelectorOpened: () -> Unit,
        onDeckSelected: (Long, String) -> Unit,
    ) {
        val inflater = LayoutInflater.from(context)
        val deckRow = inflater.inflate(R.layout.settings_row_value, deckHost, false)
        deckRow.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.anki_deck_picker_title)
        val deckValue = deckRow.findViewById<TextView>(R.id.tvRowValue)
        val typeRow = inflater.inflate(R.layout.settings_row_value, deckHost, false)
        typeRow.findViewById<TextView>(R.id.tvRowTitle).setText(R.string.anki_card_type_pick_title)
        val typeValue = typeRow.findViewById<TextView>(R.id.tvRowValue)
        deckRow.setOnClickListener {
            notifyListSize.transform(uy0<Any?, Any?, Any?> { deckId, deckName ->
                deckValue.text = (deckName as String).ifBlank { context.getString(R.string.anki_deck_row_empty) }
                onDeckSelected(deckId as Long, deckName)
                onAnySelectorOpened()
            })
        }
        typeRow.setOnClickListener {
            showView.transform(uy0<Any?, Any?, Any?> { modelId, modelName ->
                val settings = AnkiDeckApi(context)
                settings.setAnkiModelId(modelId as Long)
                settings.setAnkiModelName(modelName as String)
                typeValue.text = modelName.ifBlank { context.getString(R.string.anki_card_type_row_empty) }
                onAnySelectorOpened()
            })
        }
        deckHost.addView(deckRow)
        deckHost.addView(typeRow)
        scope.launch {
            val (deckName, modelName) = withContext(Dispatchers.IO) {
                // A deck saved by id alone takes its name from AnkiDroid; with no card type picked the card
                // goes to the app's sentence note type.
                AnkiDeckApi(context).let {
                    it.selectedDeckName().ifBlank {
                        runCatching { AnkiApiContext(context).loadDecks()[it.getDeckId()] as String? }.getOrNull().orEmpty()
                            // kept as the deck's name, which the sheet's subtitle reads (DeckSelectionJob refreshes it so)
                            .also { name -> if (name.isNotEmpty()) it.setDeckName(name) }
                    } to it.getAnkiModelName().ifBlank { NoteTypes.sentenceModel.name }
                }
            }
            deckValue.text = deckName.ifBlank { context.getString(R.string.anki_deck_row_empty) }
            typeValue.text = modelName.ifBlank { context.getString(R.string.anki_card_type_row_empty) }
            onAnySelectorOpened()
        }
    }

    /**
     * Tells the outcome of a card send: a success runs [onSuccess], a failure's message goes out in
     * an alert through [showAlert]; [onDone] runs in every case.
     */
    @JvmStatic
    fun showResult(
        context: Context,
        result: Result,
        showAlert: Transformer<Any?, Any?>,
        onSuccess: ValueSupplier,
        onDone: Supplier<*>,
    ) {
        when (result) {
            is SuccessResult -> onSuccess.invoke()
            is FailedResult2 -> {
                val alert = OverlayAlertBuilder(context)
                // The builder shows message as the heading and title as the text below it.
                alert.message = context.getString(R.string.anki_send_failed_title)
                alert.title = result.message ?: context.getString(result.messageRes)
                alert.addButton(context.getString(android.R.string.ok), null)
                showAlert.transform(alert)
            }
            else -> {}
        }
        onDone.invoke()
    }

    /**
     * Asked by a card send whose note is too large for AnkiDroid as it is: whether to send it
     * simplified. The alert goes out through [showAlert]; true to send.
     */
    @JvmStatic
    suspend fun setupDeck(context: Context, showAlert: Transformer<Any?, Any?>): Boolean =
        confirm(context, showAlert, R.string.anki_confirm_simplified_title, R.string.anki_confirm_simplified_message, R.string.anki_send_simplified)

    /**
     * Asked by a card send whose card type has no field for the definitions: whether to send the
     * card without them. The alert goes out through [showAlert]; true to send.
     */
    @JvmStatic
    suspend fun setupNoteType(context: Context, showAlert: Transformer<Any?, Any?>): Boolean =
        confirm(context, showAlert, R.string.anki_confirm_no_definitions_title, R.string.anki_confirm_no_definitions_message, R.string.anki_send_anyway)

    /** Shows a two-button alert and waits for the answer; true for the send button. */
    private suspend fun confirm(context: Context, showAlert: Transformer<Any?, Any?>, titleRes: Int, messageRes: Int, sendRes: Int): Boolean =
        suspendCancellableCoroutine { cont ->
            val alert = OverlayAlertBuilder(context)
            alert.message = context.getString(titleRes)
            alert.title = context.getString(messageRes)
            OverlayAlertBuilder.addStyledButton(
                alert, context.getString(sendRes), ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent),
                ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn), null, ey0<Any?> { if (cont.isActive) cont.resume(true) }, 8,
            )
            alert.addButton(context.getString(R.string.btn_cancel), Transformer<Any?, Any?> { if (cont.isActive) cont.resume(false) })
            showAlert.transform(alert)
        }
}
