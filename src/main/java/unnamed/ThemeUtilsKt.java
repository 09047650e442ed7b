/*
 * Decides between light and dark from a stored theme mode, then applies that choice to activities,
 * context wrappers, themes and system bars. Every theme and bar method calls isDarkTheme first.
 * Theme methods then set a base style and overlay the stored style through applyCurrentStyle. Bar
 * methods pick a controller by SDK level and set the status and navigation bar appearance. The
 * color helpers blend RGB channels and read theme attributes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvirix.R;

public abstract class ThemeUtilsKt {
   /**
    * Applies the stored config's style resource with force set to true, so its attributes replace
    * values already in the theme. For that reason it runs after the base theme is chosen.
    */
   public static final void applyCurrentStyle(Resources.Theme theme, Context ctx) {
      AnkiDeckApi settings = new AnkiDeckApi(ctx);
      theme.applyStyle(settings.getThemeConfig().styleRes, true);
   }

   public static final void setSystemBarAppearance(Window window, Context ctx) {
      WindowConfigurator.configure(window);
      boolean lightBars = !isDarkTheme(ctx);
      View decorView = window.getDecorView();
      DecorViewWrapper viewWrapper = new DecorViewWrapper(decorView);
      int sdk = Build.VERSION.SDK_INT;
      Builder controller;
      // API 35 and up gets Api35Builder. API 30 to 34 gets Builder with 1, and older versions get
      // Builder with 0.
      if (sdk >= 35) {
         controller = new Api35Builder(window, viewWrapper, 1);
      } else if (sdk >= 30) {
         controller = new Builder(window, viewWrapper, 1);
      } else {
         controller = new Builder(window, viewWrapper, 0);
      }
      controller.setLightStatusBars(lightBars);
      controller.setLightNavigationBars(lightBars);
   }

   public static final void enableEdgeToEdge(androidx.activity.ComponentActivity activity) {
      // The light and dark cases differ in mode (1 or 2) and ModeFunction argument (24 or 25). The
      // same config fills both config arguments of ApplyBarsTask.
      IndexedItem config = !isDarkTheme((Context)activity) ? new IndexedItem(1, new ModeFunction(24)) : new IndexedItem(2, new ModeFunction(25));
      SystemBarsHelper helper = SystemBarsHolder.helper;
      Window window = activity.getWindow();

      View decorView = window.getDecorView();
      // Pick the platform-specific helper once and cache it
      if (helper == null) {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= 35) {
            helper = new SystemBarsHelperApi35();
         } else if (sdk >= 30) {
            helper = new SystemBarsHelperApi30();
         } else {
            helper = new SystemBarsHelper();
         }
         SystemBarsHolder.helper = helper;
      }

      ApplyBarsTask applyTask = new ApplyBarsTask(helper, config, config, activity, decorView, 0);
      ViewGroup decorGroup = (ViewGroup)decorView;
      // Add a hidden marker view to the decor view unless one is already attached
      int index = 0;
      // Scans the decor children for one whose tag is an EdgeToEdgeHandler. It appends the hidden,
      // non-drawing marker only when the scan reaches the end without finding one.
      while (true) {
         if (index >= decorGroup.getChildCount()) {
            Context groupContext = decorGroup.getContext();
            View marker = new EdgeToEdgeMarkerView(applyTask, groupContext);
            marker.setTag(helper);
            marker.setVisibility(View.GONE);
            marker.setWillNotDraw(true);
            decorGroup.addView(marker);
            break;
         }
         int next = index + 1;
         View child = decorGroup.getChildAt(index);
         // A null child inside the counted range is reported as an index error.
         if (child == null) {
            throw new IndexOutOfBoundsException();
         }
         if (child.getTag() instanceof EdgeToEdgeHandler) {
            break;
         }
         index = next;
      }
      // Runs whether or not a marker was added, so the bars are styled on every call.
      applyTask.run();

      helper.adjustWindow(activity.getWindow());

      // Same bar appearance as setSystemBarAppearance, without the window configuration step
      Window barsWindow = activity.getWindow();
      boolean lightBars = !isDarkTheme((Context)activity);
      View barsDecorView = barsWindow.getDecorView();
      DecorViewWrapper viewWrapper = new DecorViewWrapper(barsDecorView);
      int sdk = Build.VERSION.SDK_INT;
      Builder controller;
      if (sdk >= 35) {
         controller = new Api35Builder(barsWindow, viewWrapper, 1);
      } else if (sdk >= 30) {
         controller = new Builder(barsWindow, viewWrapper, 1);
      } else {
         controller = new Builder(barsWindow, viewWrapper, 0);
      }
      controller.setLightStatusBars(lightBars);
      controller.setLightNavigationBars(lightBars);
   }

   public static final void applyTheme(Activity activity) {
      setActivityTheme(activity);
   }

   public static final void applyWindowTheme(HostActivity activity) {
      enableEdgeToEdge(activity);
   }

   public static final void setActivityTheme(Activity activity) {
      boolean dark = isDarkTheme((Context)activity);
      // The base theme must be set before getTheme and applyCurrentStyle, or the overlay would
      // land on the previous theme.
      activity.setTheme(dark ? R.style.Theme_LorviRix : R.style.Theme_LorviRix_White);

      Resources.Theme theme = activity.getTheme();

      applyCurrentStyle(theme, (Context)activity);
   }

   /**
    * Mixes each channel as fg times alpha plus bg times one minus alpha, truncated, and returns an
    * opaque color. For example, alpha 0.5 with red 255 over red 0 gives 127.
    */
   public static final int blendColors(float alpha, int fg, int bg) {
      float bgWeight = 1.0F - alpha;

      int red = (int)(Color.red(fg) * alpha + Color.red(bg) * bgWeight);
      int green = (int)(Color.green(fg) * alpha + Color.green(bg) * bgWeight);
      int blue = (int)(Color.blue(fg) * alpha + Color.blue(bg) * bgWeight);
      return Color.rgb(red, green, blue);
   }

   public static final int compositeColorOverAlpha(int color, int bg) {
      // An alpha byte of 255 returns the color as opaque, and 0 returns bg.
      float alpha = (float)Color.alpha(color) / 255.0F;
      return blendColors(alpha, color, bg);
   }

   public static final boolean isDarkTheme(Context ctx) {
      AnkiDeckApi settings = new AnkiDeckApi(ctx);
      boolean dark;
      switch(settings.getThemeMode().ordinal()) {
         case 0:
            // Follow the system night mode
            dark = (ctx.getResources().getConfiguration().uiMode & 48) == 32;
            break;
         case 1:
            dark = true;
            break;
         case 2:
            dark = false;
            break;
         default:
            // Falls back to light if noMatch returns.
            BranchErrors.noMatch();
            dark = false;
            break;
      }

      return dark;
   }

   public static final ContextThemeWrapper wrapContextWithTheme(Context ctx) {
      // Builds a separate wrapper, so ctx's own theme stays unchanged. The overlay style is still
      // read from ctx's settings.
      ContextThemeWrapper wrapper = new ContextThemeWrapper(ctx, isDarkTheme(ctx) ? R.style.Theme_LorviRix : R.style.Theme_LorviRix_White);
      Resources.Theme theme = wrapper.getTheme();
      applyCurrentStyle(theme, ctx);
      return wrapper;
   }

   public static final int getThemeColor(Context ctx, int attr) {
      TypedArray ta = ctx.obtainStyledAttributes(new int[]{attr});
      // An unresolved attribute yields 0, which is transparent black. The array is recycled right
      // after, so it must not be read later.
      int color = ta.getColor(0, 0);
      ta.recycle();
      return color;
   }

   /**
    * Same result as getThemeColor, as is resolveThemeColor.
    */
   public static final int resolveColor(Context ctx, int attr) {
      return getThemeColor(ctx, attr);
   }

   public static final int resolveThemeColor(Context ctx, int attr) {
      return getThemeColor(ctx, attr);
   }
}
