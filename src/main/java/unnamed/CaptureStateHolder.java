/*
 * Groups the mutable settings for one capture session: listener, input configuration, template,
 * request builder, the open sessions and three callback lists. All fields are public, so any
 * holder can change them directly.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureStateHolder {
   public SessionListener sessionListener;
   public InputConfiguration inputConfiguration;
   public SessionTemplate template;
   /**
    * As a LinkedHashSet it keeps sessions in insertion order and ignores a session added twice.
    */
   public final LinkedHashSet openSessions = new LinkedHashSet<>();
   public final RequestBuilder requestBuilder = new RequestBuilder();
   public final ArrayList stateCallbacks = new ArrayList<>();
   public final ArrayList sessionCallbacks = new ArrayList<>();
   public final ArrayList captureCallbacks = new ArrayList<>();
}
