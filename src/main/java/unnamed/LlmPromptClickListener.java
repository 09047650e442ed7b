/*
 * Handles clicks in the prompt editor. Action 0 hands off to the activity's reset handler, and any
 * other action validates the typed prompt, then saves it, warns or refuses. Validation sorts its
 * findings into errors, which block saving, and warnings, which the user can override. The checks
 * depend on the activity's prompt kind: a required placeholder for some kinds, source and target
 * placeholders for non-batch kinds, {N} for batch, tokens that belong only to other kinds, and a
 * 4000-character limit. Every outcome except a clean save is shown through an overlay alert built
 * on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.lorvirix.R;
import com.lorvirix.ui.LlmPromptEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LlmPromptClickListener implements View.OnClickListener {
    public final int action;
    public final LlmPromptEditorActivity activity;

    public LlmPromptClickListener(LlmPromptEditorActivity llmPromptEditorActivity, int i) {
        this.action = i;
        this.activity = llmPromptEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        PromptValidation validation;
        int i = this.action;
        LlmPromptEditorActivity llmPromptEditorActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LlmPromptEditorActivity.CLASS_MARKER;
                llmPromptEditorActivity.onResetClicked();
                return;
            default:
                EditText editText = llmPromptEditorActivity.etPrompt;
                // Both etPrompt and kind must be set before a validating click; a missing one is
                // reported through throwUninitialized.
                if (editText != null) {
                    String obj = editText.getText().toString();
                    List list = PromptTemplates.keywordDescriptions;
                    PromptKind promptKind = llmPromptEditorActivity.kind;
                    if (promptKind == null) {
                        RuntimeChecks.throwUninitialized("kind");
                        throw null;
                    }
                    obj.getClass();
                    // A blank prompt skips every other check and yields a single EmptyPrompt error
                    // with no warnings.
                    if (!StringUtils.isBlank(obj)) {
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        // Ordinal 0 needs no kind-specific placeholder, ordinal 1 requires {text}
                        // and ordinal 2 requires {strings}. A missing required placeholder is an
                        // error. Any other ordinal ends in an assertion failure.
                        int ordinal = promptKind.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                if (!StringUtils.contains(obj, "{text}", false)) {
                                    arrayList.add(MissingTextPlaceholder.INSTANCE);
                                }
                            } else if (ordinal == 2) {
                                if (!StringUtils.contains(obj, "{strings}", false)) {
                                    arrayList.add(MissingStringsPlaceholder.INSTANCE);
                                }
                            } else {
                                ThrowHelper.throwAssertionError();
                                return;
                            }
                        }
                        // Non-batch kinds must name the source and the target, each by either of
                        // two spellings. For example, a prompt holding "{source_code}" and
                        // "{target}" passes both checks. A missing one is only a warning.
                        PromptKind batchKind = PromptKind.BATCH;
                        if (promptKind != batchKind) {
                            if (!StringUtils.contains(obj, "{source}", false) && !StringUtils.contains(obj, "{source_code}", false)) {
                                arrayList2.add(MissingSourcePlaceholder.INSTANCE);
                            }
                            if (!StringUtils.contains(obj, "{target}", false) && !StringUtils.contains(obj, "{target_code}", false)) {
                                arrayList2.add(MissingTargetPlaceholder.INSTANCE);
                            }
                        }
                        if (promptKind == batchKind && !StringUtils.contains(obj, "{N}", false)) {
                            arrayList2.add(MissingCountPlaceholder.INSTANCE);
                        }
                        // Tokens of this kind versus tokens of all kinds; the others' tokens in the prompt give warnings.
                        Iterable list2 = promptKind.keywords;
                        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(list2, 10));
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            arrayList3.add(((KeywordInfo) it.next()).token);
                        }
                        List abstractImmutableList = PromptKind.allKinds;
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it2 = abstractImmutableList.iterator();
                        while (true) {
                            Iterator arrayIndexer = it2;
                            if (!arrayIndexer.hasNext()) {
                                break;
                            }
                            Iterable iterable = ((PromptKind) arrayIndexer.next()).keywords;
                            ArrayList arrayList5 = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
                            Iterator it3 = iterable.iterator();
                            while (it3.hasNext()) {
                                arrayList5.add(((KeywordInfo) it3.next()).token);
                            }
                            CollectionAdds.addAll(arrayList4, arrayList5);
                        }
                        // The set removes duplicates before this kind's tokens are subtracted. A
                        // token shared by several other kinds therefore yields at most one
                        // warning, and a token that also belongs to this kind is never flagged.
                        for (String str : (List<String>) CollectionUtils.minus(CollectionUtils.toList(CollectionUtils.toMutableSet(arrayList4)), CollectionUtils.toSet(arrayList3))) {
                            if (StringUtils.contains(obj, str, false)) {
                                arrayList2.add(new ForeignPlaceholder(str));
                            }
                        }
                        // The limit counts the chars of the raw text: 4001 characters gives a
                        // warning and 4000 does not.
                        if (obj.length() > 4000) {
                            arrayList2.add(PromptTooLong.INSTANCE);
                        }
                        validation = new PromptValidation(arrayList, arrayList2);
                    } else {
                        validation = new PromptValidation(SingletonLists.listOf(EmptyPrompt.INSTANCE), EmptyListHolder.INSTANCE);
                    }
                    Collection errors = validation.errors;
                    Collection warnings = validation.warnings;
                    // Any error blocks saving. The alert lists the errors followed by the
                    // warnings, separated by blank lines, and offers only an OK button.
                    if (!errors.isEmpty()) {
                        OverlayAlertBuilder overlayAlertBuilder = new OverlayAlertBuilder(llmPromptEditorActivity);
                        String string = llmPromptEditorActivity.getString(R.string.llm_prompt_invalid_title);
                        string.getClass();
                        overlayAlertBuilder.title = string;
                        overlayAlertBuilder.message = CollectionUtils.joinToString(CollectionUtils.plus(errors, warnings), "\n\n", null, null, new LlmPromptMessageMapper(llmPromptEditorActivity, 1), 30);
                        String string2 = llmPromptEditorActivity.getString(R.string.btn_ok);
                        string2.getClass();
                        OverlayAlertBuilder.addPlainButton(overlayAlertBuilder, string2, null, 2);
                        overlayAlertBuilder.build();
                        return;
                    }
                    // With no errors and no warnings, the prompt is saved immediately.
                    if (warnings.isEmpty()) {
                        llmPromptEditorActivity.savePrompt(obj);
                        return;
                    }
                    // With warnings only, the user chooses. The themed styled button runs a
                    // DispatchTask3 that holds the activity and the prompt text, and Cancel leaves
                    // the prompt unsaved.
                    OverlayAlertBuilder overlayAlertBuilder2 = new OverlayAlertBuilder(llmPromptEditorActivity);
                    String string3 = llmPromptEditorActivity.getString(R.string.llm_prompt_warning_title);
                    string3.getClass();
                    overlayAlertBuilder2.title = string3;
                    overlayAlertBuilder2.message = CollectionUtils.joinToString(warnings, "\n\n", null, null, new LlmPromptMessageMapper(llmPromptEditorActivity, 1), 30);
                    String string4 = llmPromptEditorActivity.getString(R.string.llm_prompt_save_anyway);
                    string4.getClass();
                    OverlayAlertBuilder.addStyledButton(overlayAlertBuilder2, string4, ThemeUtilsKt.getThemeColor(llmPromptEditorActivity, R.attr.ptWarning), ThemeUtilsKt.getThemeColor(llmPromptEditorActivity, R.attr.ptAccentOn), null, new DispatchTask3(25, llmPromptEditorActivity, obj), 8);
                    String string5 = llmPromptEditorActivity.getString(R.string.btn_cancel);
                    string5.getClass();
                    OverlayAlertBuilder.addPlainButton(overlayAlertBuilder2, string5, null, 2);
                    overlayAlertBuilder2.build();
                    return;
                }
                RuntimeChecks.throwUninitialized("etPrompt");
                throw null;
        }
    }
}
