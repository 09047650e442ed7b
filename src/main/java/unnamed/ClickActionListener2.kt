/*
 * Routes a click to one of many screens, dialogs and controllers, chosen by the integer actionId
 * that is fixed at construction. In each branch, target is cast to the type that branch expects,
 * so a mismatched pair throws ClassCastException only when the click happens. Most branches finish
 * an activity, close a dialog or run a stored callback. The larger branches clear a screenshot
 * crop and notify listeners, re-submit edited source text for translation, choose between delete,
 * retry and toggle on a download row, and ask the system to add a quick settings tile. Any
 * actionId outside 0 to 28 falls to the section header branch.
 */
package unnamed

import android.app.Activity
import android.app.StatusBarManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lorvirix.LorviRixTileService
import com.lorvirix.R
import com.lorvirix.model.TextSegments
import com.lorvirix.ui.AddOnlineServiceActivity
import com.lorvirix.ui.AudioSourcePickerActivity
import com.lorvirix.ui.HotkeysSettingsActivity
import com.lorvirix.ui.IconGesturesSettingsActivity
import com.lorvirix.ui.KeepRunningActivity
import com.lorvirix.ui.LanguageSetupActivity
import com.lorvirix.ui.LlmModelPickerActivity
import com.lorvirix.ui.PtCloudTermsActivity
import com.lorvirix.ui.SectionHeaderRow
import unnamed.DispatchingConsumer as ConsumerAction

