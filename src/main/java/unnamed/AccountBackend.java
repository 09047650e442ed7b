package unnamed;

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

   RegisteredLauncher getCredentials();

   Boolean getLastResult();

   void setSilent(boolean silent);
}
