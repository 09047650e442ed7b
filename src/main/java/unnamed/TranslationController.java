package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import okhttp3.RequestBody;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Range;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.TranslationServicesActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every method casts the fields to the type its own role expects. Calling a method on an instance
 * built for another role fails with a ClassCastException, or reads an unrelated value.
 */
public final class TranslationController implements pr0, OverlayController3 {
    /**
     * In the camera role this object is the lock every registry method synchronizes on; in other
     * roles it holds a Context, a value map, a URL or a spec value, as the constructors assign.
     */
    public Object context;
    public Object host;
    public Object lifecycleGroups;
    public Object pendingQueue;
    public Object session;
    /** The action of the screen's main button (an ActionHandler). */
    public Object handler;

    /**
     * Keeps a private copy of the given map as the current values, with two empty maps of state
     * flows that notifyValue updates. getClass() fails fast on a null map.
     */
    public TranslationController(Map map) {
        map.getClass();
        this.context = new LinkedHashMap(map);
        this.host = new LinkedHashMap();
        this.lifecycleGroups = new LinkedHashMap();
        this.pendingQueue = new LinkedHashMap();
        this.session = new s50(3, this);
    }

    /**
     * Binds the use cases only when the camera's owner already has a group from registerCamera;
     * for an unknown owner nothing is bound, although the config is still stored.
     */
    public void bindUseCases(tk1 lifecycleCamera, List list, wo bindingConfig) {
        final List emptyList;
        emptyList = lp0.a;
        synchronized (context) {
            boolean isEmpty;
            isEmpty = list.isEmpty();
            // An empty use-case list is rejected before any state changes.
            n06.b(!isEmpty);

            // The config is kept in the session field so that activateCamera, called further down,
            // applies the same mode to the owner stack.
            this.session = bindingConfig;
            LifecycleOwner owner;
            synchronized (lifecycleCamera.a) {
                // The owner is read under the camera's own lock, the same way registerCamera and
                // unbindAll read it.
                owner = lifecycleCamera.b;
            }

            uk1 group = findGroupFor(owner);
            if (group != null) {
                Set set = (Set) ((HashMap) this.lifecycleGroups).get(group);
                wo config = (wo) this.session;
                // Mode 2 allows several cameras with use cases on the same owner
                if (config == null || config.c != 2) {
                    // Outside mode 2, only one camera per owner may hold use cases. Another camera
                    // of the same owner that still has use cases makes the bind fail before
                    // anything is attached.
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        qi key = (qi) iterator.next();
                        tk1 camera = (tk1) ((HashMap) this.host).get(key);
                        camera.getClass();

                        if (!camera.equals(lifecycleCamera)) {
                            isEmpty = camera.j().isEmpty();
                            if (!isEmpty) {
                                throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
                            }
                        }
                    }
                }

                try {
                    synchronized (lifecycleCamera.c.k) {
                    }

                    lt cameraConfig = lifecycleCamera.c;
                    synchronized (cameraConfig.k) {
                        // The list on the camera config is reset under its lock before the new use
                        // cases are added, so the add step runs against the empty lp0.a list.
                        cameraConfig.i = emptyList;
                    }

                    synchronized (lifecycleCamera.a) {
                        lifecycleCamera.c.c(list);
                    }
                } catch (jt exception) {
                    // The camera layer's checked jt failure is rethrown as an
                    // IllegalArgumentException, so callers see the same exception type as for the
                    // ownership check above.
                    throw new IllegalArgumentException(exception);
                }

                int compareTo = owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED);
                // compareTo is at least zero for STARTED and RESUMED. Owners that are only created
                // do not activate here and have to be activated later, once they start.
                boolean started = compareTo >= 0;
                if (started) {
                    activateCamera(owner);
                }
            }
        }
    }

    /**
     * The pending queue works as a stack of owners whose head is the active one. For example, with
     * [A] on it, activating B unbinds A's cameras and leaves [B, A], so a later
     * deactivateCamera(B) brings A back.
     */
    public void activateCamera(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            boolean active = hasActiveUseCases(lifecycleOwner);
            // An owner with no camera holding use cases is never pushed, so the stack only holds
            // owners that have something to run.
            if (!active) {
                return;
            }
            boolean isEmpty = ((ArrayDeque) this.pendingQueue).isEmpty();
            if (isEmpty) {
                ((ArrayDeque) this.pendingQueue).push(lifecycleOwner);
            } else {
                wo config = (wo) this.session;
                // In mode 2 a second owner neither displaces the head nor gets pushed. Only its
                // cameras are started by the update below.
                if (config == null || config.c != 2) {
                    LifecycleOwner peeked = (LifecycleOwner) ((ArrayDeque) this.pendingQueue).peek();
                    boolean equal = lifecycleOwner.equals(peeked);
                    if (!equal) {
                        // The previous head is stopped before the new owner is moved to the front;
                        // remove then push keeps each owner on the stack at most once.
                        unbindCamera(peeked);
                        ((ArrayDeque) this.pendingQueue).remove(lifecycleOwner);
                        ((ArrayDeque) this.pendingQueue).push(lifecycleOwner);
                    }
                }
            }

            updateCamera(lifecycleOwner);
        }
    }

    /**
     * A linear scan over the group keys that compares each group's owner with equals; it returns
     * null when no group was registered for the owner.
     */
    public uk1 findGroupFor(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            Iterator iterator = ((HashMap) this.lifecycleGroups).keySet().iterator();
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                uk1 next = (uk1) iterator.next();
                boolean equal = lifecycleOwner.equals(next.b);
                if (equal) {
                    return next;
                }
            } while (true);
        }
    }

    /**
     * True as soon as one camera in the owner's group has a non-empty use-case list; false for an
     * unknown owner or a group whose cameras are all empty.
     */
    public boolean hasActiveUseCases(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            uk1 group = findGroupFor(lifecycleOwner);
            if (group != null) {
                Set set = (Set) ((HashMap) this.lifecycleGroups).get(group);
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    tk1 camera = (tk1) ((HashMap) this.host).get(iterator.next());
                    camera.getClass();

                    boolean isEmpty = camera.j().isEmpty();
                    if (!isEmpty) {
                        return true;
                    }
                }
                return false;
            }
        }

        return false;
    }

    /**
     * Builds the key from the owner and cameraConfig.e and requires that no camera exists yet for
     * it; n06.a receives the message and the result of that check.
     */
    public tk1 createCamera(CameraActivity lifecycleOwner, lt cameraConfig) {
        tk1 lifecycleCamera;
        synchronized (context) {
            bi cameraId = cameraConfig.e;
            qi key = new qi(lifecycleOwner, cameraId);
            tk1 existingCamera = (tk1) ((HashMap) this.host).get(key);
            boolean isNull = existingCamera == null;
            n06.a("LifecycleCamera already exists for the given LifecycleOwner and set of cameras", isNull);

            lifecycleCamera = new tk1(lifecycleOwner, cameraConfig);
            ArrayList attachedUseCases = (ArrayList) cameraConfig.w();
            boolean isEmpty = attachedUseCases.isEmpty();
            // A camera created without attached use cases gets m(), the same call unbindCamera
            // makes on each camera it stops.
            if (isEmpty) {
                lifecycleCamera.m();
            }

            // A camera for an owner that is already DESTROYED is still returned but never
            // registered, so it joins no group and no lifecycle observer is added for it.
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                registerCamera(lifecycleCamera);
                return lifecycleCamera;
            }
        }
        return lifecycleCamera;
    }

    /**
     * Keys the camera by its owner and the id derived from lt.t(config.q, config.r), and adds that
     * key to the owner's group set.
     */
    public void registerCamera(tk1 lifecycleCamera) {
        synchronized (context) {
            LifecycleOwner owner;
            synchronized (lifecycleCamera.a) {
                owner = lifecycleCamera.b;
            }

            lt config = lifecycleCamera.c;
            bi cameraId = lt.t(config.q, config.r);
            qi key = new qi(owner, cameraId);
            uk1 group = findGroupFor(owner);

            Set set;
            if (group != null) {
                set = (Set) ((HashMap) this.lifecycleGroups).get(group);
            } else {
                set = new HashSet();
            }

            set.add(key);
            ((HashMap) this.host).put(key, lifecycleCamera);
            // Only the first camera of an owner creates a group. That group is observed on the
            // owner's lifecycle once and receives this controller, while later cameras reuse its
            // set.
            if (group == null) {
                uk1 group2 = new uk1(owner, this);
                ((HashMap) this.lifecycleGroups).put(group2, set);
                owner.getLifecycle().addObserver(group2);
            }
        }
    }

    /**
     * Drops the owner from the stack wherever it sits and stops its cameras. If any owner remains,
     * the new head's cameras are started again; for example [B, A] with B deactivated becomes [A]
     * and A is updated.
     */
    public void deactivateCamera(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            ((ArrayDeque) this.pendingQueue).remove(lifecycleOwner);
            unbindCamera(lifecycleOwner);
            boolean empty = ((ArrayDeque) this.pendingQueue).isEmpty();
            if (!empty) {
                updateCamera((LifecycleOwner) ((ArrayDeque) this.pendingQueue).peek());
            }
        }
    }

    @Override
    public Object get() {
        // This role expects the five fields to be providers, as the five-argument constructor can
        // set them; each call asks them for fresh values and builds a new ld0 from them.
        Executor executor = (Executor) ((el2) context).get();
        tw1 registry = (tw1) ((el2) host).get();
        fd helper = (fd) ((ry2) lifecycleGroups).get();
        px2 provider1 = (px2) ((el2) pendingQueue).get();
        px2 provider2 = (px2) ((el2) session).get();

        return new ld0(executor, registry, helper, provider1, provider2);
    }

    /**
     * For each registered camera, first removes every use case listed by its config, then
     * deactivates its owner. The cameras stay in the registry maps, because none of the calls here
     * removes a key.
     */
    public void unbindAll() {
        synchronized (context) {
            Set keySet = ((HashMap) this.host).keySet();
            Iterator cameraIterator = keySet.iterator();
            while (cameraIterator.hasNext()) {
                tk1 camera = (tk1) ((HashMap) this.host).get(cameraIterator.next());
                synchronized (camera.a) {
                    lt config = camera.c;
                    config.z((ArrayList) config.w());
                }

                CameraActivity ownerActivity;
                synchronized (camera.a) {
                    ownerActivity = camera.b;
                }

                deactivateCamera(ownerActivity);
            }
        }
    }

    /**
     * Calls m() on each camera in the owner's group, whether or not it has use cases; an owner
     * without a group is ignored.
     */
    public void unbindCamera(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            uk1 group = findGroupFor(lifecycleOwner);
            if (group != null) {
                Set set = (Set) ((HashMap) this.lifecycleGroups).get(group);
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    qi key = (qi) iterator.next();
                    tk1 camera = (tk1) ((HashMap) this.host).get(key);
                    camera.getClass();
                    camera.m();
                }
            }
        }
    }

    /**
     * The owner must already have a group. For an unknown owner the set lookup returns null and
     * the iteration fails.
     */
    public void updateCamera(LifecycleOwner lifecycleOwner) {
        synchronized (context) {
            uk1 group = findGroupFor(lifecycleOwner);
            Set set = (Set) ((HashMap) this.lifecycleGroups).get(group);
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                qi key = (qi) iterator.next();
                tk1 camera = (tk1) ((HashMap) this.host).get(key);
                camera.getClass();

                boolean isEmpty = camera.j().isEmpty();
                // Cameras without use cases are left alone; only cameras that hold use cases get
                // o().
                if (isEmpty) {
                    continue;
                }

                camera.o();
            }
        }
    }

    /**
     * Describes both sides of the link with one gj each: the edge's size, the crop rect, rotation
     * and mirroring taken from the entry key's a or b part, and the camera as target only when
     * that edge's c flag is set.
     */
    public void linkSurfaceEdge(nr firstCamera, nr secondCamera, jc3 firstEdge, jc3 secondEdge, Map.Entry entry) {
        jc3 value = (jc3) entry.getValue();

        Size firstSize = firstEdge.g.a;
        Rect firstCrop = ((hi) entry.getKey()).a.d;
        nr firstTarget = firstEdge.c ? firstCamera : null;
        int firstRotation = ((hi) entry.getKey()).a.f;
        boolean firstMirroring = ((hi) entry.getKey()).a.g;
        gj firstInfo = new gj(firstSize, firstCrop, firstTarget, firstRotation, firstMirroring);

        Size secondSize = secondEdge.g.a;
        Rect secondCrop = ((hi) entry.getKey()).b.d;
        nr secondTarget = secondEdge.c ? secondCamera : null;
        int secondRotation = ((hi) entry.getKey()).b.f;
        boolean secondMirroring = ((hi) entry.getKey()).b.g;
        gj secondInfo = new gj(secondSize, secondCrop, secondTarget, secondRotation, secondMirroring);

        // The format comes from the key's first side only and is passed to hc3 together with both
        // side descriptions.
        int format = ((hi) entry.getKey()).a.c;
        value.getClass();
        e66.a();
        value.a();
        // The j flag allows a consumer to be linked only once. It is checked and then set before
        // the asynchronous work starts, so a second call with the same value fails the check.
        n06.e("Consumer can only be linked once.", !value.j);
        value.j = true;
        ic3 output = value.l;
        // The hc3 step runs once output.c() completes. The xb callback is attached to the
        // resulting future on the same m25.d() executor.
        sz0 future = qs4.f(output.c(), new hc3(value, output, format, firstInfo, secondInfo), m25.d());
        xb callback = new xb(this, value, 26, false);
        future.a(m25.d(), new wz0(0, future, callback));
    }

    @Override
    public Object getDefaultResult(Continuation continuation) {
        Object o = ((ViewHostDelegate) this.host).awaitReady(continuation);
        return (o == ja0.COROUTINE_SUSPENDED) ? o : tp3.a;
    }

    @Override
    public void show2() {
        ((TranslationResultPanel) this.session).exportToAnki();
    }

    @Override
    public void refresh() {
        // Nothing happens when the panel has no exporter set.
        TranslationCoordinator2 ankiExporter = ((TranslationResultPanel) this.session).ankiExporter;
        if (ankiExporter != null) {
            ankiExporter.startPendingTranslation();
        }
    }

    @Override
    public void dismiss() {
        ViewHostDelegate viewHostDelegate = (ViewHostDelegate) this.host;
        // The panel is filled as the no-LLM dialog with CallbackAdapter variant 1 and only then
        // added to the delegate's container.
        OverlayAlertBuilder alert = viewHostDelegate.createPanel();
        alert.getClass();

        CallbackAdapter callback = new CallbackAdapter(this, 1);

        TranslationServicesLauncher.populateNoLlmDialog(alert, (Context) this.context, callback);

        alert.showInGroup(viewHostDelegate.getContainer());
    }

    @Override
    public void setListener(Transformer configure) {
        ViewHostDelegate viewHostDelegate = (ViewHostDelegate) this.host;
        OverlayAlertBuilder alert = viewHostDelegate.createPanel();
        configure.transform(alert);
        alert.showInGroup(viewHostDelegate.getContainer());
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public void showResult(MagnifierController magnifierController, ResolvedLookup resolvedLookup) {
        magnifierController.getClass();
        resolvedLookup.getClass();

        ResolvedWord word = resolvedLookup.word;
        List candidates = resolvedLookup.candidates();

        Context context = ((Context) this.context).getApplicationContext();
        context.getClass();

        ViewHostDelegate host = (ViewHostDelegate) this.host;
        int offset = host.getOffset();
        OverlayHost3 controller = host.getController();

        CallbackAdapter backCallback = new CallbackAdapter(this, 0);
        RecordAudioPermissionHelper permissionCallback = new RecordAudioPermissionHelper(host, 1);

        TranslationResultPanel panel = (TranslationResultPanel) this.session;

        new WordLookupPopup(
                context,
                offset,
                controller,
                magnifierController,
                null,
                false,
                backCallback,
                permissionCallback,
                new ActionDispatcher(21, panel),
                candidates.isEmpty() ? null : new SwitchCallback(18, candidates, panel),
                new ActionTask(29, word, panel),
                48
        );
    }

    @Override
    public void showText(String sentence, String targetWord, String sourceWord, String reading, String furigana, Explanation2 explanation) {
        sentence.getClass();
        reading.getClass();

        TranslationResultPanel panel = (TranslationResultPanel) this.session;
        LensDetailArgs request = panel.request;
        ViewHostDelegate host = (ViewHostDelegate) panel.host;

        // Without a host on the panel nothing is built, and the call returns silently.
        if (host == null) {
            return;
        }

        // The research settings join the request's sentence context with a card target built from
        // the source word, reading and furigana; expanding the detail panel hands these settings
        // back to the panel.
        SegmentationSettings researchResult = Segmentations.withDragTarget(
                request.sentenceContext,
                CardTargetBundles.createCardTarget(sourceWord, reading, furigana),
                explanation
        );

        ActionTask onExpansion = new ActionTask(28, panel, researchResult);
        WordDetailPanel detailPanel = new WordDetailPanel(
                sentence, targetWord, sourceWord, reading, furigana,
                request.screenshotPath, request.audioAnchorMs, onExpansion
        );

        host.setCallback(detailPanel);
    }

    @Override
    public boolean isShowing() {
        // Reports whether the panel currently holds a view; nothing else is checked.
        return ((TranslationResultPanel) this.session).view != null;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void update() {
    }

    @Override
    public void release() {
        TranslationResultPanel panel = (TranslationResultPanel) this.session;
        ViewHostDelegate host = (ViewHostDelegate) panel.host;
        if (host == null) {
            return;
        }

        ResultsController presenter = panel.presenter;
        if (presenter == null) {
            return;
        }

        TranslationResult result = presenter.currentTranslation();
        if (result == null) {
            return;
        }

        // fallback calls exportToAnki() if Anki not configured
        Context hostContext = host.getContext();
        AnkiApiContext apiContext = new AnkiApiContext(hostContext);

        boolean isConfigured = apiContext.isConfigured();
        if (!isConfigured) {
            panel.exportToAnki();
            return;
        }

        boolean hasDeck = apiContext.hasDeck();
        if (!hasDeck) {
            panel.exportToAnki();
            return;
        }

        AnkiDeckApi deckApi = new AnkiDeckApi(hostContext);
        long deckId = deckApi.getDeckId();
        if (deckId < 0L) {
            panel.exportToAnki();
            return;
        }

        // The pending translation is finished before the entry is built. If buildAnkiEntry then
        // yields null, that finishing step has still happened and nothing is exported.
        presenter.finishPendingTranslation(true);

        AnkiEntry ankiEntry = panel.buildAnkiEntry(result);
        if (ankiEntry == null) {
            return;
        }

        Context applicationContext = hostContext.getApplicationContext();
        applicationContext.getClass();

        // The application context is used for the export so that the work does not hold on to the
        // host's own context; PanelExportCallback variant 1 reports back to the panel.
        SingletonListKt.exportEntry(applicationContext, ankiEntry, new PanelExportCallback(1, panel));
    }

    @Override
    public Point getPosition() {
        Context host = (Context) this.context;
        Resources resources = host.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        return new Point(widthPixels, heightPixels);
    }

    @Override
    public void setInteractive(boolean isInteractive) {
        ViewHostDelegate host = (ViewHostDelegate) this.host;
        ClickableViewProvider provider = new ClickableViewProvider(isInteractive);
        host.setCallback(provider);
    }

    /**
     * The key is checked with sa6.b and the value with sa6.c, then f(str) runs on the store before
     * sa6.a adds the pair. storeString below calls only a(), without the f step.
     */
    public void storeValue(String str, String value) {
        value.getClass();

        e41 store = (e41) this.lifecycleGroups;
        store.getClass();

        sa6.b(str);
        sa6.c(value, str);
        store.f(str);

        sa6.a(store, str, value);
    }

    /**
     * The plain map always gets the value. Each of the two flow maps pushes it only when a flow
     * was already registered under the same key, so keys without a flow are stored but not
     * observed.
     */
    public void notifyValue(String str, Object value) {
        str.getClass();

        ((LinkedHashMap) this.context).put(str, value);

        MutableStateFlow holder = (MutableStateFlow) ((LinkedHashMap) this.lifecycleGroups).get(str);
        if (holder != null) {
            holder.setValue(value);
        }

        MutableStateFlow pendingHolder = (MutableStateFlow) ((LinkedHashMap) this.pendingQueue).get(str);
        if (pendingHolder != null) {
            pendingHolder.setValue(value);
        }
    }

    public void storeString(String string, String value) {
        string.getClass();
        value.getClass();

        ((e41) this.lifecycleGroups).a(string, value);
    }

    /**
     * Shorthand for a GET without a body, which always passes the checks in setMethodAndBody.
     */
    public void requestGet() {
        setMethodAndBody("GET", null);
    }

    /**
     * Validates before storing: an empty method, a body-requiring method without a body, or a body
     * on a method that nn5.a rejects is reported through qi3 and returns, keeping the previous
     * method and body. For example ("POST", null) fails, ("GET", null) succeeds.
     */
    public void setMethodAndBody(String str, RequestBody requestBody) {
        str.getClass();

        if (str.length() == 0) {
            qi3.n("method.isEmpty() == true");
            return;
        }

        if (requestBody == null) {
            boolean requiresBody = str.equals("POST") || str.equals("PUT") ||
                    str.equals("PATCH") || str.equals("PROPPATCH") ||
                    str.equals("QUERY") || str.equals("REPORT");
            if (requiresBody) {
                String msg = r70.x("method ", str, " must have a request body.");
                qi3.d(msg);
                return;
            }
        } else {
            boolean permitsBody = nn5.a(str);
            if (!permitsBody) {
                String msg = r70.x("method ", str, " must not have a request body.");
                qi3.d(msg);
                return;
            }
        }

        // The method and body are only written together, after every check passed, so the two
        // fields always come from the same accepted call.
        this.host = str;
        this.pendingQueue = requestBody;
    }

    public void setUrl(String url) {
        url.getClass();
        // WebSocket schemes are mapped to their HTTP counterparts
        if (eb3.p(url, "ws:", true)) {
            url = "http:".concat(url.substring(3));
        } else if (eb3.p(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        h71 urlBuilder = new h71();
        urlBuilder.e(null, url);
        // The parsed result from the h71 builder replaces the context field; whatever e() does
        // with an invalid URL happens before this assignment.
        this.context = urlBuilder.c();
    }

    /**
     * Collects the name of every null required field, each with a leading space, so a missing
     * surface and mirrorMode give " surface mirrorMode". Only when none is missing is the bj
     * built; otherwise qi3 reports the list and null is returned.
     */
    public bj buildOutputConfig() {
        String missing;
        if ((fe0) this.context == null) {
            missing = " surface";
        } else {
            missing = "";
        }
        if ((List) this.host == null) {
            missing = missing.concat(" sharedSurfaces");
        }
        if ((Integer) this.lifecycleGroups == null) {
            missing = missing.concat(" mirrorMode");
        }
        if ((Integer) this.pendingQueue == null) {
            missing = missing.concat(" surfaceGroupId");
        }
        if ((fn0) this.session == null) {
            missing = missing.concat(" dynamicRange");
        }
        if (missing.isEmpty()) {
            return new bj((fe0) this.context, (List) this.host, (Integer) this.lifecycleGroups, (Integer) this.pendingQueue, (fn0) this.session);
        }
        qi3.o("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Same pattern as buildOutputConfig, but pendingQueue is not among the required fields, so the
     * dj may be built with a null v60.
     */
    public dj buildStreamSpec() {
        String missing;
        if ((Size) this.context == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if ((fn0) this.host == null) {
            missing = missing.concat(" dynamicRange");
        }
        if ((Range) this.lifecycleGroups == null) {
            missing = missing.concat(" expectedFrameRateRange");
        }
        if ((Boolean) this.session == null) {
            missing = missing.concat(" zslDisabled");
        }
        if (missing.isEmpty()) {
            return new dj((Size) this.context, (fn0) this.host, (Range) this.lifecycleGroups, (v60) this.pendingQueue, (Boolean) this.session);
        }
        qi3.o("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Takes the word data from the resolved lookup and the sentence, screenshot path and audio
     * anchor from the panel's current request.
     */
    public static final LensActionContext toRequest(TranslationResultPanel panel, ResolvedWord rw) {
        LensDetailArgs request = panel.request;

        return new LensActionContext(
                rw.word,
                rw.reading,
                rw.surface,
                rw.entry,
                request.sentence,
                request.screenshotPath,
                request.audioAnchorMs,
                rw.entries,
                rw.lookupForm,
                rw.lookupReading,
                null,
                1024
        );
    }

    /**
     * Only the context is null-checked; the scope and the three callbacks are stored as given for
     * the coroutine and view methods below.
     */
    public TranslationController(Context context, CoroutineScope scopeProvider, ey0 supplier, uy0 consumer, gy0 listener) {
        context.getClass();

        this.context = context;
        this.host = scopeProvider;
        this.lifecycleGroups = supplier;
        this.pendingQueue = consumer;
        this.session = listener;
    }

    public void startLazyTask(TranslationRequest request, boolean forceTranslate) {
        // A running detail task is cancelled first, so at most one task started here is active at
        // a time.
        Job existingTask = (Job) this.session;
        if (existingTask != null) {
            existingTask.cancel(null);
        }

        CoroutineScope scope = (CoroutineScope) this.host;
        DictionaryDetailCoroutine coroutine = new DictionaryDetailCoroutine(this, request, forceTranslate, null);

        CoroutineStart start = CoroutineStart.LAZY;
        // The job is created LAZY and stored in the session field before start(), so the coroutine
        // body cannot run before the field points at its own job, and the next call can cancel it.
        Job job = vz4.c(scope, null, start, coroutine, 1);

        this.session = job;
        job.start();
    }

    public static void fadeSlideIn(final LinearLayout linearLayout) {
        boolean animationsEnabled = ValueAnimator.areAnimatorsEnabled();
        // With animators turned off the view is shown as it is, without the fade.
        if (!animationsEnabled) {
            return;
        }

        Resources resources = linearLayout.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final float displayDensity = displayMetrics.density;

        linearLayout.setAlpha(0.0f);
        // The offset is 8 dp above the final spot; with density 2.5 the layout starts 20 px higher
        // and slides down to 0 while fading in over 180 ms.
        linearLayout.setTranslationY(-8.0f * displayDensity);

        linearLayout.animate()
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(180L)
                .start();
    }

    /**
     * Keeps every row as wide as the window. Rows without layout params are skipped, and params
     * are only set again when the width differs, which avoids needless layout passes.
     */
    public static void applyRowWidth(final OverlayWindow overlayWindow) {
        Collection rowValues = ((LinkedHashMap) overlayWindow.rows).values();
        Iterator iterator = rowValues.iterator();
        while (iterator.hasNext()) {
            Object rowObj = iterator.next();
            rowObj.getClass();

            OverlayRow row = (OverlayRow) rowObj;
            final View view = row.view;

            android.view.ViewGroup.LayoutParams existingParams = view.getLayoutParams();
            if (existingParams == null) {
                continue;
            }

            int viewWidth = existingParams.width;
            int windowWidth = overlayWindow.width;
            if (viewWidth != windowWidth) {
                existingParams.width = windowWidth;
                view.setLayoutParams(existingParams);
            }
        }
    }

    /**
     * Returns at once with a column holding a muted loading label. The coroutine launched on the
     * host scope receives the same container, so anything it adds appears in the returned view.
     */
    public LinearLayout createLoadingView(ViewGroup viewGroup) {
        viewGroup.getClass();

        Context context = (Context) this.context;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        android.view.ViewGroup.LayoutParams layoutParams = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        );
        container.setLayoutParams(layoutParams);

        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float displayDensity = displayMetrics.density;

        TextView loadingText = new TextView(context);

        String loadingMsg = context.getString(R.string.anki_card_type_picker_loading);
        loadingText.setText(loadingMsg);

        int mutedColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted);
        loadingText.setTextColor(mutedColor);

        // setTextSize(float) takes scaled pixels, so the label follows the user's font size, while
        // the 16 dp top padding is turned into pixels by hand (48 px at density 3).
        loadingText.setTextSize(14.0f);

        int topPadding = (int) (16.0f * displayDensity);
        loadingText.setPadding(0, topPadding, 0, 0);

        container.addView(loadingText);

        CoroutineScope scopeProvider = (CoroutineScope) this.host;

        SuspendCoroutineBody block = new SuspendCoroutineBody(this, container, null, 0);
        vz4.c(scopeProvider, null, null, block, 3);

        return container;
    }

    public void renderLocalAudioSection() {
        ViewGroup container = (LinearLayout) this.host;
        TtsVoiceActivity activity = (TtsVoiceActivity) this.context;
        // The job from an earlier render is cancelled so that it cannot write to a warning view
        // that removeAllViews is about to discard.
        Job warningJob = (Job) this.session;
        if (warningJob != null) {
            warningJob.cancel(null);
        }
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        LocalAudioStore store = LocalAudioStore.INSTANCE;
        // The file on disk decides which row is shown; the click listener variant, 0 here and 1
        // for delete below, tells the shared listener class which action to run.
        if (!LocalAudioStore.audioFile(activity).isFile()) {
            // No local audio yet: offer to load it
            View row = inflater.inflate(R.layout.settings_row_nav, container, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(activity.getString(R.string.local_audio_load_title));
            TextView subtitle = (TextView) row.findViewById(R.id.tvRowSubtitle);
            subtitle.setText(activity.getString(R.string.local_audio_load_subtitle));
            subtitle.setVisibility(View.VISIBLE);
            row.setOnClickListener(new LocalAudioClickListener(this, 0));
            container.addView(row);
            return;
        }
        View row = inflater.inflate(R.layout.settings_row_removable, container, false);
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(activity.getString(R.string.audio_source_local_name));
        TextView subtitle = (TextView) row.findViewById(R.id.tvRowSubtitle);
        // The subtitle shows the file's length formatted as a short size for the activity's
        // locale.
        String fileSize = Formatter.formatShortFileSize(activity, LocalAudioStore.audioFile(activity).length());
        fileSize.getClass();
        subtitle.setText(fileSize);
        View deleteButton = row.findViewById(R.id.ivRowDelete);
        deleteButton.setContentDescription(activity.getString(R.string.local_audio_remove));
        deleteButton.setOnClickListener(new LocalAudioClickListener(this, 1));
        container.addView(row);
        TextView warning = (TextView) row.findViewById(R.id.tvRowWarning);
        // The warning job runs in the activity's coroutine scope from fr5.a and is kept in the
        // session field so the next render can cancel it.
        this.session = vz4.c(fr5.a(activity), null, null, new SuspendCoroutineBody(this, warning, null, 23), 3);
    }

    public void addCardTypeGroup(LinearLayout layout, String title, List list) {
        Context context = (Context) this.context;
        // An empty list adds nothing, not even the header.
        if (list.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.settings_group_header, layout, false);
        ((TextView) header.findViewById(R.id.tvGroupTitle)).setText(title);
        layout.addView(header);
        RoundedCardGroup group = new RoundedCardGroup(context);
        float radiusPx = group.getRadiusPx();
        int lastIndex = list.size() - 1;
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                y30.k();
                throw null;
            }
            CardTypeOption option = (CardTypeOption) item;
            // Dividers go between rows only, so n options get n - 1 dividers.
            if (index > 0) {
                group.addView(inflater.inflate(R.layout.settings_row_divider, group, false));
            }
            // Only the first and last rows get rounded corners
            float bottomRadius = 0.0F;
            // With three options the first gets the top radius, the last the bottom radius and the
            // middle neither; a single option gets both.
            float topRadius = index == 0 ? radiusPx : 0.0F;
            if (index == lastIndex) {
                bottomRadius = radiusPx;
            }
            View row = LayoutInflater.from(context).inflate(R.layout.anki_card_type_picker_row, group, false);
            TextView titleView = (TextView) row.findViewById(R.id.tvRowTitle);
            titleView.setText(option.title);
            Typeface typeface = titleView.getTypeface();
            // The style doubles as the selection flag below: a non-zero style means the option is
            // selected, which shows the tinted check and the rounded selected background.
            int style = option.selected ? Typeface.BOLD : Typeface.NORMAL;
            titleView.setTypeface(typeface, style);
            TextView subtitleView = (TextView) row.findViewById(R.id.tvRowSubtitle);
            String subtitle = option.subtitle;
            int checkVisibility = View.GONE;
            // A null or empty subtitle hides the subtitle view instead of leaving an empty line.
            if (subtitle != null && subtitle.length() != 0) {
                subtitleView.setText(subtitle);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
            ImageView check = (ImageView) row.findViewById(R.id.ivSelectedCheck);
            if (style != 0) {
                checkVisibility = View.VISIBLE;
            }
            check.setVisibility(checkVisibility);
            if (style != 0) {
                check.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent)));
                row.setBackground(RowBackgrounds.selectedBackground(context, topRadius, bottomRadius));
            }
            row.setOnClickListener(new OptionClickListener(3, option));
            group.addView(row);
            index = nextIndex;
        }
        layout.addView(group);
    }

    public boolean updateRow(KeyedType keyedType) {
        return updateRowText(keyedType);
    }

    /**
     * Returns false when no overlay is shown or it has no row for the key's name. Otherwise it
     * returns true even if the text did not change, because the label is only set when tb1.a finds
     * the strings differ.
     */
    public boolean updateRowText(KeyedType keyedType) {
        OverlayWindow overlayWindow = (OverlayWindow) this.host;
        if (overlayWindow == null) {
            return false;
        }

        String statusName = keyedType.getKey().name;
        LinkedHashMap rowMap = (LinkedHashMap) overlayWindow.rows;

        OverlayRow existingRow = (OverlayRow) rowMap.get(statusName);
        if (existingRow == null) {
            return false;
        }

        TextView label = existingRow.label;

        LinearLayout container = (LinearLayout) overlayWindow.container;
        Context context = container.getContext();
        context.getClass();

        String errorMessage = TranslationErrorMessages.errorMessage(context, keyedType);

        CharSequence currentText = label.getText();
        String currentString = currentText.toString();

        boolean isSame = tb1.a(currentString, errorMessage);
        if (!isSame) {
            label.setText(errorMessage);
        }

        return true;
    }

    public static ImageView createIconButton(Context context, int iconRes, int descRes, ey0 callback) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float displayDensity = displayMetrics.density;

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconRes);

        int mutedColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted);
        ColorStateList tintList = ColorStateList.valueOf(mutedColor);
        imageView.setImageTintList(tintList);

        String desc = context.getString(descRes);
        imageView.setContentDescription(desc);

        // The button is a 48 dp square with 15 dp padding on each side, which leaves 18 dp for the
        // icon; at density 2 that is 96 px with 30 px padding.
        int sizePx = (int) (48.0f * displayDensity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sizePx, sizePx);
        imageView.setLayoutParams(layoutParams);

        int paddingPx = (int) (15.0f * displayDensity);
        imageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        boolean success = theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        // The borderless ripple is only set when the theme resolves that attribute; otherwise the
        // button has no background.
        if (success) {
            int resId = typedValue.resourceId;
            imageView.setBackgroundResource(resId);
        }

        CallbackClickListener clickListener = new CallbackClickListener(10, callback);
        imageView.setOnClickListener(clickListener);

        return imageView;
    }

    /**
     * Keys without a row are skipped. The overlay is dismissed only when at least one row was
     * removed and none remain, so a list of unknown keys never closes it.
     */
    public void removeRows(List list) {
        OverlayWindow overlayWindow = (OverlayWindow) this.host;
        if (overlayWindow == null) {
            return;
        }

        LinkedHashMap rows = (LinkedHashMap) overlayWindow.rows;
        boolean removed = false;

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            OverlayRow row = (OverlayRow) rows.remove(key);
            if (row == null) {
                continue;
            }

            LinearLayout container = (LinearLayout) overlayWindow.container;
            View view = row.view;
            container.removeView(view);
            removed = true;
        }

        if (removed) {
            boolean isEmpty = rows.isEmpty();
            if (isEmpty) {
                dismissOverlay();
            }
        }
    }

    public void dismissOverlay() {
        OverlayWindow current = (OverlayWindow) this.host;
        if (current == null) {
            return;
        }
        // The field is cleared before the window is removed, so a repeated call returns early
        // instead of removing the same container twice.
        this.host = null;
        ((OverlayHost3) this.context).removeOverlayWindow((LinearLayout) current.container);
    }

    public void moveOverlay(int targetType) {
        OverlayWindow current = (OverlayWindow) this.host;
        if (current == null) {
            return;
        } else {
            // The move only goes ahead when the current window's type equals targetType; any other
            // type, or no window, leaves things as they are.
            if (current.type != targetType) {
                current = null;
            }
            if (current == null) {
                return;
            }
        }

        LinearLayout currentContainer = (LinearLayout) current.container;
        // The host field is cleared so that a successful showOverlay can store the new window
        // there.
        this.host = null;

        // targetType sits in lifecycleGroups only while showOverlay runs; the finally block clears
        // it even when showOverlay throws.
        this.lifecycleGroups = targetType;
        OverlayWindow newWindow;
        try {
            Context context = (Context) current.context;
            newWindow = showOverlay(context, targetType, false);
        } finally {
            this.lifecycleGroups = null;
        }

        if (newWindow == null) {
            // If the new window could not be added, the old one is restored as the current window
            // and keeps its rows.
            this.host = current;
            return;
        }

        LinkedHashMap currentRows = (LinkedHashMap) current.rows;
        Iterator rowIterator = currentRows.entrySet().iterator();
        // Rows are moved in their insertion order from the ordered map, so the new window lists
        // them as before; each view is detached from the old container before being added, since a
        // view can have only one parent.
        while (rowIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) rowIterator.next();
            String key = (String) entry.getKey();
            OverlayRow row = (OverlayRow) entry.getValue();

            currentContainer.removeView(row.view);

            LinearLayout targetContainer = (LinearLayout) newWindow.container;
            targetContainer.addView(row.view);

            ((LinkedHashMap) newWindow.rows).put(key, row);
        }

        applyRowWidth(newWindow);

        OverlayHost3 controller = (OverlayHost3) this.context;
        // The old container is removed only after all rows moved and widths were fixed, so the
        // rows are never left without a window.
        controller.removeOverlayWindow(currentContainer);
    }

    public OverlayWindow showOverlay(Context context, int type, boolean animated) {
        WindowManager systemService = context.getSystemService(WindowManager.class);
        WindowManagerWrapper windowManager = systemService != null ? new WindowManagerWrapper(systemService) : null;
        // Without a WindowManager service nothing is created and null is returned.
        if (windowManager == null) {
            return null;
        }

        Context themedContext = ThemeUtilsKt.wrapContextWithTheme(context);
        Resources resources = themedContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;

        int paddingPx = (int) (10.0f * density);

        final LinearLayout content = new LinearLayout(themedContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        GradientDrawable dividerDrawable1 = new GradientDrawable();
        // The divider has zero width and 8 dp height, so it only acts as an 8 dp gap between the
        // stacked children.
        dividerDrawable1.setSize(0, (int) (8.0f * density));
        content.setDividerDrawable(dividerDrawable1);

        content.setShowDividers(2); // LinearLayout.SHOW_DIVIDER_MIDDLE

        content.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        content.setClipToPadding(false);
        // Turning off clipping lets children draw into the 10 dp padding and beyond the bounds.
        content.setClipChildren(false);

        final int windowType = ((OverlayHost3) this.context).windowType;

        int initialWidth = -2;
        int initialHeight = -2;
        int flags = 40;
        int pixelFormat = -3;

        final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(initialWidth, initialHeight, windowType, flags, pixelFormat);

        final OverlayWindow result = new OverlayWindow(type, context, content, windowParams, windowManager);

        // The layout listener receives the window and its type, and the attach-state listener is
        // tied to the same window, before the container is handed to the overlay host.
        content.addOnLayoutChangeListener(new WidthChangeListener(this, result, type));

        content.addOnAttachStateChangeListener(new OverlayWindowDetachListener(this, result));

        LambdaDispatcher lambdaWrapper = new LambdaDispatcher(this, result);
        LayoutCallback layoutCallback = new LayoutCallback(lambdaWrapper);

        // Add the view to the window manager
        OverlayHost3 overlayController = (OverlayHost3) this.context;
        boolean added = overlayController.addOverlayWindow(content, windowManager, windowParams, type, layoutCallback);

        if (added) {
            // The new window becomes the current one only when the host accepted it; a refused
            // window leaves the previous value in place and returns null.
            this.host = result;
            if (animated) {
                fadeSlideIn(content);
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Leaves all five fields null for callers that set them directly.
     */
    public TranslationController() {
    }

    /**
     * Token 9 prepares a request builder: GET as the method in host and an e41 store in
     * lifecycleGroups, matching what setMethodAndBody and storeString cast. Any other token
     * prepares the camera registry's lock, two hash maps and owner stack.
     */
    public TranslationController(int genericTypeToken) {
        switch (genericTypeToken) {
            case 9:
                this.session = fb6.e;
                String method = "GET";
                this.host = method;
                e41 headers = new e41(0);
                this.lifecycleGroups = headers;
                return;

            default:
                this.context = new Object();
                this.host = new HashMap();
                this.lifecycleGroups = new HashMap();
                this.pendingQueue = new ArrayDeque();
                return;
        }
    }

    /**
     * Assigns the five values in order without checks; get(), the overlay accessors and the popup
     * actions rely on this layout.
     */
    public TranslationController(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.context = first;
        this.host = second;
        this.lifecycleGroups = third;
        this.pendingQueue = fourth;
        this.session = fifth;
    }

    @Override
    public OverlayHost3 getBinding() {
        ViewHostDelegate binding = (ViewHostDelegate) this.host;
        return binding.getController();
    }

    @Override
    public CoroutineScope getLifecycleOwner() {
        // Returns the scope kept in lifecycleGroups, which this role fills with a CoroutineScope.
        return (CoroutineScope) this.lifecycleGroups;
    }

    @Override
    public WindowManager getWindowManager() {
        ViewHostDelegate viewHostDelegate = (ViewHostDelegate) this.host;
        return viewHostDelegate.getWindowManager();
    }

    @Override
    public ContextProvider3 getOverlayScope() {
        return (OverlayDescriptor) this.pendingQueue;
    }

    @Override
    public int getOrientation() {
        ViewHostDelegate host = (ViewHostDelegate) this.host;
        // Returns the delegate's offset, the same value hide() falls back to as the display id.
        return host.getOffset();
    }

    @Override
    public void hide() {
        Intent intent;
        WeakReference instanceWeak;
        Integer displayId;
        int targetDisplayId;
        ActivityOptions options;
        Bundle bundle;
        PopupController2 handle;

        intent = new Intent(((Context) this.context).getApplicationContext(), TranslationServicesActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.getClass();

        instanceWeak = LorviRixApplication.instance;
        // The current display id wins; only when it is null is the delegate's offset used as the
        // target display.
        displayId = DisplayIdProvider.currentDisplayId();
        if (displayId != null) {
            targetDisplayId = displayId.intValue();
        } else {
            ViewHostDelegate relocationDelegate = (ViewHostDelegate) this.host;
            targetDisplayId = relocationDelegate.getOffset();
        }

        options = ActivityOptions.makeBasic().setLaunchDisplayId(targetDisplayId);
        bundle = options.toBundle();
        // The modern platform handle is used only on API 30 and above with legacy mode off;
        // whichever handle is active has its popups dismissed before the activity opens.
        handle = (!DisplayCompat.legacyMode && Build.VERSION.SDK_INT >= 30
                ? ModernPlatform.INSTANCE
                : LegacyPlatform.INSTANCE).activeHandle();
        if (handle != null) {
            handle.dismissPopupAll();
        }

        // Launch the TranslationServicesActivity on the overlay's display
        ((Context) this.context).getApplicationContext().startActivity(intent, bundle);
    }
}
