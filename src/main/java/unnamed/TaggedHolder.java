/*
 * A multi-role holder: one kind tag plus two untyped slots, primary and secondary, serve as camera
 * capture-result decoders, callbacks for a detached translation result window, emoji support for
 * an EditText, rounded seek-bar drawables, camera registries and flow collectors. Each constructor
 * fixes the kind and fills the slots with the objects that role needs. Interface methods cast the
 * slots straight to the types their role expects, so a method called on an instance built for
 * another role fails with a ClassCastException. Only the int constructor, applyStyle and collect
 * branch on kind. Every other method assumes the caller picked a matching instance.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.ClickableTextView;
import com.lorvirix.ui.LanguageSetupActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.Unit;

public class TaggedHolder implements DispatchChannel, OffsetListener, RegionHandler, CaptureResultView, OverlayController3, Callback3, SpanMatcher, ProfileProvider {
    // Role tag: selects which of the merged behaviours this instance serves.
    public final int kind;
    /**
     * First slot. Its runtime type depends on the constructor: a Rect for kind 7, a lock object
     * for kind 19, the EditText for EditText-based kinds, an OverlayDescriptor for kind 25 and a
     * TranslationPanel for kind 12.
     */
    public Object primary;
    /**
     * Second slot. It holds the role's main collaborator, for example the DetachedResultController
     * for kind 25, a CaptureResult for the camera-state getters, or a MultiRoleHolder for EditText
     * kinds other than 27.
     */
    public Object secondary;

    /**
     * Kinds 7, 13 and 19 get preset slot contents here. Any other kind captures the calling
     * thread's Choreographer and Looper, so it must be constructed on a thread that has a Looper,
     * because Choreographer.getInstance throws otherwise.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.primary = new Rect();
                this.secondary = new Rect();
                break;
            case 13:
                // The counter starts at zero and primary stays null for kind 13.
                LongCounter longCounter = new LongCounter();
                longCounter.value = 0L;
                this.secondary = longCounter;
                break;
            case 19:
                // For kind 19, the plain Object is the monitor that snapshotValues and addCameras
                // synchronize on, and the LinkedHashMap is the camera map they guard.
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                new HashSet();
                break;
            default:
                Choreographer choreographer = Choreographer.getInstance();
                this.primary = choreographer;
                this.secondary = Looper.myLooper();
                break;
        }
    }

    /**
     * Builds the action context for a resolved word from the current translation's original text,
     * screenshot path and creation time; the creation time is only kept when it is positive.
     */
    public static final LensActionContext buildHistoryRecord(
            DetachedResultController _this, ResolvedWord result) {
        // currentTranslation may return null when nothing has been translated. The word fields
        // still come from the resolved word, while original text, screenshot path and creation
        // time all become null.
        TranslationResult state = _this.resultPresenter.currentTranslation();
        String word = result.word;
        String reading = result.reading;
        String surface = result.surface;
        com.lorvirix.model.DictionaryEntry selectedEntry = result.entry;
        List entries = result.entries;
        String displayForm = result.lookupForm;
        String displayReading = result.lookupReading;
        return new LensActionContext(
                word, reading, surface, selectedEntry,
                state != null ? state.getOriginalText() : null,
                state != null ? state.getScreenshotPath() : null,
                (state != null && state.getCreatedAtMs() > 0L) ? Long.valueOf(state.getCreatedAtMs()) : null,
                entries, displayForm, displayReading, null, 1024);
    }

    @Override
    public OverlayHost3 getBinding() {
        // Only valid for kind 25, where secondary holds the controller. The controller's callbacks
        // object is returned as the binding.
        return ((DetachedResultController) this.secondary).callbacks;
    }

    @Override
    public void onError2(Throwable error) {
        // primary must be a SurfaceOutConfig here. A CancellationException for target value 2 is
        // logged at debug level only. Any other target or error is logged as a warning with its
        // cause.
        int targets = ((SurfaceOutConfig) this.primary).targets;
        if (targets == 2 && (error instanceof CancellationException)) {
            AppLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
        } else {
            AppLog.warnWithCause("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + SurfaceTargets.describe(targets), error);
        }
    }

    @Override
    public WhiteBalanceState getAwbState() {
        // Decodes the camera2 auto-white-balance state from the capture result. A missing key
        // yields UNKNOWN. Raw values 0 to 3 map in order, so the platform's searching value 1 is
        // reported as METERING. Any other value is logged and also yields UNKNOWN.
        Integer state = (Integer) ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AWB_STATE);
        WhiteBalanceState result = WhiteBalanceState.UNKNOWN;
        if (state == null) {
            return result;
        }
        switch (state.intValue()) {
            case 0:
                result = WhiteBalanceState.INACTIVE;
                break;
            case 1:
                result = WhiteBalanceState.METERING;
                break;
            case 2:
                result = WhiteBalanceState.CONVERGED;
                break;
            case 3:
                result = WhiteBalanceState.LOCKED;
                break;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined awb state: " + state);
                break;
        }
        return result;
    }

    @Override
    public boolean isBusy() {
        // Constant answer; this holder never reports itself as idle.
        return true;
    }

    @Override
    public Point getPosition() {
        // Returns the display size of the controller's themed context, with width as x and height
        // as y.
        DisplayMetrics displayMetrics = ((DetachedResultController) this.secondary).themedContext.getResources().getDisplayMetrics();
        return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public boolean isInside(TextRange range, Rect outSpan) {
        // The int[2] allocated by the kind-12 constructor is reused on each call to receive the
        // view's screen location.
        int[] windowLocation = (int[]) this.secondary;
        ClickableTextView tv = ((TranslationPanel) this.primary).originalText;
        // A hidden view or one not yet laid out has no meaningful geometry, so no rectangle is
        // produced.
        if (!tv.isShown()) {
            return false;
        }
        Layout layout = tv.getLayout();
        if (layout == null) {
            return false;
        }
        int start = range.first;
        // The range is inclusive, so its last index is turned into an exclusive end. For first=3
        // and last=5, start is 3 and end is 6, and end may equal the text length.
        int end = range.last + 1;
        if (start < 0 || end > layout.getText().length()) {
            return false;
        }
        int startLine = layout.getLineForOffset(start);
        float startX = layout.getPrimaryHorizontal(start);
        // Only the first line of the range is measured. If the end offset wraps onto a later line,
        // the rectangle stops at the right edge of the start line.
        float endX = layout.getLineForOffset(end) == startLine
                ? layout.getPrimaryHorizontal(end)
                : layout.getLineRight(startLine);
        // Min and max keep the rectangle ordered for right-to-left text, where the end offset can
        // lie left of the start offset.
        int left = (int) Math.min(startX, endX) + tv.getPaddingLeft();
        int rightEdge = (int) Math.max(startX, endX) + tv.getPaddingLeft();
        // A zero-width span still gets one pixel. For example, left 10 and rightEdge 10 give right
        // 11.
        int right = rightEdge <= left ? left + 1 : rightEdge;
        // Line tops and bottoms are in layout coordinates, so the scroll offset is subtracted and
        // the top padding added to get view-relative values.
        int top = layout.getLineTop(startLine) - tv.getScrollY() + tv.getPaddingTop();
        int bottom = layout.getLineBottom(startLine) - tv.getScrollY() + tv.getPaddingTop();
        if (left >= right || top >= bottom)
            return false;

        tv.getLocationOnScreen(windowLocation);
        int winX = windowLocation[0];
        int winY = windowLocation[1];
        // Adding the view's screen origin turns the view-relative box into screen coordinates for
        // the caller's rect.
        outSpan.set(winX + left, winY + top, winX + right, winY + bottom);
        return true;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) this.secondary;
    }

    @Override
    public void onHidden() {
        DetachedResultController _this = (DetachedResultController) this.secondary;
        // The state store is cleared before the idle status is shown, so the status reflects an
        // empty store.
        _this.stateStore.reset();
        _this.showIdleStatus();
    }

    @Override
    public void setListener(Transformer listener) {
        // The listener travels wrapped in a ListenerAction with code 0 through the overlay
        // descriptor's state dispatch.
        TtsFeedback.dispatchState((OverlayDescriptor) this.primary, new ListenerAction(0, listener));
    }

    @Override
    public void hide() {
        // Uses the overlay descriptor from the kind-25 constructor as the launch context for the
        // translation services screen.
        TranslationServicesLauncher.openTranslationServices((OverlayDescriptor) this.primary);
    }

    @Override
    public WindowManager getWindowManager() {
        return ((DetachedResultController) this.secondary).windowManager;
    }

    @Override
    public int getOrientation() {
        // Returns the controller's requestCode, the same value this class passes as the display id
        // when showing overlays and starting activities.
        return ((DetachedResultController) this.secondary).requestCode;
    }

    @Override
    public void bind(TextRange range) {
        TranslationPanel view = (TranslationPanel) this.primary;
        view.highlightSpan(range);
    }

    @Override
    public boolean matches(CharSequence sourceChars, int start, int end, TextMetadata workspace) {
        // When bit 0x4 of the workspace flags is set, the match is accepted without adding any
        // span.
        boolean matched = (workspace.flags & 0x4) > 0;
        if (matched)
            return true;

        // The spannable is created lazily on the first span. Input that is already Spannable is
        // marked in place; anything else is copied into a new SpannableString. getResult returns
        // this object.
        if (((Spannable) this.primary) == null) {
            this.primary = sourceChars instanceof Spannable ? (Spannable) sourceChars : new SpannableString(sourceChars);
        }

        ((ContextChecks) this.secondary).getClass();
        GlyphSpan descriptor = new GlyphSpan(workspace);

        ((Spannable) this.primary).setSpan(descriptor, start, end, 33);
        return true;
    }

    @Override
    public InputChannel getSettings() {
        // The ExchangeSource built by the kind-29 constructor; getTheme returns the matching sink
        // from the same encoding.
        return (ExchangeSource) this.primary;
    }

    @Override
    public boolean dispatchView(ViewFactory viewId, View view) {
        // Forwards to the controller's state holder when one is set. Returns false when none is
        // set, so callers can tell the view went unhandled.
        ViewCallback callback = ((DetachedResultController) this.secondary).stateHolder;
        if (callback == null)
            return false;

        callback.invoke(viewId, view);
        return true;
    }

    @Override
    public FocusState getAfState() {
        // Decodes the camera2 autofocus state. Raw values 1 and 3 are the passive and active
        // scanning states, and both collapse to SCANNING. A missing key or unknown value yields
        // UNKNOWN, and an unknown value is also logged.
        Integer state = (Integer) ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AF_STATE);
        FocusState result = FocusState.UNKNOWN;
        if (state == null) {
            return result;
        }
        switch (state.intValue()) {
            case 0:
                result = FocusState.INACTIVE;
                break;
            case 1:
            case 3:
                result = FocusState.SCANNING;
                break;
            case 2:
                result = FocusState.PASSIVE_FOCUSED;
                break;
            case 4:
                result = FocusState.LOCKED_FOCUSED;
                break;
            case 5:
                result = FocusState.LOCKED_NOT_FOCUSED;
                break;
            case 6:
                result = FocusState.PASSIVE_NOT_FOCUSED;
                break;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined af state: " + state);
                break;
        }
        return result;
    }

    /**
     * Runs the controller's translate action, the same path release falls back to when a card
     * cannot be exported.
     */
    @Override
    public void show2() {
        ((DetachedResultController) this.secondary).onTranslateClicked();
    }

    /** show2, under the name the detached window's toolbar calls on its page (kind 25). */
    public void handle() {
        show2();
    }

    /** setInteractive, under the name the detached page's language items call it (kind 25). */
    public void setActive(boolean fromSide) {
        setInteractive(fromSide);
    }

    /**
     * Page scroll events are ignored by this role.
     */
    @Override
    public void onScrolled(int position, float offset) {
    }

    @Override
    public void showText(String surface, String reading, String word,
                          String lookupForm, String lookupReading,
                          Explanation2 explanation) {
        // The segmentation settings combine the controller's current engine token, a card target
        // built from the word and its lookup forms, and the explanation. The resulting panel
        // callback carries them along with the current translation.
        DetachedResultController _this = (DetachedResultController) this.secondary;
        TranslationResult state = _this.resultPresenter.currentTranslation();
        SegmentationSettings provenance = Segmentations.withDragTarget(
                _this.statusController.currentEngineToken(null),
                CardTargetBundles.createCardTarget(word, lookupForm, lookupReading),
                explanation);

        int displayId = _this.requestCode;
        String screenshotPath = state != null ? state.getScreenshotPath() : null;
        ResultPanelFunction callback = new ResultPanelFunction(
                surface, reading, word, lookupForm, lookupReading, state, _this, provenance
        );

        // The legacy overlay platform is used when its flag is set or on API levels below 30;
        // otherwise the modern one. Either may return no renderer, and then nothing is shown. The
        // result of tryShow is not checked here.
        PopupController2 platformRenderer = (PlatformFlags.legacyOverlay || Build.VERSION.SDK_INT < 30
                ? LegacyOverlayPlatform.INSTANCE : ModernOverlayPlatform.INSTANCE).renderer();
        if (platformRenderer != null) {
            platformRenderer.tryShow(displayId, screenshotPath, callback);
        }
    }

    @Override
    public void showResult(MagnifierController magnifier, ResolvedLookup preparedLookup) {
        ResolvedWord result = preparedLookup.word;
        // The candidate list decides whether the popup gets a list action: an empty list passes
        // null for it.
        List entries = preparedLookup.candidates();
        DetachedResultController _this = (DetachedResultController) this.secondary;
        // The popup is built from the controller's context, display id and callbacks. Capture task
        // mode 2 and the word-specific task are handed in as its actions.
        new WordLookupPopup(
                _this.appContext,
                _this.requestCode,
                _this.callbacks,
                magnifier,
                null,
                false,
                new CaptureServiceTask(_this, 2),
                new SingleDisplay(_this.requestCode),
                null,
                entries.isEmpty() ? null : new DispatchLambda(11, entries, _this),
                new DispatchTask3(11, result, _this),
                304);
    }

    @Override
    public boolean isShowing() {
        // Reflects the controller's started flag rather than any window state.
        return ((DetachedResultController) this.secondary).started;
    }

    @Override
    public boolean isVisible() {
        // Constant answer, like isBusy, isReady and isAttached.
        return true;
    }

    @Override
    public void update() {
    }

    @Override
    public boolean isViewAccepted(ViewFactory viewId, View view) {
        // Acceptance is the same as dispatching: a view counts as accepted only when the
        // controller has a state holder to receive it.
        return dispatchView(viewId, view);
    }

    public void cancelScheduled() {
        // primary holds the pending scheduled work, if any. Its cancelled flag is raised and its
        // future cancelled with interruption allowed.
        ContextProvider pending = (ContextProvider) this.primary;
        if (pending != null) {
            ((AtomicBoolean) pending.cancelled).set(true);
            ((ScheduledFuture) pending.future).cancel(true);
        }
        // Clearing primary makes a second call a no-op.
        this.primary = null;
    }

    /**
     * Kind 19 only. The values are copied under the same lock addCameras holds, so callers iterate
     * a stable snapshot while the map may change. Iteration follows insertion order.
     */
    public LinkedHashSet snapshotValues() {
        Object lock = this.primary;
        synchronized (lock) {
            LinkedHashSet values = new LinkedHashSet(((LinkedHashMap) this.secondary).values());
            return values;
        }
    }

    @Override
    public CaptureTagKey getProvider() {
        return (CaptureTagKey) this.primary;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number key listeners are returned unchanged, as are listeners already wrapped for emoji.
        // Null stays null, and any other listener gets a new EmojiKeyListener wrapper.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }

        // secondary is the MultiRoleHolder set by the default EditText constructor, and its
        // delegate must be a TaggedHolder.
        TaggedHolder nl = (TaggedHolder) ((MultiRoleHolder) this.secondary).delegate;
        nl.getClass();
        if (keyListener instanceof EmojiKeyListener)
            return keyListener;

        if (keyListener == null)
            return null;

        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }

        return new EmojiKeyListener(keyListener);
    }

    @Override
    public void dismiss() {
        OverlayDescriptor overlayDescriptor = (OverlayDescriptor) this.primary;
        // Dispatches an ActionHandler2 with code 8, which carries the overlay descriptor itself.
        TtsFeedback.dispatchState(overlayDescriptor, new ActionHandler2(8, overlayDescriptor));
    }

    /**
     * Kind 19 only. Camera ids are copied into an ordered set, so duplicates are added once. Each
     * id is mapped to its camera under the map's lock.
     */
    public void addCameras(CameraFactory cameraBindings) throws CameraInitException {
        Object lock = this.primary;
        try {
            synchronized (lock) {
                cameraBindings.getClass();
                LinkedHashSet identifiers = new LinkedHashSet(cameraBindings.cameraIds);
                Iterator iterator = identifiers.iterator();
                while (iterator.hasNext()) {
                    String cameraId = (String) iterator.next();
                    AppLog.debug("CameraRepository", "Added camera: " + cameraId);
                    LinkedHashMap map = (LinkedHashMap) this.secondary;
                    map.put(cameraId, cameraBindings.getCamera(cameraId));
                }
            }
        } catch (CameraLookupException exception) {
            // A lookup failure aborts the loop, but cameras already put into the map stay there.
            // The failure reaches the caller as a CameraInitException.
            throw new CameraInitException(exception);
        }
    }

    /**
     * Kind 0 restyles the seek bar's progress drawables; every other kind reads an emoji-enabled
     * attribute for the EditText in primary.
     */
    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        int role = this.kind;
        boolean z = true;
        switch (role) {
            case 0: {
                AbsSeekBar seekBar = (AbsSeekBar) this.primary;
                // Indices 0 and 1 of the loaded attributes correspond to the two entries of
                // PROGRESS_ATTRS: indeterminate drawable first, progress drawable second.
                ResultDelegate styled = ResultDelegate.create(seekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
                Drawable indeterminateProgress = styled.loadDrawableResource(0);
                if (indeterminateProgress != null) {
                    // An animation is rebuilt frame by frame so each frame can be rounded. Its
                    // one-shot setting and every frame duration are carried over.
                    if (indeterminateProgress instanceof AnimationDrawable) {
                        AnimationDrawable originalAnim = (AnimationDrawable) indeterminateProgress;
                        int frameCount = originalAnim.getNumberOfFrames();
                        indeterminateProgress = new AnimationDrawable();
                        ((AnimationDrawable) indeterminateProgress).setOneShot(originalAnim.isOneShot());

                        for (int i = 0; i < frameCount; ++i) {
                            Drawable frame = originalAnim.getFrame(i);
                            frame = toRoundedDrawable(frame, true);

                            // Level 10000 is the maximum drawable level. Frames wrapped in a
                            // ClipDrawable would otherwise be drawn fully clipped at level 0.
                            frame.setLevel(10000);
                            ((AnimationDrawable) indeterminateProgress).addFrame(frame, originalAnim.getDuration(i));
                        }

                        ((AnimationDrawable) indeterminateProgress).setLevel(10000);
                    }

                    seekBar.setIndeterminateDrawable(indeterminateProgress);
                }

                // The progress drawable is rounded with the clip flag off; inside a LayerDrawable
                // each layer's id decides the flag instead.
                Drawable progress = styled.loadDrawableResource(1);

                if (progress != null) {
                    progress = toRoundedDrawable(progress, false);
                    seekBar.setProgressDrawable(progress);
                }
                // The styled attributes are released only after both drawables have been read.
                styled.recycleAttributes();
                return;
            }

            default: {
                EditText editText = (EditText) this.primary;
                Context context = editText.getContext();
                // Attribute index 14 is read with a default of true, so emoji support stays on
                // unless the style turns it off. The array is recycled in the finally block even
                // if reading throws.
                TypedArray a = context.obtainStyledAttributes(attrs, Styleable.EDIT_TEXT_ATTRS, defStyleAttr, 0);
                try {
                    if (a.hasValue(14)) {
                        z = a.getBoolean(14, true);
                    }
                } finally {
                    a.recycle();
                }

                updateEmojiEnabled(z);
                return;
            }
        }
    }

    @Override
    public long getSensorTimestamp() {
        // A missing sensor timestamp is reported as -1 instead of null.
        Long timestamp = (Long) ((CaptureResult) this.secondary).get(CaptureResult.SENSOR_TIMESTAMP);
        return timestamp == null ? -1L : timestamp;
    }

    public EmojiInputConnection createInputConnection(InputConnection inputConnection, EditorInfo info) {
        MultiRoleHolder holder = (MultiRoleHolder) this.secondary;

        InputConnection result;
        // A null connection yields null. An EmojiInputConnection is reused as is, and anything
        // else is wrapped with the EditText held by the delegate holder's primary.
        if (inputConnection == null) {
            holder.getClass();
            result = null;
        } else {
            TaggedHolder taggedHolder = (TaggedHolder) holder.delegate;
            taggedHolder.getClass();
            if (inputConnection instanceof EmojiInputConnection) {
                result = inputConnection;
            } else {
                result = new EmojiInputConnection(info, inputConnection, (EditText) taggedHolder.primary);
            }
        }
        return (EmojiInputConnection) result;
    }

    @Override
    public Object getResult() {
        return (Spannable) this.primary;
    }

    public void onDestroyActionMode2(CompatActionMode actionMode) {
        // The wrapped app callback is told first, with the compat mode wrapped again for it; the
        // window's own action-mode cleanup follows.
        Finishable finishable = (Finishable) this.primary;
        ((ActionMode.Callback) finishable.callback).onDestroyActionMode(finishable.wrap(actionMode));
        OwnerPopup popupMenu = (OwnerPopup) this.secondary;

        // A popup that was scheduled but not yet shown must not appear after the mode ends, so its
        // pending show runnable is removed.
        if (popupMenu.actionModePopup != null)
            popupMenu.window.getDecorView().removeCallbacks(popupMenu.showActionModePopup);

        if (popupMenu.actionModeView != null) {
            // Any running fade is cancelled before a new fade to alpha 0 starts, so the two
            // animations never compete. The listener handles the end of the fade.
            ViewAnimatorWrapper viewPositionAnim = popupMenu.fadeAnimation;
            if (viewPositionAnim != null)
                viewPositionAnim.cancel2();

            ViewAnimatorWrapper viewAnim = ViewAnimationHelper.animate(popupMenu.actionModeView);

            viewAnim.setAlpha(0.0f);
            popupMenu.fadeAnimation = viewAnim;
            viewAnim.setListener2(new FadeEndListener(2, this));
        }

        popupMenu.actionMode = null;

        View view = popupMenu.subDecor;
        WeakHashMap weakHashMap = ViewAnimationHelper.viewTags;
        // Insets are requested again and the back callback refreshed once actionMode is null, so
        // both see that no action mode is active.
        view.requestApplyInsets();
        popupMenu.refreshBackCallback();
    }

    @Override
    public ExposureState getAeState() {
        // Decodes the camera2 auto-exposure state. Raw value 5 is the precapture state and is
        // reported as SEARCHING together with 1. A missing key or unknown value yields UNKNOWN.
        Integer state = (Integer) ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AE_STATE);
        ExposureState result = ExposureState.UNKNOWN;
        if (state == null) {
            return result;
        }
        switch (state.intValue()) {
            case 0:
                result = ExposureState.INACTIVE;
                break;
            case 1:
            case 5:
                result = ExposureState.SEARCHING;
                break;
            case 2:
                result = ExposureState.CONVERGED;
                break;
            case 3:
                result = ExposureState.LOCKED;
                break;
            case 4:
                result = ExposureState.FLASH_REQUIRED;
                break;
            default:
                AppLog.error("C2CameraCaptureResult", "Undefined ae state: " + state);
                break;
        }
        return result;
    }

    public boolean onPrepareActionMode(CompatActionMode actionMode, Menu realMenu) {
        View view = ((OwnerPopup) this.secondary).subDecor;

        WeakHashMap weakHashMap = ViewAnimationHelper.viewTags;
        // Insets are re-requested before the app callback prepares its menu.
        view.requestApplyInsets();

        Finishable adapter = (Finishable) this.primary;
        ActionMode.Callback actionModeCallback = (ActionMode.Callback) adapter.callback;
        WrappedActionMode mode = adapter.wrap(actionMode);
        MenuCache menuMap = (MenuCache) adapter.menus;
        // Each framework menu gets one compat wrapper, created on first use and cached in the
        // adapter's map, so repeated prepares reuse it. The real menu must be a MenuBuilder for
        // the cast below.
        Menu compatMenu = (Menu) menuMap.get(realMenu);

        if (compatMenu == null) {
            compatMenu = new MenuWrapper((Context) adapter.context, (MenuBuilder) realMenu);
            menuMap.put(realMenu, compatMenu);
        }

        return actionModeCallback.onPrepareActionMode(mode, compatMenu);
    }

    @Override
    public void onResult(Object result) {
        ClosableOutput closable = (ClosableOutput) result;
        DualSurfaceManager processorNode = (DualSurfaceManager) ((TranslationController) this.secondary).context;
        // Once the processor node is released, the output is closed right away instead of being
        // handed to the GL thread.
        boolean isReleased = processorNode.released.get();

        if (isReleased) {
            closable.close();
            return;
        }

        TaskRunnable2 taskFactory = new TaskRunnable2(17, processorNode, closable);
        // A null result fails here, before anything is scheduled on the GL thread.
        Objects.requireNonNull(closable);
        InitCallback callback = new InitCallback(18, closable);

        // The work task and the callback built around the output are both handed to the node's
        // GL-thread runner.
        processorNode.runOnGlThread(taskFactory, callback);
    }

    public void onTypefaceResult(TypefaceResult typefaceResult) {
        TaskExecutor executor = (TaskExecutor) this.secondary;
        TaggedDelegate receiver = (TaggedDelegate) this.primary;
        int resultCode = typefaceResult.resultCode;
        // Result code 0 means a typeface was produced. Any other code is passed to the failure
        // task, and both outcomes are posted through the executor in secondary.
        if (resultCode == 0) {
            Typeface typeface = typefaceResult.typeface;
            executor.execute(new TypefaceReadyTask(2, receiver, typeface));
        } else {
            executor.execute(new TypefaceFailedTask(receiver, resultCode, 1));
        }
    }

    @Override
    public OutputChannel getTheme() {
        return (ExchangeSink) this.secondary;
    }

    public void loadConstraintSet(Context context, XmlResourceParser layout) {
        ConstraintSet constraints = new ConstraintSet();
        // Only the first attribute named id is used. Once it is found, the constraint set is
        // loaded from the parser and stored under that id, and the method returns.
        int count = layout.getAttributeCount();
        int pos = 0;
        while (pos < count) {
            String attr = layout.getAttributeName(pos);
            String val = layout.getAttributeValue(pos);
            if (attr != null && val != null && "id".equals(attr)) {
                int id = -1;
                // A value with a slash, such as a reference of the form @+id/name, is resolved by
                // resource name in the app's package.
                if (val.contains("/")) {
                    String n = val.substring(val.indexOf('/') + 1);
                    id = context.getResources().getIdentifier(n, "id", context.getPackageName());
                }
                // When name resolution was not attempted, everything after the first character is
                // parsed as a number, so @100 gives 100. Non-numeric text makes Integer.parseInt
                // throw NumberFormatException. A one-character value only logs an error and is
                // stored under -1.
                if (id == -1) {
                    if (val.length() > 1) {
                        id = Integer.parseInt(val.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                constraints.load(context, layout);
                ((SparseArray) this.secondary).put(id, constraints);
                return;
            }
            pos++;
        }
    }

    @Override
    public CoroutineScope getLifecycleOwner() {
        // The controller's coroutine scope is returned as the lifecycle owner for this role.
        return ((DetachedResultController) this.secondary).scope;
    }

    /**
     * The helper returns early when the state does not change; enabling reprocesses the current
     * text.
     */
    public void updateEmojiEnabled(boolean enabled) {
        // The path secondary, delegate, secondary reaches the EmojiEditTextHelper stored by the
        // kind-27 constructor.
        EmojiEditTextHelper watcher = (EmojiEditTextHelper) ((TaggedHolder) ((MultiRoleHolder) this.secondary).delegate).secondary;
        watcher.setEnabled(enabled);
    }

    @Override
    public boolean isEnabled() {
        DetachedResultController obj = (DetachedResultController) this.secondary;
        // Enabled while a capture service is attached or the state store still holds a pending
        // request.
        return obj.captureService != null || obj.stateStore.pendingRequest() != null;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        PaddedBounds drawable = (PaddedBounds) this.secondary;
        Rect bounds = drawable.bounds;
        // The raw bounds are stored first. Each edge is then offset by its padding value before
        // being applied: with bounds 0,0,100,50 and padding 4,2,4,2 the applied edges are
        // 4,2,104,52.
        bounds.set(left, top, right, bottom);
        Rect padding = drawable.padding;
        PaddedBounds.apply(drawable, padding.left + left, padding.top + top, padding.right + right, padding.bottom + bottom);
    }

    @Override
    public ContextProvider3 getOverlayScope() {
        return (OverlayDescriptor) this.primary;
    }

    public Drawable toRoundedDrawable(Drawable source, boolean hasIds) {
        // Layer drawables are rebuilt from recursively converted children. Bitmaps become rounded
        // shapes, and any other drawable is returned unchanged.
        if (source instanceof LayerDrawable) {
            LayerDrawable originalDrawable = (LayerDrawable) source;
            int layerCount = originalDrawable.getNumberOfLayers();
            Drawable[] layers = new Drawable[layerCount];

            for (int i = 0; i < layerCount; ++i) {
                int id = originalDrawable.getId(i);
                Drawable arrayValue = originalDrawable.getDrawable(i);
                // The incoming flag is replaced per layer, so inside a LayerDrawable only layers
                // whose id is progress or secondaryProgress get clipped.
                hasIds = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                arrayValue = toRoundedDrawable(arrayValue, hasIds);
                layers[i] = arrayValue;
            }

            LayerDrawable result = new LayerDrawable(layers);
            // The copied layers keep their ids, gravity, size and all six insets, so the rebuilt
            // drawable lays out like the original.
            for (int i = 0; i < layerCount; ++i) {
                result.setId(i, originalDrawable.getId(i));
                result.setLayerGravity(i, originalDrawable.getLayerGravity(i));
                result.setLayerWidth(i, originalDrawable.getLayerWidth(i));
                result.setLayerHeight(i, originalDrawable.getLayerHeight(i));
                result.setLayerInsetLeft(i, originalDrawable.getLayerInsetLeft(i));
                result.setLayerInsetRight(i, originalDrawable.getLayerInsetRight(i));
                result.setLayerInsetTop(i, originalDrawable.getLayerInsetTop(i));
                result.setLayerInsetBottom(i, originalDrawable.getLayerInsetBottom(i));
                result.setLayerInsetStart(i, originalDrawable.getLayerInsetStart(i));
                result.setLayerInsetEnd(i, originalDrawable.getLayerInsetEnd(i));
            }

            return result;
        } else {
            if (source instanceof BitmapDrawable) {
                BitmapDrawable originalDrawable = (BitmapDrawable) source;
                Bitmap originalBitmap = originalDrawable.getBitmap();
                // The first bitmap converted is remembered in secondary, and later bitmaps do not
                // replace it.
                if ((Bitmap) this.secondary == null) {
                    this.secondary = originalBitmap;
                }

                // Eight values give x and y radii for the four corners, so every corner is rounded
                // by 5 pixels.
                float[] corners = {5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f};
                RoundRectShape roundRect = new RoundRectShape(corners, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
                Shader.TileMode TileMode = Shader.TileMode.REPEAT;
                Shader.TileMode TileMode1 = Shader.TileMode.CLAMP;

                // The bitmap repeats horizontally and clamps vertically. The source's color filter
                // is copied so tinting survives the conversion.
                BitmapShader bitmapShader = new BitmapShader(originalBitmap, TileMode, TileMode1);
                shapeDrawable.getPaint().setShader(bitmapShader);
                shapeDrawable.getPaint().setColorFilter(originalDrawable.getPaint().getColorFilter());
                if (hasIds) {
                    // Gravity 3 is Gravity.LEFT and orientation 1 is ClipDrawable.HORIZONTAL, so
                    // the shape is revealed from the left as the level rises.
                    ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, 3, 1);
                    return clipDrawable;
                }

                return shapeDrawable;
            }

            return source;
        }
    }

    /**
     * Asks the controller's state store to reload its contents.
     */
    @Override
    public void refresh() {
        ((DetachedResultController) this.secondary).stateStore.reload();
    }

    @Override
    public String getTitle() {
        // The panel's original text serves as the title.
        return ((TranslationPanel) this.primary).getOriginalText();
    }

    @Override
    public void recordProvenance(OcrProvenance provenance) {
        DetachedResultController _this = (DetachedResultController) this.secondary;
        // The dialog is built as a window overlay on the controller's display. It is filled with
        // the provenance's source language and engine token, capture task mode 1 and a lambda
        // carrying the provenance, then shown.
        OverlayAlertBuilder builder = new OverlayAlertBuilder(
                _this.themedContext, _this.callbacks,
                _this.windowManager, _this.requestCode);
        OcrPromptDialogs.fill(
                builder, _this.themedContext,
                provenance.getSourceLangId(), provenance.getEngineToken(),
                new CaptureServiceTask(_this, 1),
                new DispatchLambda(10, _this, provenance),
                null, 64);
        builder.showAsOverlay();
    }

    @Override
    public void setInteractive(boolean flag) {
        // The platform renderer is tried first. If it reports that it showed the request, the
        // method stops there.
        PopupController2 platformRenderer = (PlatformFlags.legacyOverlay || Build.VERSION.SDK_INT < 30
                ? LegacyOverlayPlatform.INSTANCE : ModernOverlayPlatform.INSTANCE).renderer();
        if (platformRenderer != null) {
            DetachedResultController _this = (DetachedResultController) this.secondary;
            int displayId = _this.requestCode;
            TranslationResult state = _this.resultPresenter.currentTranslation();
            String screenshotPath = state != null ? state.getScreenshotPath() : null;
            SetupResult callback = new SetupResult(1, flag);
            if (platformRenderer.tryShow(displayId, screenshotPath, callback))
                return;
        }
        // Without a renderer, or when it declines, the static source holder is cleared and the
        // language setup activity is started on the controller's display. A true flag selects mode
        // source and false selects target.
        LanguageSetupActivity.sourceHolder = null;
        ContextThemeWrapper ctx = ((DetachedResultController) this.secondary).themedContext;
        Intent gotoActivity = new Intent(
                ((DetachedResultController) this.secondary).appContext,
                LanguageSetupActivity.class);
        Intent activityIntent = gotoActivity.putExtra("mode", flag ? "source" : "target");
        int requestId = ((DetachedResultController) this.secondary).requestCode;
        TranslationServicesLauncher.startActivityOnDisplay(ctx, activityIntent, requestId);
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Unit is returned when collection finishes without suspending.
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;

        int role = this.kind;

        // Kinds 5 and 11 and every other kind differ only in the dispatcher mode (0, 1 or 3) and
        // the view model type expected in secondary.
        switch (role) {
            case 5: {
                Object collectResult = ((kotlinx.coroutines.flow.Flow) this.primary).collect(
                        new SuspendDispatcher(0, collector, (PrefsViewModel) this.secondary), continuation);
                // COROUTINE_SUSPENDED is passed straight back so the caller suspends and is
                // resumed through the continuation later.
                if (collectResult == coroutineSingletons)
                    return collectResult;

                return unit;
            }

            case 11: {
                Object collectResult = ((kotlinx.coroutines.flow.Flow) this.primary).collect(
                        new SuspendDispatcher(1, collector, (SettingsViewModel) this.secondary), continuation);
                if (collectResult == coroutineSingletons)
                    return collectResult;

                return unit;
            }

            default: {
                Object collectResult = ((kotlinx.coroutines.flow.Flow) this.primary).collect(
                        new SuspendDispatcher(3, collector, (DetachedResultController) this.secondary), continuation);
                if (collectResult == coroutineSingletons)
                    return collectResult;

                return unit;
            }
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void release() {
        DetachedResultController _this = (DetachedResultController) this.secondary;
        ResultsController presenter = _this.resultPresenter;
        TranslationResult state = presenter.currentTranslation();
        // With no current translation there is nothing to export, so the call does nothing.
        if (state == null) {
            return;
        }

        AnkiApiContext ankiApi = new AnkiApiContext(_this.themedContext);
        boolean ankiInstalled = ankiApi.isApiAvailable();

        // The card export needs the API to be available, its permission granted and a deck id of
        // zero or more. Failing any of these falls back to the translate action.
        if (!ankiInstalled || !ankiApi.hasPermission()
                || _this.prefs.selectedDeckId() < 0L) {
            _this.onTranslateClicked();
            return;
        }

        // The pending translation is finished before the card export starts, and the export uses
        // the history record built from the current translation.
        presenter.finishPendingTranslation(true);
        SingletonListKt.exportCard(_this.appContext, _this.toHistoryRecord(state), new CaptureServiceTask(_this, 0));
    }

    /**
     * Kind 10 keeps the same item in both slots.
     */
    public TaggedHolder(ConversationItem obj) {
        this.kind = 10;
        this.secondary = obj;
        this.primary = obj;
    }

    /**
     * Kind 27 sets up emoji support directly on the EditText. Any other kind delegates through a
     * MultiRoleHolder, which the emoji and key-listener methods then traverse.
     */
    public TaggedHolder(EditText editText, int rawIndex) {
        this.kind = rawIndex;
        switch (rawIndex) {
            case 27:
                this.primary = editText;
                // The helper adds its emoji text watcher to the edit text.
                EmojiEditTextHelper watcher = new EmojiEditTextHelper(editText);
                this.secondary = watcher;
                // Shared editable factory, created once; the layout change-watcher class is looked up reflectively.
                if (ReflectiveEditableFactory.instance == null) {
                    // Double-checked locking creates the shared factory once even if several
                    // threads race. If the class lookup throws, the error is swallowed and the
                    // factory is still installed.
                    synchronized (ReflectiveEditableFactory.LOCK) {
                        if (ReflectiveEditableFactory.instance == null) {
                            ReflectiveEditableFactory factory = new ReflectiveEditableFactory();
                            try {
                                ReflectiveEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                        ReflectiveEditableFactory.class.getClassLoader());
                            } catch (Throwable ignored) {
                            }
                            ReflectiveEditableFactory.instance = factory;
                        }
                    }
                }
                // Every kind-27 EditText gets the same shared factory instance.
                editText.setEditableFactory(ReflectiveEditableFactory.instance);
                break;
            default:
                this.primary = editText;
                this.secondary = new MultiRoleHolder(editText);
                break;
        }
    }

    public TaggedHolder(int rawIndex, Object arg1, Object arg2) {
        this.kind = rawIndex;
        this.primary = arg1;
        this.secondary = arg2;
    }

    /**
     * primary is left null for this constructor.
     */
    public TaggedHolder(int rawIndex, Object arg1) {
        this.kind = rawIndex;
        this.secondary = arg1;
    }

    /**
     * Kind 17 keeps the tracker in secondary; primary stays null.
     */
    public TaggedHolder(RequestTracker arg1) {
        this.kind = 17;
        this.secondary = arg1;
        this.primary = null;
    }

    public TaggedHolder(LookupResult timeline) {
        this.kind = 29;
        Encoding encodedLookup = (Encoding) timeline.encoding;
        // The source and sink are built from the same lookup result, each over its own
        // openTrailers() call on the encoding, one using the input and the other the output.
        ExchangeSource leading = new ExchangeSource(timeline, encodedLookup.openTrailers().input(), -1L, true);
        this.primary = leading;
        ExchangeSink wrapper = new ExchangeSink(timeline, encodedLookup.openTrailers().output(), -1L, true);
        this.secondary = wrapper;
    }

    public TaggedHolder(CameraHandle arg1) {
        this.kind = 20;
        this.primary = arg1;
        // The live state starts at StateValue code 5 before anything can observe it.
        LiveState manager = new LiveState();
        this.secondary = manager;
        manager.setValue(new StateValue(5, null));
    }

    /**
     * Kind 6 stores the handle in primary and the name in secondary.
     */
    public TaggedHolder(String name, ModelHandle handle, HyMt2ModelSupport support) {
        this.kind = 6;
        this.secondary = name;
        this.primary = handle;
    }

    /**
     * Kind 0 is the seek-bar role used by applyStyle. secondary stays null until toRoundedDrawable
     * stores the first bitmap.
     */
    public TaggedHolder(AbsSeekBar parent) {
        this.kind = 0;
        this.primary = parent;
    }

    public TaggedHolder(int rawIndex, boolean b2) {
        this.kind = rawIndex;
    }

    /**
     * The argument order is swapped when stored: arg1 goes to secondary and arg2 to primary.
     */
    public TaggedHolder(Object arg1, Object arg2, int rawIndex, boolean arg4) {
        this.kind = rawIndex;
        this.primary = arg2;
        this.secondary = arg1;
    }

    /**
     * Kind 25 serves the detached result window. The overlay descriptor shares the controller's
     * themed context, callbacks, window manager and display id.
     */
    public TaggedHolder(DetachedResultController _this) {
        this.kind = 25;
        this.secondary = _this;
        OverlayDescriptor descriptor = new OverlayDescriptor(
                _this.themedContext, _this.callbacks,
                _this.windowManager, _this.requestCode);
        this.primary = descriptor;
    }

    /**
     * The int[2] is the scratch buffer isInside fills with the panel's screen location.
     */
    public TaggedHolder(TranslationPanel _this) {
        this.kind = 12;
        this.primary = _this;
        this.secondary = new int[2];
    }

    /**
     * Kind 18 maps each camera id to an entry that shares one state registry. The caller's service
     * wrapper is reused when supplied; otherwise one is created, using the API-30 variant on newer
     * platforms.
     */
    public TaggedHolder(Context context, Object serviceOrNull, LinkedHashSet cameraIds) throws CameraLookupException {
        this.kind = 18;
        CameraStateRegistry sharedState = new CameraStateRegistry(13);
        this.primary = new HashMap();
        this.secondary = sharedState;
        CameraServiceWrapper cameraManager;
        if (serviceOrNull instanceof CameraServiceWrapper) {
            cameraManager = (CameraServiceWrapper) serviceOrNull;
        } else {
            MainHandler.get();
            cameraManager = new CameraServiceWrapper(Build.VERSION.SDK_INT >= 30
                    ? new CameraServiceApi30(context) : new CameraServiceLegacy(context));
        }
        Iterator it = cameraIds.iterator();
        while (it.hasNext()) {
            String cid = (String) it.next();
            CameraEntry setting = new CameraEntry(context, cid, cameraManager, (CameraStateRegistry) this.secondary);
            ((HashMap) this.primary).put(cid, setting);
        }
    }

    /**
     * The order matters: applyStyle reads index 0 as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = new int[]{
        android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable
    };

}
