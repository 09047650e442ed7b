package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class ViewModelScopes {
   private static final String JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";
   public static final SharedLock lock = new SharedLock(23);

   public static final JobCloseable getViewModelScope(ProviderResult owner) {
      owner.getClass();
      JobCloseable scope;
      // The global lock makes lookup and creation atomic, so one owner never gets two scopes.
      synchronized (ViewModelScopes.lock) {
         CloseableMap closeables = owner.store;
         AutoCloseable closeable;
         if (closeables != null) {
            synchronized (closeables.lock) {
               closeable = (AutoCloseable) closeables.closeables.get(JOB_KEY);
            }
         } else {
            closeable = null;
         }
         scope = (JobCloseable) closeable;
         // A missing scope is created and stored under JOB_KEY, so later calls return the same
         // one.
         if (scope == null) {
            ScopeContext context;
            try {
               TaskDispatcher dispatcher = DispatcherRegistry.DEFAULT;
               context = MainDispatcherSource.INSTANCE.immediate;
            } catch (IllegalStateException e) {
               // No main dispatcher available.
               context = EmptyContext.INSTANCE;
            }
            scope = new JobCloseable(context.plus(JobFactory.createJob()));
            CloseableMap target = owner.store;
            // With no store, every call returns a new scope that is never kept.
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
