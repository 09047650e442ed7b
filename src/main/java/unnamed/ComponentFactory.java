/*
 * A LazyInstanceMap in which kind, fixed at construction, decides which of five option types
 * create accepts as its key. Each branch reads the MlKitContext singleton and builds a component
 * from the application context and the options. It then wraps that component, together with the
 * application context and the SharedPrefManager, in a result object. Branches 0, 3 and the default
 * also pass the options' name field a.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class ComponentFactory extends LazyInstanceMap {
  public final int kind;

  public ComponentFactory(int kind) {
    super();

    this.kind = kind;
  }

  @Override
  public final Object create(Object key) {
    // Kinds 0 to 3 select the first four option types, and every other value falls to the default
    // branch. A key whose type does not match the kind raises ClassCastException at the cast.
    switch (kind) {
      case 0: {
        c46 options = (c46) key;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context context = MlKitContext.getInstance().getApplicationContext();
        v46 component = new v46(context, options);
        // The name is read from the options and passed to the wrapper as its last argument.
        String name = options.a;
        return new r56(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), component, name);
      }
      case 1: {
        q86 options = (q86) key;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context context = MlKitContext.getInstance().getApplicationContext();
        h96 component = new h96(context, options);
        return new r96(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), component);
      }
      case 2: {
        hp6 options = (hp6) key;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context context = MlKitContext.getInstance().getApplicationContext();
        aq6 component = new aq6(context, options);
        return new jq6(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), component);
      }
      case 3: {
        ys6 options = (ys6) key;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context context = MlKitContext.getInstance().getApplicationContext();
        ft6 component = new ft6(context, options);
        String name = options.a;
        return new qt6(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), component, name);
      }
      default: {
        yt6 options = (yt6) key;
        MlKitContext mlKitContext = MlKitContext.getInstance();
        Context context = MlKitContext.getInstance().getApplicationContext();
        gu6 component = new gu6(context, options);
        String name = options.a;
        return new mu6(mlKitContext.getApplicationContext(), mlKitContext.get(SharedPrefManager.class), component, name);
      }
    }
  }
}
