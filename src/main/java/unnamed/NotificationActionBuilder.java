/*
 * Holds the fields of one notification action: a fixed drawable icon, a title, a PendingIntent, an
 * empty extras bundle, and generated replies allowed.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.lorvirix.R;

public final class NotificationActionBuilder {

    public IconCompat icon;

    public final Bundle extras;

    /**
     * Always true; it cannot be changed after construction.
     */
    public final boolean showsUserInterface = true;

    public boolean allowGeneratedReplies;

    public final CharSequence title;

    public final PendingIntent actionIntent;

    /**
     * Stays 0 unless the icon's type is 2, the platform's resource icon type.
     */
    public int iconResId;

    public NotificationActionBuilder(String title, PendingIntent actionIntent) {
        IconCompat icon = IconCompat.a(R.drawable.common_full_open_on_phone);
        Bundle bundle = new Bundle();
        this.allowGeneratedReplies = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.a;
            // Type -1 means the icon wraps a platform Icon, so ask it for its type
            if ((type == -1 ? ((Icon) icon.b).getType() : type) == 2) {
                this.iconResId = icon.b();
            }
        }
        // The title is converted to a CharSequence before it is stored.
        this.title = CharSequenceHelper.toCharSequence(title);
        this.actionIntent = actionIntent;
        this.extras = bundle;
        // The flag is set before and after the icon handling and ends up true either way.
        this.allowGeneratedReplies = true;
    }
}
