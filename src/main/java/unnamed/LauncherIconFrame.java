/*
 * Builds a FrameLayout clipped to the outline from CircleOutlineProvider, holding the launcher
 * icon scaled to fit a centered square 1.5 times the given size.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvirix.R;

import app.lookup.CircleOutlineProvider;

public abstract class LauncherIconFrame {
   public static final FrameLayout createLauncherIconFrame(Context context, int size) {
      // Throws NullPointerException on a null context before any view is built.
      context.getClass();
      FrameLayout frame = new FrameLayout(context);
      frame.setClipToOutline(true);
      frame.setOutlineProvider(new CircleOutlineProvider());
      // The icon is larger than the frame so the outline crops its edges
      int iconSize = (int)(size * 1.5F);
      ImageView icon = new ImageView(context);
      icon.setImageResource(R.mipmap.ic_launcher_img);
      icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // Gravity 17 is Gravity.CENTER, so in a frame of size 100 the 150 square icon overflows
      // evenly and loses 25 on each edge.
      icon.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize, 17));
      frame.addView(icon);
      return frame;
   }
}
