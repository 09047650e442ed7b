/*
 * Gathers the services that need an Android Context. buildComponent requires a context and wires
 * singleton-wrapped providers around one ComponentRegistrarDiscovery. onResult hands a loader
 * callback to a one-thread executor. requestTranslation passes all of its arguments to a
 * TranslationRequestBlock run on the EntriesDatabase background context.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextServices implements QueueCallback {
    public Context context;

    public ContextServices(Context context, WindowManagerWrapper windowManagerWrapper, OverlayHost3 host3) {
        this.context = context;
        float scaleDensity = context.getResources().getDisplayMetrics().density;
        Color.parseColor("");
    }

    @Override
    public void onResult(LoaderCallback callback) {
        // With zero core threads and a maximum of one, tasks wait in the unbounded deque and one
        // worker named EmojiCompatInitializer runs them. The worker ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory3("EmojiCompatInitializer"));
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new SwitchTask(this, callback, executor, 5));
    }

    public AppComponent buildComponent() {
        Context context = this.context;
        // Fails at once, naming the Context class, when no context was supplied, as happens with
        // the no-argument constructor.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        AppComponent component = new AppComponent();
        component.cacheProvider = SingletonProviders.wrap(CacheHolder.INSTANCE);
        ComponentRegistrarDiscovery discovery = new ComponentRegistrarDiscovery(context);
        component.discovery = discovery;
        component.holderProvider = SingletonProviders.wrap(new TaggedMultiHolder(13, discovery, new MultiRoleHolder(2, discovery)));
        ValueProvider delegateProvider = SingletonProviders.wrap(new TaggedDelegate(10, new TaggedDelegate(12, component.discovery)));
        component.delegateProvider = delegateProvider;
        // One shared delegate feeds all three parts of the root provider.
        ResultDelegate resultDelegate = new ResultDelegate(component.discovery, delegateProvider, new PlatformBridge(22), 0);
        component.rootProvider = SingletonProviders.wrap(new ResultDelegate(
                new TranslationController(component.cacheProvider, component.holderProvider, resultDelegate, delegateProvider, delegateProvider),
                new HttpRequest(component.discovery, component.holderProvider, delegateProvider, resultDelegate, component.cacheProvider, delegateProvider, 8),
                new Finishable(component.cacheProvider, delegateProvider, resultDelegate, delegateProvider, 20),
                9));
        return component;
    }

    public Object requestTranslation(long requestId, String text, String sourceLanguage, String targetLanguage, Category2 category, String detail, String extra, String hint, String note, Rect bounds, String label, Continuation callback) {
        ContextElement primary = EntriesDatabase.primary;
        Context context = this.context;
        return CoroutineBuilders.runIn(EntriesDatabase.background, new TranslationRequestBlock(context, requestId, text, sourceLanguage, targetLanguage, category, detail, extra, hint, note, bounds, label, null), callback);
    }

    /**
     * The boolean is ignored; only the context is kept.
     */
    public ContextServices(Context context, boolean flag) {
        this.context = context;
    }

    /**
     * Leaves context null, so buildComponent throws until a context is assigned.
     */
    public ContextServices() {
    }
}
