package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Receives a data URI, extras and flags, then produces a Resource from them.
 */
public interface IntentBuilder {
   void setData(Uri data);

   void setExtras(Bundle extras);

   void setFlags(int flags);

   Resource build();
}
