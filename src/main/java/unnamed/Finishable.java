package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * One name for several small holders. Built with a kind alone (17) it is the key gate of an
 * overlay window: while a transition runs, key events are held back and tasks wait for the end.
 * Built with a title and row lists it is the state of one language picker page. first to fourth
 * carry the parts of a built record.
 */
public final class Finishable {
    public final int kind;
    public final Object title;
    public final Object all;
    public final Object suggested;
    public final Object pinned;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public final LinkedHashSet running = new LinkedHashSet();
    public final ArrayList queued = new ArrayList();
    public final ArrayList idleTasks = new ArrayList();
    public final LinkedHashSet pressed = new LinkedHashSet();
    // The executor a finishing task is handed to (TaskRunnable4 kind 20).
    public Object executor;

    public Finishable(int kind) {
        this.kind = kind;
        this.title = null;
        this.all = null;
        this.suggested = null;
        this.pinned = null;
    }

    public Finishable(String title, Iterable all, Iterable suggested, Iterable pinned, int flags) {
        this.kind = flags;
        this.title = title;
        this.all = all;
        this.suggested = suggested;
        this.pinned = pinned;
    }

    // As the copy of androidx.lifecycle's ViewModelProviderImpl: first is the store, second the factory, third the extras.
    public Finishable(CallbackRegistry store, ProviderInterface factory, ParamMapBase extras) {
        this(0);
        this.first = store;
        this.second = factory;
        this.third = extras;
    }

    // As a back-press subscriber's holder: first is its listener, second the handler it is bound to.
    public Finishable(ForwardingListener listener) {
        this(0);
        this.first = listener;
    }

    public final void bind(BackPressHandler handler) {
        this.second = handler;
    }

    public final ProviderResult getOrCreate(ClassReference2 modelClass, String key) {
        synchronized (this.running) {
            CallbackRegistry store = (CallbackRegistry) this.first;
            ProviderResult existing = (ProviderResult) store.entries.get(key);
            if (modelClass.jClass.isInstance(existing)) {
                return existing;
            }
            CopiedParamMap extras = new CopiedParamMap((ParamMapBase) this.third);
            extras.entries.put("androidx.lifecycle.ViewModelProvider.DefaultKey", key);
            ProviderResult created = ((ProviderInterface) this.second).create(modelClass, extras);
            ProviderResult previous = (ProviderResult) store.entries.put(key, created);
            if (previous != null) {
                previous.release();
            }
            return created;
        }
    }

    public final boolean isBuffering() {
        return !this.running.isEmpty();
    }

    public final boolean isCapturing() {
        return isBuffering();
    }

    public final boolean isConsuming() {
        return isBuffering();
    }

    public final void enqueue(KeyEvent event) {
        this.queued.add(event);
    }

    public final void capture(KeyEvent event) {
        enqueue(event);
    }

    public final void consume(KeyEvent event) {
        enqueue(event);
    }

    public final void handleCapturedKey(KeyEvent event) {
        enqueue(event);
    }

    /** Keeps the set of keys that are down, so an up whose down was held back can be told apart. */
    public final void track(KeyEvent event) {
        Integer keyCode = Integer.valueOf(event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.pressed.add(keyCode);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            this.pressed.remove(keyCode);
        }
    }

    public final void record(KeyEvent event) {
        track(event);
    }

    public final void trackKey(KeyEvent event) {
        track(event);
    }

    /** As the key gate: the transitions have ended, so the tasks held for their end run now. */
    public final void finish() {
        this.running.clear();
        ArrayList tasks = new ArrayList(this.idleTasks);
        this.idleTasks.clear();
        for (Object task : tasks) {
            ((Supplier) task).invoke();
        }
    }

    public final void runWhenIdle(Supplier task) {
        if (this.running.isEmpty()) {
            task.invoke();
        } else {
            this.idleTasks.add(task);
        }
    }

    // As appcompat's SupportActionModeWrapper.CallbackWrapper: the app callback and its context, the
    // wrappers made so far and one compat menu per real menu.
    public Object callback;
    public Object context;
    public final ArrayList modes = new ArrayList();
    public final MenuCache menus = new MenuCache();

    public Finishable(android.content.Context context, android.view.ActionMode.Callback callback) {
        this(0);
        this.context = context;
        this.callback = callback;
    }

    // As the listener of a word card told of the audio picked for it: callback gets the scope (or
    // the context), the language and the pick.
    public final void finish(kotlinx.coroutines.CoroutineScope scope, Category2 language, Translation pick) {
        ((kotlin.jvm.functions.Function3) this.callback).invoke(scope, language, pick);
    }

    public final void finish(android.content.Context context, Category2 language, Translation pick) {
        ((kotlin.jvm.functions.Function3) this.callback).invoke(context, language, pick);
    }

    public final WrappedActionMode wrap(CompatActionMode mode) {
        int size = this.modes.size();
        for (int i = 0; i < size; i++) {
            WrappedActionMode wrapper = (WrappedActionMode) this.modes.get(i);
            if (wrapper != null && wrapper.mode == mode)
                return wrapper;
        }
        WrappedActionMode wrapper = new WrappedActionMode((android.content.Context) this.context, mode);
        this.modes.add(wrapper);
        return wrapper;
    }
}
