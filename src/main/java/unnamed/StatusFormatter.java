package unnamed;

import android.content.Context;

import com.lorvirix.R;

/**
 * The warning line of a service row that is cooling down: how long until the service may be asked
 * again (the until-time is in epoch milliseconds).
 */
public final class StatusFormatter {

    public static String format(Context context, String title, long untilMs) {
        long remaining = Math.max(0L, untilMs - System.currentTimeMillis());
        return context.getString(R.string.note_mlkit_service_cooldown, TranslationRouterKt.formatDelay(context, remaining));
    }
}
