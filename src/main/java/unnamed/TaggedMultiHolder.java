/*
 * Keeps an int tag and two untyped slots, primary and secondary, whose contents each constructor
 * chooses for one role. Every method casts the slots to the types its role stored, so calling a
 * method on an instance built for another role throws ClassCastException. The roles include an int
 * index table that grows and shifts with a list of indexed items, a front end for a saved-state
 * registry, a backend-name-to-class map read lazily from service metadata, a fragment lifecycle
 * dispatcher that forwards to its parent first, an overlay rasterizer, an observer registry, and
 * flow and callback adapters. toString, collect, onResult and onError2 switch on the tag, while
 * getBackendFactory, putAnnotation and enableRestorer fill secondary lazily on their first call. A
 * registry must be restored through performRestore before consumeRestoredState will succeed.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;
import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.lorvirix.R;

import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.text.Charsets;

/** Multi-purpose holder; {@link #tag} selects which role an instance plays. */
public final class TaggedMultiHolder implements DispatchChannel, ValueSupplier,
         DialogCallbacks, ListenerRegistry, CameraListener, Callback3, Transform2, OverlayPipeline {
    /**
     * Fixed by the constructor and read by toString, collect, onResult and onError2 to pick a
     * branch; the other methods do not check it and rely on the caller using an instance built for
     * their role.
     */
    public final int tag;   // selects the role and the meaning of primary/secondary
    /**
     * Role-dependent slot; for tag 5 an int[] of positions, for the index-table methods a growable
     * int[] whose free entries hold -1, for the saved-state methods the registry itself.
     */
    public Object primary;
    /**
     * Role-dependent companion of primary; for tag 5 a float[] parallel to the int positions, for
     * the index-table methods an ArrayList of IndexedItem whose indices are kept in step with the
     * int table.
     */
    public Object secondary;

    /**
     * The owner must also be a ViewModelStoreOwner, otherwise the cast throws
     * ClassCastException.
     */
    public static androidx.loader.app.LoaderManager ofOwner(LifecycleOwner o) {
        // The intersection cast needs the owner to be both a LifecycleOwner and a
        // ViewModelStoreOwner, so the loader manager can keep its loaders in the owner's view
        // model store.
        return androidx.loader.app.LoaderManager.getInstance((LifecycleOwner & androidx.lifecycle.ViewModelStoreOwner) o);
    }

    /**
     * For m of 1 or more, size is reset to 0 whenever it reaches m, so it stays below m and the
     * final test never adds one; the result is n divided by m rounded down, e.g. n=5, m=2 counts
     * groups after items 2 and 4 and returns 2.
     */
    public static int countWraps(int n, int m) {
        int count = 0;
        int size = 0;
        // When m is 0 or negative the size > m branch fires on every item, so count reaches n, and
        // the closing test adds one, giving n + 1 (1 when n is 0).
        for (int i = 0; i < n; i++) {
            size++;
            if (size == m) { count++; size = 0; }
            else if (size > m) { count++; size = 1; }
        }
        return size + 1 > m ? count + 1 : count;
    }

    /** Copies the two parallel lists into an int array and a float array. */
    public TaggedMultiHolder(ArrayList<Integer> positions, ArrayList<Float> offsets) {
        // Tag 5 pairs each int position with a float offset at the same index in the two arrays.
        this.tag = 5;
        // Only positions sets the length, so offsets must hold at least as many entries or get(i)
        // throws IndexOutOfBoundsException; a null element in either list throws
        // NullPointerException on unboxing.
        int size = positions.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = positions.get(i);
            ((float[]) this.secondary)[i] = offsets.get(i);
        }
    }

    /**
     * Two-stop form: start sits at offset 0 and end at offset 1.
     */
    public TaggedMultiHolder(int start, int end) {
        tag = 5;
        primary = new int[]{start, end};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three-stop form with the middle value placed halfway, at offset 0.5.
     */
    public TaggedMultiHolder(int start, int middle, int end) {
        tag = 5;
        primary = new int[]{start, middle, end};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Generic form for roles that need only one slot; secondary starts null, which the lazily
     * filled roles treat as not yet built.
     */
    public TaggedMultiHolder(int tag, Object value) {
        this.tag = tag;
        secondary = null;
        primary = value;
    }

    /**
     * Generic form for roles that take both slots as given, such as the flow adapters in collect
     * and the result callbacks.
     */
    public TaggedMultiHolder(int tag, Object primary, Object secondary) {
        this.tag = tag;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Tag 10 holds a MutableLiveData and a HashMap; every other tag holds two SparseIntArrays.
     */
    public TaggedMultiHolder(int tag) {
        this.tag = tag;
        // Tag 10 gets live data plus a map; any other tag gets two empty SparseIntArrays, of which
        // clear2 empties only the first.
        switch (tag) {
            case 10:
                primary = new androidx.lifecycle.MutableLiveData();
                secondary = new HashMap<>();
                return;
            default:
                primary = new SparseIntArray();
                secondary = new SparseIntArray();
                return;
        }
    }

    /**
     * Tag 26 nests a tag-25 holder over the same registry as its secondary; every other tag keeps
     * only the registry, leaving secondary null until enableRestorer creates a restorer there.
     */
    public TaggedMultiHolder(SavedStateRegistry savedStateRegistry, int tag) {
        this.tag = tag;
        if (tag == 26) {
            primary = savedStateRegistry;
            secondary = new TaggedMultiHolder(savedStateRegistry, 25);
            return;
        }
        primary = savedStateRegistry;
    }

    /**
     * Tag 16 collects key=value strings from addParam, and toString prints them inside braces
     * after the simple class name of the object held in secondary.
     */
    public TaggedMultiHolder(Object holderOfOuterClass) {
        tag = 16;
        secondary = holderOfOuterClass;
        primary = new ArrayList<>();
    }

    /**
     * Only the tag is set; both slots stay null.
     */
    public TaggedMultiHolder(int tag, boolean v) {
        this.tag = tag;
    }

    /**
     * Tag 11 keeps the owner for toString and fetches the loader view model from the store with
     * the pooled factory and empty extras, so dump can read its loader table.
     */
    public TaggedMultiHolder(LifecycleOwner owner, CallbackRegistry viewModelStore) {
        this.tag = 11;
        primary = owner;
        Object obj = ViewCoordinator.sInstance;
        // Calling getClass forces a NullPointerException for a null store before any view model
        // lookup starts.
        viewModelStore.getClass();
        EmptyMaps extras = EmptyMaps.EMPTY;
        AdapterFactory initializerFactory = PooledClearer.POOL;
        PooledClearer loaderViewModel = (PooledClearer) new ViewCoordinator(viewModelStore, initializerFactory, extras).getViewModel(JvmClasses.of(PooledClearer.class));
        secondary = loaderViewModel;
    }

    /**
     * Tag 20 keeps the context and overlay style that rasterize reads; getClass rejects a null
     * renderer early.
     */
    public TaggedMultiHolder(HostActivity renderer, OverlayStyle mapSettingsKeeper) {
        tag = 20;
        renderer.getClass();
        primary = renderer;
        secondary = mapSettingsKeeper;
    }

    /**
     * Tag 9 pairs a context for strings and toasts with the delegate that builds dialogs; both are
     * null-checked with getClass.
     */
    public TaggedMultiHolder(Context context, ViewHostDelegate delegate) {
        tag = 9;
        context.getClass();
        delegate.getClass();
        primary = context;
        secondary = delegate;
    }

    /**
     * Tag 18 keeps the name in primary, which build later passes as the descriptor's name, and the
     * owner in secondary.
     */
    public TaggedMultiHolder(KeyedOwner owner, String name) {
        tag = 18;
        name.getClass();
        secondary = owner;
        primary = name;
    }

    /**
     * Only secondary is set; toString for tag 21 reads primary and prints no strengths while
     * primary is still null.
     */
    public TaggedMultiHolder(LinearSystem mRow) {
        tag = 21;
        secondary = mRow;
    }

    /**
     * Tag 4 holds the tokenizer and paint that transform hands to the furigana annotator.
     */
    public TaggedMultiHolder(TextSegmenter furiganaTokenizer, TextPaint textPaint) {
        tag = 4;
        textPaint.getClass();
        primary = furiganaTokenizer;
        secondary = textPaint;
    }

    /**
     * Tag 3 is the lifecycle dispatcher: primary gives the parent lookup and secondary the
     * callback list that the dispatch methods iterate.
     */
    public TaggedMultiHolder(SourceHolder parent) {
        tag = 3;
        primary = parent;
        secondary = new CopyOnWriteArrayList();
    }

    /**
     * Tag 19 gets the quirk from the shared service state and builds a LiteralMatcher over the
     * saved string.
     */
    public TaggedMultiHolder(String saved) {
        tag = 19;
        primary = (ExtraSupportedOutputSizeQuirk) ServiceInitializer.sharedState.getService(ExtraSupportedOutputSizeQuirk.class);
        secondary = new LiteralMatcher(saved, 1);
    }

    /**
     * Wraps a single animator in a new AnimatorSet so callers can handle it through the set.
     */
    public TaggedMultiHolder(Animator animator) {
        tag = 2;
        primary = null;
        AnimatorSet animatorSet = new AnimatorSet();
        secondary = animatorSet;
        animatorSet.play(animator);
    }

    /** Prints the loader table of the held loader view model. */
    public void dump(String prefix, PrintWriter writer) {
        // Reads the loader table of the view model fetched by the tag-11 constructor.
        IntObjectMap loaders = ((PooledClearer) secondary).loaders;
        // The Loaders header is printed only when the table has at least one entry; an empty table
        // prints nothing.
        if (loaders.size > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.size > 0) {
                if (loaders.values[0] != null) {
                    ErrorThrowers.throwClassCast();
                    return;
                }
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keys[0]);
                writer.print(": ");
                throw null;
            }
        }
    }

    /**
     * When no table exists it allocates max(i, 10) + 1 entries, so even ensureCapacity(0) gives 11
     * slots, all set to -1 to mean free.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) primary;
        if(iArr == null) {
            this.primary = new int[Math.max(i, 10) + 1];
            Arrays.fill((int[]) primary, -1);
        } else if(i >= iArr.length) {
            int n = iArr.length;
            while (n <= i) {
                n *= 2;
            }
            this.primary = new int[n];
            System.arraycopy(iArr, 0, (int[]) primary, 0, iArr.length);
            Arrays.fill((int[]) primary, iArr.length, ((int[]) primary).length, -1);
        }
    }


    /** Uses cached data if available, otherwise reads from metadata, then instantiates the backend factory for [name]. */
    public CctBackendFactory getBackendFactory(String name) {
        // secondary caches the name-to-class map, so the package metadata is read only on the
        // first call.
        if (secondary == null) {
            Context applicationContext = (Context) this.primary;
            Bundle meta = null;
            try {
                // Each lookup failure (no package manager, no service info, unknown component) is
                // logged and leaves meta null, which falls through to the empty map below.
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo =
                            packageManager.getServiceInfo(
                                    new ComponentName(applicationContext, TransportBackendDiscovery.class),
                                    PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        meta = serviceInfo.metaData;
                    }
                    else Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                }
                else Log.w("BackendRegistry", "Context has no PackageManager.");
            }
            catch (PackageManager.NameNotFoundException exception) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // Caching the empty map as well means a missing metadata bundle is not looked up again
            // on later calls.
            if (meta == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends.");
                secondary = Collections.EMPTY_MAP;
            }
            else {
                Map<String, String> backends = new HashMap<>();
                // Only String values under keys starting with "backend:" count; the text after the
                // 8-character prefix is the class name, and each comma-separated entry in the
                // value is a backend name mapped to it.
                for (String next : meta.keySet()) {
                    Object value = meta.get(next);
                    if (value instanceof String && next.startsWith("backend:")) {
                        // With limit -1 the split keeps trailing empty pieces; those and blank
                        // entries are dropped after trimming, so a value of "a, ,b," gives a and
                        // b, both mapped to the same class.
                        for (String str : ((String) value).split(",", -1)) {
                            String trim = str.trim();
                            if (!trim.isEmpty()) {
                                // A backend name listed under two keys ends up mapped to whichever
                                // key the loop reaches last.
                                backends.put(trim, next.substring(8));
                            }
                        }
                    }
                }
                secondary = backends;
            }
        }
        // An unknown name returns null without any reflection.
        String className = (String) ((Map) secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; every
            // reflective failure below is logged and the method returns null.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    /**
     * Index 0 always yields the empty string without touching the buffer; index i reads the string
     * whose start offset is stored at secondary[i - 1].
     */
    public String readPooledString(int i) {
        if (i == 0) {
            return "";
        }
        // Working on a duplicate leaves the shared buffer's position unchanged, so reads do not
        // disturb each other's position; the duplicate's byte order is set to little-endian before
        // the length is read.
        ByteBuffer dup = ((ByteBuffer) primary).duplicate().order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) dup).position(((int[]) secondary)[i - 1]);
        // The length read by ByteReader.readLength sizes the array, and get then copies exactly
        // that many bytes to decode as UTF-8.
        byte[] bArr = new byte[ByteReader.readLength(dup)];
        dup.get(bArr);
        return new String(bArr, Charsets.UTF_8);
    }

    @Override
    public DispatchTarget showDialog(String message, ActionDispatcher action) {
        // Dialog creation is left to the held delegate, which receives the message and the action
        // to run.
        return ((ViewHostDelegate)secondary).createDialog(message, action);
    }

    /** Shows the language download error dialog with [errorMessage] and an OK button. */
    @Override
    public void onAccepted(String errorMessage) {
        // Rejects a null message before the panel is built.
        errorMessage.getClass();
        ViewHostDelegate coordinator = (ViewHostDelegate)secondary;
        // The panel comes from the delegate so it is shown in the delegate's container; the title
        // is taken from the held context's resources.
        OverlayAlertBuilder bubble = coordinator.createPanel();
        Context ctx = (Context) primary;
        String title = ctx.getString(R.string.lang_download_error_title);
        bubble.title = title;
        bubble.message = errorMessage;
        String ok = ctx.getString(android.R.string.ok);
        // The OK button carries no action of its own, so pressing it only closes the panel.
        OverlayAlertBuilder.addDefaultButton(bubble, ok, null, 2);
        bubble.showInGroup(coordinator.getContainer());
    }

    /**
     * Scans the registered providers under the registry lock and returns the one stored under the
     * saved-state-handles key, or null when none is registered.
     */
    public SavedStateProvider findSavedStateHandlesProvider() {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) primary;
        SavedStateProvider savedStateProvider = null;
        synchronized(savedStateRegistry.lock) {
            Iterator it = savedStateRegistry.providers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str = (String) entry.getKey();
                SavedStateProvider savedStateProvider2 = (SavedStateProvider) entry.getValue();
                if (Intrinsics.areEqual(str, "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    savedStateProvider = savedStateProvider2;
                }
                // Returns as soon as the match is found, so the rest of the entries are not
                // visited.
                if(savedStateProvider != null) return savedStateProvider;
            }
            return savedStateProvider;
        }

    }

    /**
     * A key can be consumed once: its bundle is returned and removed, and a second call for it
     * returns null.
     */
    public Bundle consumeRestoredState(String key) {
        SavedStateRegistry appregistry = (SavedStateRegistry) primary;
        // restored is set only by performRestore, so calls made before that fail with
        // IllegalStateException.
        if (appregistry.restored) {
            Bundle savedState = appregistry.restoredState;
            if (savedState == null) {
                return null;
            }
            Bundle key2 = savedState.containsKey(key) ? BundleUtils.getBundlable(savedState, key) : null;
            savedState.remove(key);
            // Once every key has been consumed the whole restored bundle is dropped, so later
            // calls return null at the check above.
            if (savedState.isEmpty()) {
                appregistry.restoredState = null;
            }
            return key2;
        }
        OperationHelper.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        return null;
    }

    /**
     * Creates the restorer in secondary on first use and records the component's class name in its
     * set, so the component can be rebuilt after restore.
     */
    public void enableRestorer() {
        SavedStateRegistry registry = (SavedStateRegistry)this.primary;
        if (registry.allowSaving) {
            this.secondary = (this.secondary == null ? new SavedStateRestorer(this) : secondary);
            String key;
            try {
                // The lookup only checks that a no-argument constructor exists; a missing one is
                // rethrown as IllegalArgumentException naming the class.
                RestorableComponent.class.getDeclaredConstructor();
                SavedStateRestorer instance = ((SavedStateRestorer) this.secondary);
                if(instance == null) return;
                key = RestorableComponent.class.getName();
                ((LinkedHashSet) instance.data).add(key);
            }
            catch (NoSuchMethodException e) {
                ThrowHelper.throwIllegalArgumentWithCause("Class ", RestorableComponent.class.getSimpleName(), " must have default constructor in order to be automatically recreated", e);
            }
            return;
        }
        // Reached when saving is no longer allowed, i.e. after the state has been saved.
        OperationHelper.throwIllegalState("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Attaches the held registry to its owner's lifecycle; performRestore also does this on its
     * own when needed.
     */
    public void registerSavedState() {
        ((SavedStateRegistry) this.primary).attach();
    }

    /**
     * Must be called before the owner reaches STARTED and only once; a second call or a late call
     * throws.
     */
    public void performRestore(Bundle savedState) {
        SavedStateRegistry registry = (SavedStateRegistry) primary;
        LifecycleOwner owner = registry.owner;
        if (!registry.attached) {
            registry.attach();
        }
        if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            if (!registry.restored) {
                // Only the sub-bundle under the registry key is kept; a null bundle or one without
                // that key leaves restoredState null while still marking the registry restored.
                registry.restoredState = savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        ? BundleUtils.getBundlable(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
                registry.restored = true;
                return;
            }
            OperationHelper.throwIllegalState("SavedStateRegistry was already restored.");
            return;
        }
        ThrowHelper.throwStateError(owner.getLifecycle().getCurrentState(), "performRestore cannot be called when owner is ");
    }

    /**
     * Builds one bundle from the restored entries nobody consumed plus the current state of each
     * provider, and stores it under the registry key.
     */
    public void performSave(Bundle outBundle) {
        SavedStateRegistry registry = (SavedStateRegistry) primary;
        Bundle components = Bundles.of(Arrays.copyOf(new KeyValuePair[0], 0));
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            // Restored entries go in first so a provider registered under the same key overwrites
            // them with fresh state.
            components.putAll(restoredState);
        }
        // The lock keeps registerProvider from changing the map while it is iterated.
        synchronized (registry.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registry.providers.entrySet()) {
                String key = (String) entry.getKey();
                Bundle state = ((SavedStateProvider) entry.getValue()).saveState();
                key.getClass();
                components.putBundle(key, state);
            }
        }
        // Nothing is written when there are no leftovers and no providers, so outBundle keeps no
        // empty entry.
        if (!components.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
        }
    }

    /**
     * Annotations are keyed by their type, so a second annotation of the same type replaces the
     * first.
     */
    public void putAnnotation(Annotation annotation) {
        if ((HashMap) secondary == null) {
            secondary = new HashMap<>();
        }
        ((HashMap) secondary).put(annotation.annotationType(), annotation);
    }

    /**
     * Copies the map before wrapping it, so later putAnnotation calls do not change a built
     * descriptor; with no annotations it uses the shared empty map.
     */
    public FieldDescriptor build() {
        return new FieldDescriptor((String) primary,
                (HashMap) secondary == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap<>((HashMap) secondary)));
    }

    @Override
    public void addObserver(Executor executor, StateObserver observer) {
        // The observer map doubles as the lock, so adds and removes of the same observer are
        // serialised.
        synchronized ((HashMap) secondary) {
            ObserverWrapper previous = (ObserverWrapper) ((HashMap) secondary).get(observer);
            // Re-adding an observer deactivates its old wrapper first, so only the newest wrapper
            // stays active.
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverWrapper wrapper = new ObserverWrapper(executor, (ValueObserver) observer);
            ((HashMap) secondary).put(observer, wrapper);
            // The swap from old to new wrapper runs on the main thread, after the map has already
            // been updated.
            MainExecutors.mainThread().execute(new SwitchTask(this, previous, wrapper, 8));
            return;
        }
    }

    @Override
    public void removeObserver(StateObserver observer) {
        // Deactivation happens under the lock; the follow-up for the removed wrapper is posted to
        // the main thread.
        synchronized ((HashMap) secondary) {
            ObserverWrapper removed = (ObserverWrapper) ((HashMap) secondary).remove(observer);
            if (removed != null) {
                removed.active.set(false);
                MainExecutors.mainThread().execute(new TaskRunnable2(25, this, removed));
            }
        }
    }

    /**
     * The event first goes up to the parent's dispatcher with true, then this level's callback
     * list is checked.
     */
    public void dispatchOnActivityPreCreated(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPreCreated(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Marks every table slot free with -1 while keeping the array's size, and drops the item list.
     */
    public void reset() {
        int[] iArr = (int[]) primary;
        if(iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.secondary = null;
    }

    /**
     * Positions at or past the table's end are ignored.
     */
    public void insertRange(int startindex, int size) {
        int[] iArr = (int[]) primary;
        if(iArr == null || startindex >= iArr.length) {
            // nothing to shift, it's in the empty part anyway
            return;
        }
        // making room for the inserted elements
        ensureCapacity(startindex + size);

        // shifting existing elements over by `size`
        System.arraycopy((int[]) primary, startindex, (int[]) primary, startindex + size, ((int[]) primary).length - startindex - size);

        // Example: length 10, insert 2 at 3 copies entries 3..7 to 5..9, sets 3 and 4 to -1, and
        // the old last two entries fall off the end.
        Arrays.fill((int[]) primary, startindex, startindex + size, -1);

        // Items at or after the insertion point move up by size, so they keep matching their
        // shifted table entries.
        List<IndexedItem> cacheList = (ArrayList<IndexedItem>) secondary;
        if(cacheList != null) {
            for (int i = cacheList.size() - 1; i >= 0; i--) {
                IndexedItem current = cacheList.get(i);
                if(current.index >= startindex) current.index += size;
            }
        }

    }

    /**
     * Like the other dispatch methods, the parent's dispatcher is called with true before this
     * level's callbacks.
     */
    public void dispatchOnActivityCreated(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        HostActivity hostActivity = ((SourceHolder) primary).owner.activity;
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityCreated(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Clears only the first SparseIntArray; secondary is untouched.
     */
    public void clear2() {
        ((SparseIntArray) primary).clear();
    }


    /** Removes [size] entries starting at [index2], shifts the rest left and fills the freed tail with -1.
     * Out-of-range calls are no-ops. Cached items in the removed range are dropped, later ones are shifted. */
    public void removeRange(int index2, int size) {
        // Example: length 10, remove 3 at 2 copies entries 5..9 to 2..6 and sets 7..9 to -1.
        int[] iArr = (int[]) primary;
        if (iArr == null || index2 >= iArr.length) return;

        // grow the array so that it can hold at least enough space to delete the elements
        ensureCapacity(index2 + size);

        // shift the elements in place
        System.arraycopy((int[]) primary, index2 + size, (int[]) primary, index2,
                ((int[]) primary).length - index2 - size);

        // fill up the vacated locations with -1
        Arrays.fill((int[]) primary, ((int[]) primary).length - size, ((int[]) primary).length, -1);

        List<IndexedItem> cacheList = (ArrayList<IndexedItem>) secondary;
        if (cacheList != null) {
            // Walking backwards keeps remove(i) from shifting the items not yet visited.
            for (int i = cacheList.size() -1; i >= 0; i--) {
                IndexedItem ii = cacheList.get(i);
                if (ii.index < index2) continue;
                if (ii.index < index2 + size) cacheList.remove(i);
                else ii.index -= size;
            }
        }
    }

    /** Appends {@code paramString=paramObject} to the parameter list. */
    public void addParam(String paramString, Object paramObject) {
        // Each call adds one key=value string, which toString for tag 16 joins with commas.
        String param = CommonHelpers.concatThree(paramString, "=", String.valueOf(paramObject));
        ((ArrayList<String>) primary).add(param);
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPostCreated(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPostCreated(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPreStarted(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPreStarted(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityStarted(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityStarted(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPostStarted(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPostStarted(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPreResumed(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        HostActivity hostActivity = ((SourceHolder)primary).owner.activity;
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPreResumed(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityResumed(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityResumed(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPaused(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPaused(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Rejects a null view as well as a null controller before forwarding.
     */
    public void dispatchOnViewCreated(ComponentOwner controller, View view, boolean isActivityContextCall) {
        controller.getClass();
        view.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnViewCreated(controller, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /** Tag 4 as a one-shot pipeline: the furigana boxes of the OCR lines (transform). */
    @Override
    public Object translate(OcrResult group, Bitmap bitmap, int left, int top, int right, int bottom, kotlin.jvm.functions.Function2 onPartial, Continuation $completion) {
        // onPartial is not passed on and the options are null, so results arrive only when the
        // call completes.
        return transform(group, bitmap, left, top, right, bottom, null, $completion);
    }

    /**
     * The OCR lines go to the annotator with the held tokenizer and paint, which decide the
     * furigana boxes.
     */
    public Object transform(OcrResult ocrResultList, Bitmap bitmap, int canvasWidth, int canvasHeight, int screenWidth, int screenHeight, TransformOptions textLayoutOptions, Continuation $completion) {
        TextSegmenter tokenizer = (TextSegmenter)primary;
        TextPaint paint = (TextPaint)secondary;
        return FuriganaAnnotator.INSTANCE.annotateLines(ocrResultList, tokenizer, paint, (Continuation)$completion);
    }

    @Override
    public void onRejected(String errorMessage) {
        // Shows the message as a long toast on the held context instead of a dialog.
        Toast.makeText((Context) primary, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityStopped(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityStopped(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * outputBundle is passed unchanged to the parent's dispatcher.
     */
    public void dispatchOnActivitySaveInstanceState(ComponentOwner controller, Bundle outputBundle, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivitySaveInstanceState(controller, outputBundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityPostStopped(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityPostStopped(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Forwards to the parent's dispatcher first, then checks this level's callback list.
     */
    public void dispatchOnActivityDestroyed(ComponentOwner controller, boolean isActivityContextCall) {
        controller.getClass();
        ComponentOwner fragmentActivity = ((SourceHolder) primary).parent;
        if (fragmentActivity != null) {
            SourceHolder.of(fragmentActivity.getParentFragmentManager()).dispatcher.dispatchOnActivityDestroyed(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if(it.hasNext()) {
            if (it.next() == null) {
                if (isActivityContextCall) throw null;
                throw null;
            }
            ErrorThrowers.throwClassCast();
        }
    }

    /**
     * Renders each overlay child to its own bitmap and returns entries whose rectangles are in
     * unscaled coordinates; the child at position i is paired with box i and trackKeys i.
     */
    public List rasterize(List boxes, int width, int height, List trackKeys, float scale, List cache) {
        Context context = (Context) primary;
        OverlayStyle config = (OverlayStyle)secondary;
        Integer missingKey = -1;
        boxes.getClass();
        trackKeys.getClass();
        // An empty box list returns the shared empty list and builds no views.
        if(boxes.isEmpty()) return EmptyList2.INSTANCE;

        List drawable = boxes;
        // The scale is held to 0.5..2.5, e.g. 3 becomes 2.5; at exactly 1 the boxes are used as
        // given.
        float scaleFactor = MathUtil.clamp(scale, 0.5f, 2.5f);
        if (scaleFactor != 1.0f) {
            ArrayList scaledBoxes = new ArrayList(CollectionsKt.sizeOrDefault(boxes, 10));
            for(TextBox box : (Iterable<TextBox>)boxes) {
                box.getClass();
                Rect boundsrect = RectScaler.scale(box.bounds, scaleFactor);
                Rect contentRect = RectScaler.scale(box.drawBounds, scaleFactor);
                // Bounds, draw bounds, oriented size and minimum width are all multiplied by the
                // factor, so text lays out at the larger size.
                TextBox newBox = TextBox.copy(box, null, boundsrect, null, 0f, box.orientedWidth * scaleFactor, box.orientedHeight * scaleFactor, 0, (int)(box.minWidthPx * scaleFactor), contentRect, 217085);
                scaledBoxes.add(newBox);
            }
            drawable = scaledBoxes;
        }

        int spreadWidth = (int)((float)width * scaleFactor);
        int spreadHeight = (int)((float)height * scaleFactor);
        Bindable overlay = new Bindable(context, config, 92);
        int scaledWidth = View.MeasureSpec.makeMeasureSpec(spreadWidth, View.MeasureSpec.EXACTLY);
        int scaledHeight = View.MeasureSpec.makeMeasureSpec(spreadHeight, View.MeasureSpec.EXACTLY);
        overlay.measure(scaledWidth, scaledHeight);
        overlay.layout(0, 0, spreadWidth, spreadHeight);
        // Binding adds the children, so measure and layout run again to give them sizes and
        // positions.
        Bindable.bindLayout(overlay, drawable, 0, 0, spreadWidth, spreadHeight, null, 96);
        overlay.measure(scaledWidth, scaledHeight);
        overlay.layout(0, 0, spreadWidth, spreadHeight);
        // A count mismatch is only logged; the loop still pairs by index, so box and track key may
        // then belong to another child.
        if(overlay.getChildCount() != drawable.size()) {
            Log.w("OverlayRasterizer", SessionStateNames.joinWithNumbers(overlay.getChildCount(), drawable.size(), "child/box mismatch (", " vs ", "); trackKey pairing suspect"));
        }

        ArrayList result = new ArrayList(overlay.getChildCount());
        Matrix transformMatrix = new Matrix();
        RectF rect = new RectF();
        int childCount = overlay.getChildCount();
        for(int i = 0; i < childCount; i++) {
          View view = overlay.getChildAt(i);
          // Children with no width or height yield no bitmap.
          if((view.getWidth() <= 0 || view.getHeight() <= 0)) continue;
          transformMatrix.reset();
          // Rotation turns about the child's pivot and the translate then moves it to its place in
          // the parent, matching how the view is drawn.
          if(view.getRotation() != 0.0f) transformMatrix.setRotate(view.getRotation(), view.getPivotX(), view.getPivotY());
          transformMatrix.postTranslate(view.getLeft() + view.getTranslationX(), view.getTop() + view.getTranslationY());
          rect.set(0.0f, 0.0f, (float)view.getWidth(), (float) view.getHeight());
          transformMatrix.mapRect(rect);

          // Flooring the origin and ceiling the size keeps every pixel of the rotated bounds, e.g.
          // left 10.6 and right 30.2 give left 10 and width 21.
          float left = (float)Math.floor(rect.left);
          float top = (float)Math.floor(rect.top);
          int width2 = (int)((float)Math.ceil(rect.right - left));
          int height2 = (int)((float)Math.ceil(rect.bottom - top));
          if(width2 <= 0 || height2 <= 0) continue;

          // Dividing by the factor turns the bounds back into unscaled coordinates, e.g. at scale
          // 2, left 10 and width 21 give left 5 and right 15 after int truncation of 15.5.
          Rect rect2 = new Rect((int)(left / scaleFactor), (int)(top / scaleFactor), (int)((width2 + left) / scaleFactor), (int)((height2 + top) / scaleFactor));
          // The cache is matched against the original, unscaled box, not the scaled copy.
          TextBox referenceBox = (TextBox)CollectionUtils.elementAt(i, boxes);
          Bitmap rasterBitmap;
          // reuse a still valid bitmap rendered earlier for the same box, bounds, scale and config
          CachedBitmap cachedEntry = null;
          if (cache != null) {
              for (Object candidate : cache) {
                  CachedBitmap entry = (CachedBitmap) candidate;
                  // A cached entry is reused only if box, rectangle, scale and config all match
                  // and its bitmap has not been recycled.
                  if (Intrinsics.areEqual(entry.box, referenceBox) && entry.rect.equals(rect2) && entry.scale == scaleFactor
                          && Intrinsics.areEqual(entry.config, config) && !entry.bitmap.isRecycled()) {
                      cachedEntry = entry;
                      break;
                  }
              }
          }
          if(cachedEntry != null) {
              rasterBitmap = cachedEntry.bitmap;
              // A missing track key becomes -1.
              int index = ((Number)(i >= 0 && i < trackKeys.size() ? trackKeys.get(i) : missingKey)).intValue();
              result.add(new CachedBitmap(rasterBitmap, rect2, index, scaleFactor, referenceBox, config));
          }
          else {
              Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
              bitmap.getClass();
              Canvas childCanvas = new Canvas(bitmap);
              // Shifting by the floored origin puts the top-left of the bounding box at pixel 0,0
              // of the bitmap.
              childCanvas.translate(-left, -top);
              childCanvas.concat(transformMatrix);
              view.draw(childCanvas);
              int index = ((Number)(i >= 0 && i < trackKeys.size() ? trackKeys.get(i) : missingKey)).intValue();
              result.add(new CachedBitmap(bitmap, rect2, index, scaleFactor, referenceBox, config));
          }
        }
        return result;
    }

    /**
     * Keys are unique: a second registration under the same key throws instead of replacing the
     * first provider.
     */
    public void registerProvider(String key, SavedStateProvider provider) {
        provider.getClass();
        SavedStateRegistry registry = (SavedStateRegistry)this.primary;
        synchronized(registry.lock) {
            if (registry.providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            registry.providers.put(key, provider);
        }
    }

    @Override
    public String toString() {
        // Tags 11, 16 and 21 get their own text; the rest use Object.toString.
        switch (this.tag) {
            case 11:
                StringBuilder builder = new StringBuilder(128);
                builder.append("LoaderManager{");
                builder.append(Integer.toHexString(System.identityHashCode(this)));
                builder.append(" in ");
                LifecycleOwner owner = (LifecycleOwner)primary;
                if (owner == null) {
                    builder.append("null");
                } else {
                    String simpleName = owner.getClass().getSimpleName();
                    // An empty simple name (an anonymous class) falls back to the part of the full
                    // name after the last dot.
                    if (simpleName.length() <= 0) {
                        simpleName = owner.getClass().getName();
                        int lastIndexOf = simpleName.lastIndexOf('.');
                        if (lastIndexOf > 0) {
                            simpleName = simpleName.substring(lastIndexOf + 1);
                        }
                    }
                    builder.append(simpleName);
                    builder.append('{');
                    builder.append(Integer.toHexString(System.identityHashCode(owner)));
                }
                builder.append("}}");
                return builder.toString();
            case 16:
                StringBuilder sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList params = (ArrayList)primary;
                int size = params.size();
                for (int i2 = 0; i2 < size; i2++) {
                    sb.append((String) params.get(i2));
                    if (i2 < size - 1) sb.append(", ");
                }
                sb.append('}');
                return sb.toString();
            case 21:
                String text = "[ ";

                if (primary != null) {
                    // Prints the first nine strength values in order, then the entry itself.
                    for (int i = 0; i < 9; i++) {
                        text +=  ((SolverEntry)primary).strengths[i] + " ";
                    }
                }
                return CommonHelpers.newBuilderWithTwo(text, "] ").append((SolverEntry) primary).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        int tag = this.tag;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Each tag wraps the downstream collector in a ForwardingCollector with its own code and
        // the held second value; a suspension is passed up, any other finished result becomes
        // Unit.
        switch (tag) {
            case 1: {
                // Tag 1 collects from another holder of this class, so the mapping chain nests one
                // collect inside another.
                Object result = ((TaggedMultiHolder) primary).collect(new ForwardingCollector(6, collector, (ValueMapper) secondary), continuation);
                return result == suspended ? result : unit;
            }
            case 7: {
                Object result = ((Flow) primary).collect(new ForwardingCollector(7, collector, secondary), continuation);
                return result == suspended ? result : unit;
            }
            case 8: {
                Object result = ((Flow) primary).collect(new ForwardingCollector(8, collector, secondary), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                Object result = ((Flow) primary).collect(new ForwardingCollector(9, collector, (IndexedMapper) secondary), continuation);
                return result == suspended ? result : unit;
            }
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public Object get() {
        // Builds the registry from the context in the discovery's holder and the provider supplied
        // by the second holder.
        Context context = (Context) ((ComponentRegistrarDiscovery) primary).holder;
        Object provider = ((MultiRoleHolder) secondary).get();
        return new TransportBackendRegistry(context, (ContextProvider) provider);
    }

    /**
     * Returns the batch loaded for the held transport context.
     */
    @Override
    public Object apply(Object p1) {
        // The real event store loads the batch: the events of this transport context with their
        // metadata attached.
        return ((SQLiteEventStore) primary).loadBatch((com.google.android.datatransport.runtime.TransportContext) secondary);
    }

    @Override
    public void onResult(Object p1) {
        // Tag 14 releases the surface before its texture; every other tag hands the held value to
        // the held callback.
        switch (this.tag) {
            case 14:
                ((Surface) this.primary).release();
                ((SurfaceTexture) this.secondary).release();
                return;
            default:
                ((ResultCallback) this.primary).deliver(this.secondary);
                return;
        }
    }


    @Override
    public void onError2(Throwable th) {
        // For tag 14 a failure is unexpected and is rethrown as IllegalStateException; other tags
        // pass the error to the held callback.
        switch (this.tag) {
            case 14:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            default:
                ((ResultCallback) this.primary).onError2(th);
                return;
        }
    }
}
