/*
 * Declares one contract that mixes account control (availability, enabling, start and stop,
 * connection, listeners, sign-in and sign-out, refresh, reset and busy state) with hooks for a
 * screen host (shown and hidden results, overlays, reading, picking and language setup). Several
 * members come in pairs with the same shape: setListener and addAccountListener, getClient and
 * getAccountClient, getCredentials and getResultLauncher, getLastResult and
 * getSentenceModeOverride.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Map;

public interface AccountBackend {
   boolean isAvailable();

   boolean isEnabled();

   void setEnabled(boolean enabled);

   void setDebug(boolean debug);

   void start();

   void stop();

   boolean isConnected();

   void setListener(AccountListener listener);

   void removeListener(AccountListener listener);

   /**
    * Six strings, a raw Map, two more strings and an Explanation2 callback, in the same types and
    * order as showWordDetail at the end of the interface.
    */
   void signIn(
      String first,
      String second,
      String third,
      String fourth,
      String fifth,
      String sixth,
      Map extras,
      String eighth,
      String ninth,
      Explanation2 callback
   );

   void signOut();

   boolean isSignedIn();

   void refresh();

   void reset();

   boolean isBusy();

   AccountClient getClient();

   ActivityResultLauncher getCredentials();

   /**
    * A boxed Boolean, so implementations may return null as a third state beside true and false.
    */
   Boolean getLastResult();

   void setSilent(boolean silent);
   // The same host under the names its screen gives it.
   void onResultShown();

   void onResultHidden();

   void onRefreshRequested();

   void startPendingTranslation();

   void showEditOverlay();

   boolean isImmersiveHost();

   boolean isOverlayHost();

   boolean canReRead();

   boolean isPickerActive();

   boolean isDirectTranslate();

   void setOverlayActive(boolean active);

   void starthighlight(boolean hasReadingOverlay);

   void restartLanguageSetup(boolean forSource);

   AccountClient getAccountClient();

   void addAccountListener(AccountListener listener);

   void removeAccountListener(AccountListener listener);

   Boolean getSentenceModeOverride();

   ActivityResultLauncher getResultLauncher();

   void showWordDetail(
      String word,
      String reading,
      String surface,
      String screenshotPath,
      String contextSentence,
      String sentenceTranslation,
      Map wordSentenceMap,
      String lookupForm,
      String lookupReading,
      Explanation2 explanation
   );
}
