/*
 * Packs many unrelated callback and helper roles into one class. An integer type, fixed by the
 * constructor, and an untyped delegate decide which interface methods make sense, and most methods
 * cast the delegate to what their role needs. The roles shown include camera characteristic reads,
 * future-completion hooks, ContentInfo forwarding, CoordinatorLayout inset handling, callbacks
 * that drive the language setup activity, and text splitting. For splitting, splitText walks the
 * input once, buffering Chinese and other characters apart. It passes each finished run to
 * splitLatinWords, which does a trie lookup with the delegate as dictionary, or to flushBuilder,
 * which makes word and punctuation pieces.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlin.coroutines.Continuation;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.view.ContentInfo;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.github.houbb.heaven.util.guava.Guavas;
import com.github.houbb.heaven.util.lang.CharUtil;
import com.github.houbb.heaven.util.lang.ObjectUtil;
import com.github.houbb.heaven.util.lang.StringUtil;
import com.github.houbb.nlp.common.dfa.tree.ITrieTreeMap;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.ui.LanguageSetupActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Only the methods that match the role chosen at construction work. Calling another role's method
 * usually fails with ClassCastException when the delegate is cast.
 */
public final class MultiRoleHolder implements p80, InsetsListener, CameraListener, CaptureListener, SetupCallbacks, Transform, fo, ResultMapper, Callback3, SessionCallbacks, ResultListener2, DialogCallbacks {
    // Selects which of the merged roles this instance serves.
    public final int type;
    /**
     * Set once by the constructor. Its run-time class must match what the called method casts it
     * to.
     */
    public final Object delegate;

    /**
     * Type 9 takes ExtraSupportedSurfaceCombinationsQuirk from the shared state, type 24 a new
     * map, and every other type SmallDisplaySizeQuirk.
     */
    public MultiRoleHolder(int type) {
        this.type = type;
        switch (type) {
            case 9:
                this.delegate = ServiceInitializer.sharedState.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                break;
            case 24:
                // Access order (third argument true) moves each entry to the end when it is read,
                // so iteration runs from least to most recently used.
                this.delegate = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                this.delegate = ServiceInitializer.sharedState.get(SmallDisplaySizeQuirk.class);
                break;
        }
    }

    /**
     * Type 11. The delegate is whatever the capabilities hold for
     * CaptureSessionOnClosedNotCalledQuirk, possibly null.
     */
    public MultiRoleHolder(CameraCapabilities2 cameraCapabilities2) {
        this.type = 11;
        this.delegate = (CaptureSessionOnClosedNotCalledQuirk) cameraCapabilities2.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public MultiRoleHolder(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * On API 33 or higher, a non-null dynamic range profiles characteristic is wrapped as a type 6
     * holder. An older API or a missing characteristic gives the shared
     * DynamicRangeSupport.PROFILE_SETTINGS instead, so the result is never null here.
     */
    public static MultiRoleHolder fromCharacteristics(CharacteristicsCache characteristicsCache) {
        MultiRoleHolder multiRoleHolder;
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristicsCache.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                // The condition is passed as true because the SDK check above already guarantees
                // API 33.
                Checks.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", true);
                multiRoleHolder = new MultiRoleHolder(6, new DynamicRangeProfilesImpl(dynamicRangeProfiles));
            } else {
                multiRoleHolder = null;
            }
        } else {
            multiRoleHolder = null;
        }
        if (multiRoleHolder == null) {
            return DynamicRangeSupport.PROFILE_SETTINGS;
        }
        return multiRoleHolder;
    }

