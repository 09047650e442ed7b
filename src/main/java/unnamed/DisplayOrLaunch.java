/*
 * Producer whose type picks one of two actions on the holder's context. Type 0 returns the display
 * size in pixels as a Point. Any other type finishes the current runner if there is one, then
 * starts TranslationServicesActivity and returns NoValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lorvirix.ui.TranslationServicesActivity;

public final class DisplayOrLaunch implements Producer {
    public final int type;
    public final ResultDelegate holder;

    public DisplayOrLaunch(ResultDelegate delegate, int i) {
        type = i;
        holder = delegate;
    }

    @Override
    public final Object invoke() {
        // Delegates to produce, so each call repeats the work rather than caching the result.
        return produce();
    }

    @Override
    public final Object produce() {
        int type = this.type;
        ResultDelegate holder = this.holder;
        switch (type) {
            case 0:
                // Display size in pixels.
                DisplayMetrics displayMetrics = ((Context) holder.context).getResources().getDisplayMetrics();
                return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);

            default:
                // The modern runner source is used on API 30 and later unless
                // CompatFlags.useFallback is set; otherwise the legacy source is used.
                Runner runner = (!CompatFlags.useFallback && Build.VERSION.SDK_INT >= 30 ? ModernRunnerSource.INSTANCE : LegacyRunnerSource.INSTANCE).current();
                if (runner != null) {
                    runner.finish();
                }
                // holder.context must be a Context and holder.state a ViewHostDelegate, whose
                // offset is passed to the launcher with the intent.
                TranslationServicesLauncher.launch((Context) holder.context, new Intent(((Context)holder.context).getApplicationContext(), TranslationServicesActivity.class), ((ViewHostDelegate)holder.state).getOffset());
                return NoValue.INSTANCE;
        }
    }
}
