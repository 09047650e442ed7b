/*
 * Gives a component owner its view-model store, saved-state registry, translator, default
 * view-model factory and creation extras. The saved-state objects are built lazily by initialize,
 * which the store, registry and translator getters call first. It does its work once, since
 * savedStateRegistryController stays non-null afterwards, and it runs initCallback on that first
 * pass. handleLifecycleEvent skips initialize, so a getter or initialize must have run before it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class ViewModelOwnerDelegate implements LifecycleOwner2, TranslationHost, StateRegistryOwner {
   public ViewModelFactory defaultViewModelFactory;
   public final InitCallback initCallback;
   public TaggedMultiHolder lifecycleRegistry;
   public final ComponentOwner owner;
   public LifecycleTracker savedStateRegistryController;
   public final CallbackRegistry viewModelStore;

   public ViewModelOwnerDelegate(ComponentOwner owner, CallbackRegistry viewModelStore, InitCallback initCallback) {
      this.owner = owner;
      this.viewModelStore = viewModelStore;
      this.initCallback = initCallback;
      this.savedStateRegistryController = null;
      this.lifecycleRegistry = null;
   }

   public final void initialize() {
      if (this.savedStateRegistryController == null) {
         // savedStateRegistryController is set first, so a getter called from inside initCallback
         // sees it non-null and does not re-enter this block.
         this.savedStateRegistryController = new LifecycleTracker(this);
         StateRegistryBinding binding = new StateRegistryBinding(this, new BackgroundTask2(15, this));
         (this.lifecycleRegistry = new TaggedMultiHolder(binding, 26)).registerSavedState();
         this.initCallback.run();
      }
   }

   @Override
   public final TaggedMultiHolder getTranslator() {
      this.initialize();
      // initialize guarantees lifecycleRegistry is non-null, and the translator is its secondary
      // slot, cast back to TaggedMultiHolder.
      return (TaggedMultiHolder)this.lifecycleRegistry.secondary;
   }

   @Override
   public final CopiedParamMap getDefaultViewModelCreationExtras() {
      ComponentOwner owner = this.owner;
      Context context = owner.requireContext().getApplicationContext();

      // Unwrap context wrappers until the Application is found.
      Application application;
      // Walks base contexts starting from the application context. An Application stops the loop
      // at once, and a plain wrapper is unwrapped and checked again. Any non-wrapper ends the
      // search with null.
      while (true) {
         if (context instanceof ContextWrapper) {
            if (context instanceof Application) {
               application = (Application)context;
               break;
            }

            context = ((ContextWrapper)context).getBaseContext();
            continue;
         }

         application = null;
         break;
      }

      // A new extras map is built on every call. The application and arguments entries are added
      // only when present, and the two owner keys are always added.
      CopiedParamMap extras = new CopiedParamMap(0);
      Map backing = extras.backing;
      if (application != null) {
         backing.put(ApplicationKeys.APPLICATION_KEY, application);
      }

      backing.put(ViewModelHelper.OWNER_KEY, owner);
      backing.put(ViewModelHelper.VIEW_OWNER_KEY, this);
      Bundle arguments = owner.arguments;
      if (arguments != null) {
         backing.put(ViewModelHelper.ARGUMENTS_KEY, arguments);
      }

      return extras;
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      ComponentOwner owner = this.owner;
      ViewModelFactory factory = owner.getFactory();
      // An owner-supplied factory that differs from its default wins and is stored. After that, a
      // call that sees the default factory returns this stored one rather than creating a
      // StateViewModelFactory.
      if (!factory.equals(owner.defaultFactory)) {
         this.defaultViewModelFactory = factory;
         return factory;
      } else {
         if (this.defaultViewModelFactory == null) {
            Context context = owner.requireContext().getApplicationContext();

            // Unwrap context wrappers until the Application is found.
            Application application;
            while (true) {
               if (context instanceof ContextWrapper) {
                  if (context instanceof Application) {
                     application = (Application)context;
                     break;
                  }

                  context = ((ContextWrapper)context).getBaseContext();
                  continue;
               }

               application = null;
               break;
            }

            // Built once from the unwrapped application (which may be null), the owner and its
            // arguments, then reused.
            this.defaultViewModelFactory = new StateViewModelFactory(application, owner, owner.arguments);
         }

         ViewModelFactory result = this.defaultViewModelFactory;
         return result;
      }
   }

   @Override
   public final LifecycleTracker getSavedStateRegistry() {
      this.initialize();
      LifecycleTracker registry = this.savedStateRegistryController;
      return registry;
   }

   @Override
   public final CallbackRegistry getViewModelStore() {
      this.initialize();
      return this.viewModelStore;
   }

   public final void handleLifecycleEvent(LifecycleEvent event) {
      LifecycleTracker registry = this.savedStateRegistryController;
      registry.handleEvent(event);
   }
}
