package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Receives a data URI, extras and flags, then produces a ContentInfoCompat from them.
 */
public interface IntentBuilder {
   void setData(Uri data);

   void setExtras(Bundle extras);

   void setFlags(int flags);

   ContentInfoCompat build();
}
