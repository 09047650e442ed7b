/*
 * Returns a coroutine scope tied to a view model's closeable store, creating it on the first
 * request and caching it for later ones. The ProviderResult overload looks up a JobCloseable under
 * a fixed key while holding a global lock and the store's own lock. If none is found, it builds a
 * scope on the main immediate dispatcher, or an empty context when none exists, and adds it to the
 * store. The two ViewModel overloads delegate to ViewModelKt.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ViewModelScopes {
   private static final String JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";
   public static final Object lock = new Object();

   public static final JobCloseable getViewModelScope(ProviderResult owner) {
      owner.getClass();
      JobCloseable scope;
      // The global lock covers both lookup and creation, so concurrent callers for one owner
      // cannot each create a scope.
      synchronized (ViewModelScopes.lock) {
         CloseableMap closeables = owner.store;
         AutoCloseable closeable;
         if (closeables != null) {
            synchronized (closeables.lock) {
               closeable = (AutoCloseable) closeables.map.get(JOB_KEY);
            }
         } else {
            closeable = null;
         }
         scope = (JobCloseable) closeable;
         // If the store is null, the lookup finds nothing and the new scope is never saved, so
         // each call for that owner returns a fresh scope.
         if (scope == null) {
            CoroutineContext context;
            try {
               CoroutineDispatcher dispatcher = DispatcherRegistry.DEFAULT;
               context = Dispatchers.getMain().getImmediate();
            } catch (IllegalStateException e) {
               // No main dispatcher available.
               context = EmptyCoroutineContext.INSTANCE;
            }
            // With a SupervisorJob, a failing child does not cancel its sibling coroutines in this
            // scope.
            scope = new JobCloseable(context.plus(SupervisorKt.SupervisorJob(null)));
            CloseableMap target = owner.store;
            if (target != null) {
               target.addCloseable(JOB_KEY, scope);
            }
         }
      }
      return scope;
   }

   public static final CoroutineScope getViewModelScope(ViewModel owner) {
      return ViewModelKt.getViewModelScope(owner);
   }

   public static final CoroutineScope scope(ViewModel owner) {
      return ViewModelKt.getViewModelScope(owner);
   }
}
