/*
 * Applies the theme and edge-to-edge mode before the framework's onCreate, inflates the subclass's
 * layout, attaches an insets listener to the content root, and wires an optional toolbar's
 * navigation click. Only after those steps does it hand control to the subclass through
 * onContentReady.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvirix.R;

import java.util.WeakHashMap;

public abstract class BaseLayoutActivity extends HostActivity {
    public abstract int getLayoutId();

    public abstract void onContentReady(Bundle bundle);

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeUtilsKt.setActivityTheme(this);
        ThemeUtilsKt.enableEdgeToEdge(this);
        super.onCreate(bundle);
        setContentView(getLayoutId());
        View view = findViewById(android.R.id.content);
        ThrowHelper insetsListener = new ThrowHelper(22);
        // Touches ViewCompat so its static state is initialized before the listener is set.
        WeakHashMap weakHashMap = ViewCompat.a;
        ViewListeners.setInsetsListener(view, insetsListener);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        if (materialToolbar != null) {
            materialToolbar.setNavigationOnClickListener(new ActivityClickListener(0, this));
        }
        onContentReady(bundle);
    }
}
