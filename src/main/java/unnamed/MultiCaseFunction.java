/*
 * Packs many unrelated two-argument functions into one class, and the id given at construction
 * picks the branch that invoke runs on every call. The branches build HTML class and style
 * attributes, fold coroutine contexts, write boolean and prompt preferences, and provide small
 * helpers such as max, increment and identity. Arguments arrive untyped and each branch casts them
 * itself, so passing the wrong types for an id fails with ClassCastException.
 */
package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Display;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.AnkiSettingsActivity;

import java.util.ArrayList;
import java.util.Map;

public final class MultiCaseFunction implements uy0 {
    /**
     * Set once in the constructor and never changed. Ids outside 0 to 27, and also 2 and 4, return
     * tp3.a.
     */
    public final int $id;

    public MultiCaseFunction(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            // Builds an HTML attribute fragment. The class may be null, but the style must be
            // non-null because its length is read. For example, ("note", "color:red") gives
            // class="note" style="color:red", and (null, "") gives an empty string.
            case 0:
                String cssClass = (String) obj;
                String inlineStyle = (String) obj2;
                StringBuilder sb = new StringBuilder();
                if (cssClass != null) {
                    sb.append("class=\"");
                    sb.append(cssClass);
                    sb.append("\"");
                    // The separating space is added only when a style attribute will follow the
                    // class attribute.
                    if (inlineStyle.length() > 0) {
                        sb.append(' ');
                    }
                }
                if (inlineStyle.length() > 0) {
                    sb.append("style=\"");
                    sb.append(inlineStyle);
                    sb.append("\"");
                }
                return sb.toString();
            // Works like case 0, except that class names with an entry in HtmlUtils.classAliases
            // become inline style text instead of staying in the class attribute.
            case 1:
                String classAttr = (String) obj;
                String inlineStyle2 = (String) obj2;
                Map aliases = HtmlUtils.classAliases;
                Iterable filteredClasses = null;
                if (classAttr != null) {
                    // Empty pieces returned by wa3.M are dropped, so no blank class name reaches
                    // the output.
                    Iterable parts = wa3.M(classAttr, new char[]{' '});
                    ArrayList nonEmpty = new ArrayList();
                    filteredClasses = nonEmpty;
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            nonEmpty.add(part);
                        }
                    }
                }
                if (filteredClasses == null) {
                    filteredClasses = lp0.a;
                }
                // Classes without an inline-style alias stay in the class attribute
                ArrayList remainingClasses = new ArrayList();
                for (Object cls : filteredClasses) {
                    if (!aliases.containsKey((String) cls)) {
                        remainingClasses.add(cls);
                    }
                }
                // Alias styles are collected in class order, and a class that appears twice adds
                // its alias twice.
                ArrayList arrayList = new ArrayList();
                for (String cls : (Iterable<String>) filteredClasses) {
                    String alias = (String) aliases.get(cls);
                    if (alias != null) {
                        arrayList.add(alias);
                    }
                }
                // Alias styles are joined through x30.I with an empty separator, and the caller's
                // inline style goes after them. For example, if "b" were aliased to
                // "font-weight:bold;", class "b x" with style "color:red" gives class="x"
                // style="font-weight:bold;color:red".
                String style = x30.I(arrayList, "", null, null, null, 62).concat(inlineStyle2);
                StringBuilder sb2 = new StringBuilder();
                // When every class was aliased away, the class attribute is left out entirely
                // instead of being written as class="".
                if (!remainingClasses.isEmpty()) {
                    sb2.append("class=\"");
                    sb2.append(x30.I(remainingClasses, " ", null, null, null, 62));
                    sb2.append("\"");
                    if (style.length() > 0) {
                        sb2.append(' ');
                    }
                }
                if (style.length() > 0) {
                    sb2.append("style=\"");
                    sb2.append(style);
                    sb2.append("\"");
                }
                return sb2.toString();
            case 2:
                return tp3.a;
            case 3:
                int i = AnkiSettingsActivity.J;
                return tp3.a;
            case 4:
                return tp3.a;
            // Fold step that renders a context as text. The first element is written bare and
            // later ones follow ", ". For example, "" with A gives "A", and then B gives "A, B".
            case 5:
                String acc = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            // Fold step that adds one element to a context. An element with the same key is
            // replaced, and a ContinuationInterceptor ends up as the outermost entry.
            case 6:
                CoroutineContext plus = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                CoroutineContext result2 = element2;
                // Removing the element's key first means that adding an element already present
                // replaces it instead of duplicating it.
                CoroutineContext coroutineContext3 = plus.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // When nothing else remains, the result is the element alone.
                if (coroutineContext3 != emptyCoroutineContext) {
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) coroutineContext3.get(key);
                    if (interceptor == null) {
                        result2 = new CombinedContext(coroutineContext3, element2);
                    } else {
                        // The interceptor is taken out of the remainder so it can be added back as
                        // the outermost entry.
                        CoroutineContext left = coroutineContext3.minusKey(key);
                        // When the interceptor was the only other entry, the result is the element
                        // followed by the interceptor.
                        if (left == emptyCoroutineContext) {
                            result2 = new CombinedContext(result2, interceptor);
                        } else {
                            result2 = new CombinedContext(new CombinedContext(left, element2), interceptor);
                        }
                    }
                }
                return result2;
            case 7:
                // Unboxes and then reboxes the value, so a non-Boolean argument throws
                // ClassCastException and null throws NullPointerException.
                boolean value = ((Boolean) obj).booleanValue();
                return Boolean.valueOf(value);
            case 8:
                // Cases 8 and 9 both add the element with CoroutineContext.plus.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 9:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 10:
                Context baseContext = (Context) obj;
                Display display = (Display) obj2;
                // The display context is created first and the theme wrapper is applied to it, so
                // its resources match the given display.
                Context displayContext = ThemeUtilsKt.wrapContextWithTheme(baseContext.createDisplayContext(display));
                return displayContext;
            case 11:
                return "";
            case 12:
                // Cases 12 to 16 each store one boolean flag under a fixed preference key, using a
                // new AppSettings built from the given context.
                Context context = (Context) obj;
                boolean qwenEnabled = ((Boolean) obj2).booleanValue();
                FormatUtils.putBooleanPref(new AppSettings(context).prefs, "qwen_mnn_enabled", qwenEnabled);
                return tp3.a;
            case 13:
                Context context2 = (Context) obj;
                boolean hymt2Enabled = ((Boolean) obj2).booleanValue();
                FormatUtils.putBooleanPref(new AppSettings(context2).prefs, "hymt2_enabled", hymt2Enabled);
                return tp3.a;
            case 14:
                Context context3 = (Context) obj;
                boolean qwen35Enabled = ((Boolean) obj2).booleanValue();
                FormatUtils.putBooleanPref(new AppSettings(context3).prefs, "qwen35_mnn_2b_enabled", qwen35Enabled);
                return tp3.a;
            case 15:
                Context context4 = (Context) obj;
                boolean gemmaEnabled = ((Boolean) obj2).booleanValue();
                FormatUtils.putBooleanPref(new AppSettings(context4).prefs, "gemma_e2b_enabled", gemmaEnabled);
                return tp3.a;
            case 16:
                Context context5 = (Context) obj;
                boolean hymtEnabled = ((Boolean) obj2).booleanValue();
                FormatUtils.putBooleanPref(new AppSettings(context5).prefs, "hymt_enabled", hymtEnabled);
                return tp3.a;
            case 17:
                return new qf2(0, 0);
            case 18:
                // Returns the larger value as a boxed Long. A null argument throws
                // NullPointerException when it is unboxed.
                Long left2 = (Long) obj;
                Long right = (Long) obj2;
                return Math.max(left2.longValue(), right.longValue());
            case 19:
                Context context6 = (Context) obj;
                Uri uri = (Uri) obj2;
                return UprightImageDecoder.decodeUpright(context6, uri, 2560);
            case 20:
                // Returns an empty string when there is no capture service, its recorder isn't
                // ready, the queue is off, or building the context throws. Otherwise it returns
                // the dialogue context for the text and prefix, stamped with the current time.
                String text = (String) obj;
                String prefix = (String) obj2;
                String contextBlock = "";
                CaptureService captureServiceInstance = CaptureService.instance;
                // The static instance is read once into a local, so it cannot change between the
                // null check and the call.
                TranslationRecorder recorder = captureServiceInstance == null ? null : captureServiceInstance.recorderIfReady();
                if (recorder != null) {
                    try {
                        if (recorder.settings.isQueueEnabled()) {
                            contextBlock = recorder.pendingQueue.buildDialogueContext(text, System.currentTimeMillis(), prefix);
                        }
                    } catch (Exception e) {
                        LogHelper.log("contextBlockFor failed: ", e.getMessage(), "TranslationLogRecorder");
                    }
                }
                return contextBlock;
            case 21:
                // Cases 21 to 23 each write one prompt. A null prompt removes the key, and any
                // other value overwrites it. apply writes the change to disk asynchronously.
                AppSettings edit = (AppSettings) obj;
                String systemPrompt = (String) obj2;
                SharedPreferences.Editor editor = edit.prefs.edit();
                if (systemPrompt == null) {
                    editor.remove("llm_system_prompt");
                } else {
                    editor.putString("llm_system_prompt", systemPrompt);
                }
                editor.apply();
                return tp3.a;
            case 22:
                AppSettings edit2 = (AppSettings) obj;
                String translationPrompt = (String) obj2;
                SharedPreferences.Editor editor2 = edit2.prefs.edit();
                if (translationPrompt == null) {
                    editor2.remove("llm_translation_prompt");
                } else {
                    editor2.putString("llm_translation_prompt", translationPrompt);
                }
                editor2.apply();
                return tp3.a;
            case 23:
                AppSettings edit3 = (AppSettings) obj;
                String batchPrompt = (String) obj2;
                SharedPreferences.Editor editor3 = edit3.prefs.edit();
                if (batchPrompt == null) {
                    editor3.remove("llm_batch_prompt");
                } else {
                    editor3.putString("llm_batch_prompt", batchPrompt);
                }
                editor3.apply();
                return tp3.a;
            case 24:
                // Integer overflow wraps, so MAX_VALUE becomes MIN_VALUE.
                int count = ((Integer) obj).intValue();
                return Integer.valueOf(count + 1);
            case 25:
                return obj;
            case 26:
                // Only null passes. Any non-null argument goes to
                // ThrowHelper.throwClassCastException.
                if (obj != null) {
                    ThrowHelper.throwClassCastException();
                }
                return null;
            case 27:
                // A non-tg3 argument throws ClassCastException here, and null passes through
                // unchanged.
                tg3 state = (tg3) obj;
                return state;
            default:
                return tp3.a;
        }
    }
}