// Shared click listener; actionId selects which target and action the click is routed to.
class ClickActionListener2(
    val actionId: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Branches are chosen by actionId alone; no branch reads the clicked view.
     */
    override fun onClick(view: View) {
        // This is the dismiss reason that branches 22 and 23 pass on, so every click here counts
        // as a user dismissal.
        val dismissReason = DismissReason.USER
        when (actionId) {
            0 -> {
                val activity = target as AddOnlineServiceActivity
                val n = AddOnlineServiceActivity.services
                activity.finish()
            }

            1 -> {
                val panel = target as ActionPanel
                panel.sink.close()
            }

            2 -> {
                val dialog = target as CardTypePickerDialog
                // The dialog branches 2, 4, 5 and 6 all close with the same two false flags.
                dialog.close(false, false)
            }

            3 -> {
                val dialogFunc = target as ActionDialog
                dialogFunc.callbacks.run()
            }

            4 -> {
                val dialog = target as ContentSourcePickerDialog
                dialog.close(false, false)
            }

            5 -> {
                val dialog = target as AnkiDeckPickerDialog
                dialog.close(false, false)
            }

            6 -> {
                val dialog = target as SettingsDialog
                dialog.close(false, false)
            }

            7 -> {
                val v = target as ScreenshotCropSession
                val extras = v.extras
                // The branch acts only while a crop is present, so a second click does nothing and
                // the listeners fire once per removal.
                if (v.cropState != null) {
                    v.cropState = null
                    // The extras are updated before any listener runs, so each listener sees
                    // screenshot_removed set and screenshot_crop gone.
                    extras.putBoolean("screenshot_removed", true)
                    extras.remove("screenshot_crop")
                    // Each listener receives the session object itself after its state has
                    // changed.
                    for (listener in CollectionUtils.toList(v.listeners)) {
                        (listener as Transformer<*, *>).transform(v)
                    }
                }
            }

            8 -> {
                val activity = target as AudioSourcePickerActivity
                val n2 = AudioSourcePickerActivity.REQUEST_CODE
                activity.finish()
            }

            9 -> {
                val dialogFunc2 = target as CameraActionTask
                dialogFunc2.run()
            }

            10 -> {
                val controller = target as CapturePillController
                val context: Context = controller.context
                val editorEdit: EditText = controller.sourceEditText
                // A null editable yields an empty string, which the blank check below then
                // rejects.
                val text = editorEdit.text?.toString().orEmpty()
                val imm = context.getSystemService(InputMethodManager::class.java)
                // The keyboard is hidden using the edit field's window token before the edit panel
                // is hidden.
                imm?.hideSoftInputFromWindow(editorEdit.windowToken, 0)
                controller.sourceEditPanel.visibility = View.GONE
                // When a gamepad navigator is attached, focus moves to the root view so it is not
                // left on the hidden edit panel.
                if (controller.gamepadNavigator != null) {
                    controller.rootView.requestFocus()
                }
                controller.updateInputState()
                val result = controller.currentResult
                if (result != null) {
                    // Re-translation runs only when the edited text is non-blank and differs from
                    // the current original. For example, unchanged text or text that is only
                    // spaces just closes the editor.
                    if (!StringUtils.isBlank(text) && text != result.originalText) {
                        val km = controller.resultCards
                        // Without result cards there is nowhere to show progress, so nothing is
                        // re-run.
                        if (km != null) {
                            // The running session and job are stopped and cleared, and the current
                            // state is cleared, before the new result is installed.
                            controller.sessionJob?.cancel(null)
                            controller.session?.finish()
                            controller.session = null
                            controller.sessionJob = null
                            controller.clearCurrent()
                            // The copy keeps the remaining fields of the old result, including
                            // langContext, but replaces the text and segments with the edited text
                            // and sets the third argument to empty. It also drops the backend
                            // name, OCR provenance, pending translation, group texts and
                            // screenshot path.
                            val result1 = result.copy(
                                text,
                                TextSegments.ofText(text),
                                "",
                                backendDisplayName = null,
                                ocrProvenance = null,
                                pendingTranslation = null,
                                groupTexts = null,
                                screenshotPath = null
                            )
                            controller.currentResult = result1
                            // A dictionary lookup for the new text is queued separately from the
                            // translation launched below.
                            controller.dictionaryRequests.submit(
                                TranslationServicesLauncher.buildDictionaryRequest(
                                    result1.originalText,
                                    result1.langContext
                                )
                            )
                            controller.lastPendingTranslation = null
                            controller.resetCapture()
                            controller.updateOverlayState()
                            // The counter is incremented first and the new value is passed to the
                            // coroutine. For example, a counter at 4 tags this translation as 5.
                            val i = ++controller.translationCounter
                            km.setOriginalSegments(result1.segments)
                            km.showTranslating()
                            val sz = controller.shareHelper
                            val applicationContext = context.applicationContext
                            sz.load(applicationContext, text)
                            // The translation runs in the controller's scope, and the lambda
                            // receives the controller, the edited text, the counter value and the
                            // new result.
                            CoroutineBuilders.launch(
                                controller.scope,
                                null,
                                null,
                                DispatchingSuspendLambda(controller, text, i, result1) as Function2<Any?, Any?, Any?>,
                                3
                            )
                        }
                    }
                }
            }

            11 -> {
                val lh = target as DetachedWindow
                val e = lh.overlayHost
                val b1 = lh.windowId
                // Plain capture is started on the overlay host before the popup for this windowId
                // is closed.
                e.startPlainCapture()
                PopupController2.close(e.target as PopupController2, b1)
            }

            12 -> {
                val oh = target as ActionBarView
                val g = oh.onMoreClick
                // The more-click callback is optional, and a null callback makes the click a
                // no-op.
                if (g != null) {
                    g.transform(oh)
                }
            }

            13 -> {
                val cl = target as DownloadRowHolder
                // The states are checked in order: an enabled row deletes, a downloaded row
                // retries, and any other row toggles. The status is rebound after whichever action
                // ran.
                if (cl.enabledState.run() as Boolean) {
                    cl.onDelete.run()
                } else if (cl.downloadedState.run() as Boolean) {
                    cl.onRetry.run()
                } else {
                    cl.onToggle.run()
                }
                cl.bindStatus()
            }

            14 -> {
                val v = target as HotkeySetupDialogFragment
                // The flag is cleared before closing, so the close does not count as a
                // confirmation.
                v.confirmed = false
                v.close(false, false)
            }

            15 -> {
                val context = target as HotkeysSettingsActivity
                val n3 = HotkeysSettingsActivity.DEFAULT_MODE
                // requestAddTileService exists only from API 33, so on older devices the click
                // does nothing.
                if (Build.VERSION.SDK_INT < 33) return
                // This runnable is wrapped below in a Consumer that receives the system's Int
                // result for the tile request.
                val k = SwitchRunnable(20, context)
                val systemService = context.getSystemService(StatusBarManager::class.java)
                // If the StatusBarManager service is unavailable, no request is made.
                if (systemService != null) {
                    val name = ComponentName(context, LorviRixTileService::class.java)
                    val icon = Icon.createWithResource(context, R.drawable.ic_qs_tile)
                    // The request names the tile service component and supplies its label and
                    // icon, and the result callback runs on the main executor.
                    systemService.requestAddTileService(
                        name,
                        context.getString(R.string.tile_label),
                        icon,
                        context.mainExecutor,
                        ConsumerAction(3, k) as java.util.function.Consumer<Int>
                    )
                }
            }

            16 -> {
                val activity = target as IconGesturesSettingsActivity
                val n4 = IconGesturesSettingsActivity.DEFAULT_MODE
                activity.confirmClose()
            }

            17 -> {
                val activity = target as KeepRunningActivity
                val n5 = KeepRunningActivity.DEFAULT_MODE
                // Log export is launched in the activity's lifecycle scope, so it is tied to that
                // activity's lifecycle.
                CoroutineBuilders.launch(
                    LifecycleScopes.of(activity),
                    null,
                    null,
                    LogExportContinuation(activity, null, 0) as Function2<Any?, Any?, Any?>,
                    3
                )
            }

            18 -> {
                val dialogFunc3 = target as LanguageRow
                dialogFunc3.onSelect.invoke()
            }

            19 -> {
                val activity = target as LanguageSetupActivity
                val w = LanguageSetupActivity.sourceHolder
                activity.finish()
            }

            20 -> {
                val activity = target as LlmModelPickerActivity
                val n6 = LlmModelPickerActivity.RESULT_CODE
                activity.finish()
            }

            21 -> {
                // AddOnlineServiceActivity is started from the section's owning activity, using
                // that activity as the context.
                val activity: Activity =
                    (target as OnlineServicesSection).activity
                activity.startActivity(
                    Intent(
                        activity,
                        AddOnlineServiceActivity::class.java
                    )
                )
            }

            22 -> {
                val onDismiss = target as OverlayPopup
                onDismiss.onDismiss(dismissReason)
            }

            23 -> {
                val dispatchFunc = target as DispatchTarget
                dispatchFunc.dispatch(dismissReason)
            }

            24 -> {
                val td = target as FocusNavigator2
                // With one item or none the navigator closes, and otherwise it advances. For
                // example, 3 items advance and 1 item closes.
                if (td.items.size <= 1) {
                    td.close()
                } else {
                    td.advance()
                }
            }

            25 -> {
                val playFunc = target as TtsPlaybackParams
                playFunc.play()
            }

            26 -> {
                val localPopupController = target as PopupController
                localPopupController.dismiss()
            }

            27 -> {
                val activity = target as PtCloudTermsActivity
                val n7 = PtCloudTermsActivity.ZERO
                activity.finish()
            }

            28 -> {
                val on = target as OverlayLabel
                // The label's style transformer is applied to the label itself.
                on.style.transform(on)
            }

            else -> {
                // The default branch catches every unmatched actionId and treats target as a
                // section header row.
                val row = target as SectionHeaderRow
                val c = row.onMoreClick
                if (c != null) {
                    // As in branch 12, a null callback makes the click a no-op.
                    c.transform(row)
                }
            }
        }
    }
}
