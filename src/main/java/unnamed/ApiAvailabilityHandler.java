/*
 * Checks Play services availability when message 1 arrives on the handler's looper, and for
 * statuses 1, 2, 3 or 9 shows an error notification carrying a resolution PendingIntent when one
 * can be built (null otherwise). Any other message code is logged as a warning and ignored.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ApiAvailabilityHandler extends LooperHandler {
    public final PlayServicesAvailability availability;
    public final Context context;

    public ApiAvailabilityHandler(PlayServicesAvailability availability, Context context) {
        // The handler binds to the calling thread's looper, or to the main looper when that thread
        // has none, so it can be constructed from any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        // The application context is kept rather than the context that was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int serviceCode = PlayServicesInfo.VERSION_CODE;
        PlayServicesAvailability availability = this.availability;
        Context ctx = this.context;
        int status = availability.checkAvailability(ctx, serviceCode);
        int utilityCode = PlayServicesUtilities.STATUS_CODE;
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.buildResolutionIntent(status, ctx, "n");
            availability.showErrorNotification(ctx, status, intent == null ? null : PendingIntent.getActivity(ctx, 0, intent, 201326592));
        }
    }
}
