package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener of an overlay host (kind 0: OverlayHost2): keeps the mode pill at its
 * 12 dp top and 16 dp end margins inside the system bars and the display cutout.
 */
public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object owner;

    public InsetsListenerAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        OverlayHost2 host = (OverlayHost2) this.owner;
        Insets bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        float density = host.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.pill.getLayoutParams();
        boolean rtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        params.topMargin = (int) (12.0F * density) + bars.top;
        params.setMarginEnd((int) (16.0F * density) + (rtl ? bars.left : bars.right));
        host.pill.setLayoutParams(params);
        return insets;
    }
}