    // Emits the buffered non-Chinese text, splitting off every character that is not part of a word.
    public static void flushBuilder(StringBuilder sb, List list) {
        int length = sb.length();
        if (length <= 0) {
            return;
        }
        // A one-character buffer is emitted as is, without being classified, so a lone "," becomes
        // the piece ",".
        if (1 == length) {
            list.add(sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            int i2 = 0;
            while (i2 < sb.length()) {
                char charAt = sb.charAt(i2);
                // Letters, digits and apostrophes extend the current word, so "don't" stays one
                // piece. Any other character ends the word and becomes its own piece. For example,
                // "ab,c!" gives ab, ",", c and "!".
                if (CharUtil.isDigitOrLetter(charAt) || charAt == '\'' || CharUtil.isEnglish(charAt)) {
                    sb2.append(charAt);
                } else {
                    if (sb2.length() > 0) {
                        list.add(sb2.toString());
                        sb2.setLength(0);
                    }
                    list.add(String.valueOf(charAt));
                }
                i2++;
            }
            if (sb2.length() > 0) {
                list.add(sb2.toString());
                sb2.setLength(0);
            }
        }
        // The buffer is emptied so splitText can keep appending to it.
        sb.setLength(0);
    }

    public final long getCurrentValue() {
        // The delegate is a MediaProjectionController. Its generation value is read as a Number
        // and narrowed to long.
        return ((Number) ((MediaProjectionController) this.delegate).generation.getValue()).longValue();
    }

    public final Object map(Object obj) {
        SheetDialogFragment joinResult = (SheetDialogFragment) this.delegate;
        androidx.fragment.app.FragmentActivity componentManager = joinResult.getActivity();
        // Prefers the host activity's registry. When getActivity returns null, requireActivity
        // throws IllegalStateException for a fragment that is not attached.
        return componentManager != null ? componentManager.getActivityResultRegistry() : joinResult.requireActivity().getActivityResultRegistry();
    }

    @Override
    public final void dismiss() {
        ((LanguageSetupActivity) this.delegate).handleDismiss();
    }

    public final float getMaxDigitalZoom() {
        Object characteristic = ((CharacteristicsCache) this.delegate).getCharacteristic(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing value or one below 1.0 falls back to 1.0, so callers get at least 1. For
        // example, 0.5 gives 1.0 and 4.0 gives 4.0.
        if (characteristic == null || ((Float) characteristic).floatValue() < 1.0f) {
            return 1.0f;
        }
        return ((Float) characteristic).floatValue();
    }

    public final Rect getSensorActiveArraySize() {
        Rect rect = (Rect) ((CharacteristicsCache) this.delegate).getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // A missing active-array characteristic throws NullPointerException here rather than
        // returning null.
        Objects.requireNonNull(rect);
        return rect;
    }

    public final void onDismiss() {
    }

    @Override
    public final void onError2(Throwable th) {
        try {
            // Type 17 closes the delegate as an AutoCloseable. Other types close it as a
            // GuardedSession.
            switch (this.type) {
                case 17:
                    ((AutoCloseable) this.delegate).close();
                    return;
                default:
                    ((GuardedSession) this.delegate).close();
                    return;
            }
        } catch (Throwable thrown) {
            // The throw only satisfies the compiler. sneakyThrow never returns, so the original
            // exception leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final void onEvent(CaptureEvent event) {
    }

    @Override
    public final void onResult(Object obj) {
        // Types 17 and 18 ignore the result. Every other type resumes its ContinuationResumer2
        // delegate with obj.
        switch (this.type) {
            case 17:
                return;
            case 18:
                return;
            default:
                ((ContinuationResumer2) this.delegate).resume(obj);
                return;
        }
    }

    @Override
    public final void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override // unnamed.fo
    public final Object d(final eo completer) {
        // Bridges eo to ResultCallback: complete forwards to a, and both fail and setException
        // forward to b, returning its boolean.
        return d(new ResultCallback() {
            @Override
            public boolean complete(Object value) {
                return completer.a(value);
            }

            @Override
            public boolean fail(Throwable error) {
                return completer.b(error);
            }

            @Override
            public boolean setException(Throwable error) {
                return completer.b(error);
            }
        });
    }

    public final Object d(ResultCallback resultCallback) {
        Object nVar;
        boolean z;
        boolean z2;
        // The callback can be installed only once. A second call fails checkState because the
        // field is already set. Type 14 installs on an AbstractFutureBase and names the future in
        // the returned string; other types install on a CombinedListFuture and name this holder.
        switch (this.type) {
            case 14:
                AbstractFutureBase abstractFutureBase = (AbstractFutureBase) this.delegate;
                if (abstractFutureBase.callback == null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                Checks.checkState("The result can only set once!", z2);
                abstractFutureBase.callback = resultCallback;
                nVar = "FutureChain[" + abstractFutureBase + "]";
                break;
            default:
                CombinedListFuture combinedFuture = (CombinedListFuture) this.delegate;
                if (combinedFuture.completer == null) {
                    z = true;
                } else {
                    z = false;
                }
                Checks.checkState("The result can only set once!", z);
                combinedFuture.completer = resultCallback;
                nVar = "ListFuture[" + this + "]";
                break;
        }
        return nVar;
    }

    public final Object awaitValue(long j, Continuation baseContinuation) {
        // Looks for the first generation value that matches an EntryRequest for j. Following the
        // Kotlin coroutine convention, the suspension marker is handed straight back, and Unit is
        // returned when the match is found without suspending.
        Object findFirstMatching = FlowUtilsKt.findFirstMatching(((MediaProjectionController) this.delegate).generation, new EntryRequest(j, null, 1), baseContinuation);
        if (findFirstMatching == ja0.COROUTINE_SUSPENDED) {
            return findFirstMatching;
        }
        return tp3.a;
    }

    @Override
    public final void showDialog(OverlayAlertBuilder overlayAlertBuilder) {
        // Only calls build on the given builder; the delegate is not used.
        overlayAlertBuilder.build();
    }

    @Override
    public final void showError(String str) {
        // The dialog uses the activity as its context, the download-error title and the given
        // message. Its OK button has a null listener, so pressing it just closes the dialog.
        AlertDialog.Builder typedHolder = new AlertDialog.Builder((LanguageSetupActivity) this.delegate);
        typedHolder.setTitle(R.string.lang_download_error_title);
        typedHolder.setMessage(str);
        typedHolder.setPositiveButton(android.R.string.ok, null);
        typedHolder.show();
    }

    @Override
    public final Object get() {
        // Each call makes a new ContextProvider from the Context held by the delegate, a new
        // engine made with 25, a new UptimeClock, 12 and false.
        Context context = (Context) ((ComponentRegistrarDiscovery) this.delegate).holder;
        HunyuanMtModelEngine hunyuanMtModelEngine = new HunyuanMtModelEngine(25);
        com.google.android.datatransport.runtime.time.UptimeClock sampleArrays = new com.google.android.datatransport.runtime.time.UptimeClock();
        return new ContextProvider(context, hunyuanMtModelEngine, sampleArrays, 12, false);
    }

    /**
     * Type 0 role: this accessor and the two below read straight from the wrapped platform
     * ContentInfo.
     */
    @Override
    public final int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public final int j() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public final ClipData l() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public final void showMessage(String str) {
        // Runs the static source holder's messageAction when the holder and the action both exist,
        // then closes the setup activity.
        SourceHolder2 sourceHolder2 = LanguageSetupActivity.sourceHolder;
        if (sourceHolder2 != null) {
            Action action = sourceHolder2.source.messageAction;
            if (action != null) {
                action.run();
            }
        }
        ((LanguageSetupActivity) this.delegate).finish();
    }

    @Override
    public final void showHint(String str) {
        // A null str throws NullPointerException. When the toolbar field is unset, tb1.g is called
        // with the field name and the method does not return normally.
        str.getClass();
        Toolbar toolbar = ((LanguageSetupActivity) this.delegate).toolbar;
        if (toolbar != null) {
            toolbar.setTitle(str);
        } else {
            tb1.g("toolbar");
            throw null;
        }
    }

    @Override
    public final void showWarning(String str) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText((LanguageSetupActivity) this.delegate, str, 1).show();
    }

    @Override
    public final ContentInfo q() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public final void applyTheme(Category2 cursorTarget) {
        // Same steps as showMessage, but runs the source's resultAction before finishing the
        // activity.
        SourceHolder2 sourceHolder2 = LanguageSetupActivity.sourceHolder;
        if (sourceHolder2 != null) {
            Action action = sourceHolder2.source.resultAction;
            if (action != null) {
                action.run();
            }
        }
        ((LanguageSetupActivity) this.delegate).finish();
    }

    @Override
    public final void select(String targetCode) {
        // The chosen target is already saved; the setup screen is done.
        ((LanguageSetupActivity) this.delegate).finish();
    }

    /** The setup screen is built again, so its page shows the languages as they are now. */
    @Override
    public final void refresh() {
        ((LanguageSetupActivity) this.delegate).recreate();
    }

    public final float getScale() {
        // Fixed at 1.0; no delegate is involved.
        return 1.0f;
    }

    @Override
    public final DispatchTarget createView(String str, ActionHandler2 directDismiss) {
        DispatchTarget dispatchTarget;
        // Builds the dialog on a themed copy of the activity's context, with the title str, an
        // empty second text and a Cancel label wired to directDismiss. It posts the dialog to the
        // main thread through an ActionDispatcher of mode 2 and returns it without waiting for the
        // post to run.
        ContextThemeWrapper wrapContextWithTheme = ThemeUtilsKt.wrapContextWithTheme((LanguageSetupActivity) this.delegate);
        dispatchTarget = new DispatchTarget(wrapContextWithTheme, str, "", "Cancel", directDismiss);
        WeakReference weakReference = LorviRixApplication.instance;
        MainThread.post(new ActionDispatcher(2, dispatchTarget));
        return dispatchTarget;
    }

    /** The language setup screen as the model installer's DialogCallbacks: the progress dialog. */
    @Override
    public final DispatchTarget showDialog(String str, ActionDispatcher action) {
        // Built the same way as in createView, with the given ActionDispatcher as the cancel
        // action.
        ContextThemeWrapper wrapContextWithTheme = ThemeUtilsKt.wrapContextWithTheme((LanguageSetupActivity) this.delegate);
        DispatchTarget dispatchTarget = new DispatchTarget(wrapContextWithTheme, str, "", "Cancel", action);
        MainThread.post(new ActionDispatcher(2, dispatchTarget));
        return dispatchTarget;
    }

    /** The download error dialog. */
    @Override
    public final void onAccepted(String str) {
        showError(str);
    }

    /** A long toast. */
    @Override
    public final void onRejected(String str) {
        showWarning(str);
    }

    @Override
    public final String toString() {
        // Only type 0 prints its ContentInfo inside ContentInfoCompat{...}. Other types use
        // Object's default form.
        switch (this.type) {
            case 0:
                return "ContentInfoCompat{" + ((ContentInfo) this.delegate) + "}";
            default:
                return super.toString();
        }
    }

    public final void refreshLayout() {
        ((ComponentManager) this.delegate).container.refresh();
    }

    // Greedy longest-match lookup of the buffered characters in the trie; unmatched characters are emitted alone.
    public final void splitLatinWords(StringBuilder sb, List list) {
        Map nodes;
        if (sb.length() <= 0) {
            return;
        }
        String sb2 = sb.toString();
        List newArrayList = Guavas.newArrayList();
        int length = sb2.length();
        int i = 0;
        while (i < length) {
            // The walk restarts from the root map at every start position i.
            ITrieTreeMap trieDictionary = (ITrieTreeMap) this.delegate;
            nodes = trieDictionary.getTrieTreeMap();
            int longestMatch = 0;
            int i2 = 0;
            // Child maps are followed one character at a time until a lookup returns null.
            // longestMatch keeps the deepest depth whose node is marked as a word end. For
            // example, with 中 and 中国 in the dictionary, "中国人" gives 中国 and then 人.
            for (int i3 = i; i3 < sb2.length(); i3++) {
                Map map = (Map) nodes.get(Character.valueOf(sb2.charAt(i3)));
                nodes = map;
                if (!ObjectUtil.isNotNull(map)) {
                    break;
                }
                i2++;
                boolean z;
                if (!ObjectUtil.isNull(nodes)) {
                    Object obj = nodes.get("");
                    if (ObjectUtil.isNull(obj)) {
                        z = false;
                    } else {
                        z = ((Boolean) obj).booleanValue();
                    }
                } else {
                    z = false;
                }
                if (z) {
                    longestMatch = i2;
                }
            }
            if (longestMatch > 0) {
                newArrayList.add(sb2.substring(i, i + longestMatch));
                // Adding longestMatch minus 1 lets the shared i++ below land just past the matched
                // word.
                i += longestMatch - 1;
            } else {
                newArrayList.add(String.valueOf(sb2.charAt(i)));
            }
            i++;
        }
        // Pieces are collected locally, then appended in one step and the buffer is cleared.
        list.addAll(newArrayList);
        sb.setLength(0);
    }

    // Splits text into dictionary words for Chinese runs and word/punctuation pieces for everything else.
    public final List splitText(String str) {
        // Null input gives an empty list. Empty or whitespace-only input comes back unchanged as a
        // single piece.
        if (str == null) {
            return Collections.EMPTY_LIST;
        }
        if (StringUtil.isEmptyTrim(str)) {
            return Collections.singletonList(str);
        }
        List newArrayList = Guavas.newArrayList();
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        // Each character empties the other buffer. A Chinese character flushes the pending
        // non-Chinese run, and any other character flushes the pending Chinese run, so pieces keep
        // input order. For example, "ab中文c" emits ab when 中 arrives and 中文's trie split when c
        // arrives.
        for (char c : str.toCharArray()) {
            if (CharUtil.isChinese(c)) {
                sb.append(c);
                flushBuilder(sb2, newArrayList);
            } else {
                sb2.append(c);
                splitLatinWords(sb, newArrayList);
            }
        }
        // Flushes what the loop left behind. At most one buffer is non-empty here, because the
        // last character emptied the other one.
        splitLatinWords(sb, newArrayList);
        flushBuilder(sb2, newArrayList);
        return newArrayList;
    }

    @Override
    public final ListenableFutureLike apply(Object obj) {
        // Runs the delegate Transform at once and wraps its result in an already-completed future.
        // An exception from apply reaches the caller instead of the future.
        return FutureUtils.immediateFuture(((Transform) this.delegate).apply(obj));
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat insetsCompat = windowInsetsCompat;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // Acts only when the insets differ from the last ones seen, then passes the new insets and
        // the status-bar flag to rf0.b with CoordinatorLayout's field names.
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            rf0.b(coordinatorLayout, CoordinatorLayout.class, "mLastInsets", windowInsetsCompat);
            // The status bar background is wanted only when the top system inset is positive, for
            // example 24 but not 0.
            boolean z = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            rf0.b(coordinatorLayout, CoordinatorLayout.class, "mDrawStatusBarBackground", z);
            // Drawing is skipped only when there is neither a status bar background nor a
            // background drawable.
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!insetsCompat.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = xs3.a;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior() != null && insetsCompat.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout lets the children be measured with the new insets. The insets are returned
            // unchanged.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    /**
     * These typed constructors fix the type themselves: 16 for Bitmap, 8 for TextView, 7 for
     * EditText and 0 for ContentInfo. The Bitmap and ContentInfo ones reject null immediately.
     */
    public MultiRoleHolder(Bitmap bitmap) {
        this.type = 16;
        Objects.requireNonNull(bitmap);
        this.delegate = bitmap;
    }

    public MultiRoleHolder(TextView textView) {
        this.type = 8;
        this.delegate = new TextViewHelper(textView);
    }

    public MultiRoleHolder(EditText editText) {
        this.type = 7;
        this.delegate = new TaggedHolder(editText, 27);
    }

    public MultiRoleHolder(ContentInfo contentInfo) {
        this.type = 0;
        Objects.requireNonNull(contentInfo);
        this.delegate = contentInfo;
    }

    // Rethrows checked exceptions from close() unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails at run time and callers need no throws clause, even
        // for checked exceptions.
        throw (T) thrown;
    }
}
