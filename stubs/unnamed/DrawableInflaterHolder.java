// Stand-in for androidx.appcompat.widget.ResourceManagerInternal under the name the code uses; drawables load through AppCompatResources.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableInflaterHolder {
    public static final DrawableInflaterHolder INSTANCE = new DrawableInflaterHolder();

    public static DrawableInflaterHolder get() {
        return INSTANCE;
    }

    public Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
