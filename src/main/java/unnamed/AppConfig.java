/*
 * Static holder for cloud-service state: the session, cooldown client and application context,
 * plus a counter that signals refreshes. Nothing in this class assigns session, cloudClient or
 * appContext; the readers raise an illegal-state error through OperationHelper while the value
 * they need is null. setClientKey stores a new key, saves or clears the account, adjusts the two
 * cloud settings flags and then calls reset. reset releases the client, drops cached data and
 * restarts the service through startCloudService, which bumps refreshCounter.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.lorvirix.CaptureService;

public final class AppConfig {
   public static final AppConfig INSTANCE = new AppConfig();
   /**
    * Integer bumped by compare-and-set in startCloudService and refreshIfNeeded; host is derived
    * from it through FlowUtilsKt.createHolder.
    */
   public static final MutableStateFlow refreshCounter = StateFlowKt.MutableStateFlow(0);
   public static final StateFlow host = FlowUtilsKt.createHolder(refreshCounter);
   /**
    * Built in the static block from IndexedSupplier(9); getState casts its value to CloudService.
    */
   public static final FilterFlag lazyState;
   public static volatile CloudSession session;
   public static volatile CooldownState cloudClient;
   public static volatile Context appContext;
   /**
    * Bumped by saveAccount after each account write or removal.
    */
   public static volatile long stateVersion;
   /**
    * Set from elapsedRealtime when setClientKey saves a non-empty key.
    */
   public static volatile Long lastSyncRealtime;
   public static volatile Long cachedAccount;

   static {
      IndexedSupplier supplier = new IndexedSupplier(9);
      lazyState = new FilterFlag(supplier);
   }

   /**
    * Makes sure the service object is set up before it is used: calling this loads the class, which
    * runs its static setup.
    */
   public static void ensureLoaded() {
   }

   public static void startCloudService() {
      Context context = appContext;
      if (context == null) {
         OperationHelper.throwIllegalState("PtCloudService.init(context) was not called");
      } else {
         // Order: sync the translator cache, refresh the overlays of any running CaptureService,
         // then bump the counter.
         new GroupTranslator(context, ServiceNotifications.instance, new FunctionWrapper(20)).syncCache();
         CaptureService service = CaptureService.instance;
         // Reading the static field once into a local keeps the null check and the call on the
         // same object.
         CaptureService current = CaptureService.instance;
         if (current != null) {
            current.refreshLiveOverlays();
         }

         // Atomically increment the refresh counter
         MutableStateFlow counter = refreshCounter;
         Object value;
         // Retries until no other thread changed the value between the read and the write, so
         // concurrent calls each add one: two threads that both read 4 end at 6, not 5.
         while (!counter.compareAndSet(value = counter.getValue(), ((Number) value).intValue() + 1)) {
         }
      }
   }

   /** The stored LorviRix Cloud sign-in, as the settings summary reads it. */
   public static CloudSession cloudState() {
      return session;
   }

   public static CloudService getState() {
      return (CloudService) lazyState.getValue();
   }

   public static CooldownState getClient() {
      CooldownState client = cloudClient;
      if (client != null) {
         return client;
      } else {
         OperationHelper.throwIllegalState("PtCloudService.init(context) was not called");
         return null;
      }
   }

   public static SwitchResult evaluateSwitch(CloudSession session, Category2 pair, boolean isAutoCycling) {
      ValidationStatus status = ((ValidationHolder) ValidationRegistry.registry.state.getValue()).status;
      return SwitchResult.SWITCH_OFF;
   }

   public static boolean refreshIfNeeded(boolean hadClient) {
      // Returns false without a bump unless a client was held and the session is now unconfigured.
      if (!hadClient || getSession().isConfigured()) {
         return false;
      } else {
         // Atomically increment the refresh counter
         MutableStateFlow counter;
         Object value;
         do {
            counter = refreshCounter;
         } while (!counter.compareAndSet(value = counter.getValue(), ((Number) value).intValue() + 1));
         return true;
      }
   }

   public static CloudSession account() {
      return getSession();
   }

   public static CloudSession getSession() {
      CloudSession current = session;
      if (current != null) {
         return current;
      } else {
         OperationHelper.throwIllegalState("PtCloudService.init(context) was not called");
         return null;
      }
   }

   public static void reset(boolean keyChanged) {
      // Releases the client and clears the cached account and the "ptcloud" cache entries before
      // restarting, so the restart does not reuse them.
      getClient().release();
      cachedAccount = null;
      TranslationCache cache = TranslationCache.INSTANCE;
      TranslationCache.forget("ptcloud");
      if (keyChanged) {
         ServiceNotifications notifications = ServiceNotifications.instance;
         // The clear and the version bump happen under the notifications object's lock, so code
         // that locks the same object sees both together.
         synchronized (notifications) {
            notifications.pending.clear();
            notifications.version++;
         }
      }

      startCloudService();
   }

   public static void updateAccount(ObserverLink verify) {
      PtCloudAccount current = getSession().getAccount();
      String email = current != null ? current.email : null;
      // Carries over the email of the stored account, or null when there is none, along with the
      // current wall-clock time.
      saveAccount(EventMapper.toEvent(verify, email, System.currentTimeMillis()));
   }

   public static void saveAccount(PtCloudAccount account) {
      AppSettings settings = getSession().settings;
      String json;
      if (account != null) {
         // A null account clears the stored key instead of writing JSON.
         json = JsonConfig.json.encodeToString((KSerializer) PtCloudAccount.Companion.serializer(), account);
      } else {
         json = null;
      }

      SharedPreferences.Editor editor = settings.prefs.edit();
      if (json == null) {
         editor.remove("pt_cloud_account");
      } else {
         editor.putString("pt_cloud_account", json);
      }

      // apply writes asynchronously, so the stateVersion bump can happen before the write reaches
      // disk.
      editor.apply();
      stateVersion += 1L;
   }

   public static void saveOcrSettings(boolean translate) {
      SharedPreferences.Editor editor = getSession().settings.prefs.edit();
      editor.putBoolean("pt_cloud_ocr_enabled", translate);
      editor.apply();
      // Both flags get the same value: the OCR flag through the editor and the translate flag
      // through PrefsUtils.
      PrefsUtils.putBoolean(getSession().settings.prefs, "pt_cloud_translate_enabled", translate);
   }

   public final synchronized boolean setClientKey(String value, PtCloudAccount account) {
      AppSettings settings = getSession().settings;
      // Captured before the key is written, so the step below can tell whether the session has
      // just become configured.
      boolean wasConfigured = getSession().isConfigured();
      // The raw value is stored untrimmed; only the checks below use the trimmed form.
      settings.putString("pt_cloud_client_key", value);
      String trimmed = StringHelpers.trim(value).toString();
      boolean changed;
      // An empty key, or one that is only whitespace, counts as a change only when the session was
      // not already empty.
      if (trimmed.length() == 0) {
         if (!getSession().isEmpty()) {
            changed = true;
         } else {
            changed = false;
         }
      } else {
         changed = ObjectChecks.areEqual(getSession().getClientKey(), trimmed);
      }

      if (changed) {
         // An empty key clears the stored account; a non-empty key saves the one passed in.
         saveAccount(trimmed.length() <= 0 ? null : account);
         if (trimmed.length() > 0) {
            lastSyncRealtime = SystemClock.elapsedRealtime();
         }
      }

      // Unconfigured turns both flags off, newly configured turns them on, and a session that
      // stays configured keeps its flags.
      if (!getSession().isConfigured()) {
         saveOcrSettings(false);
      } else if (!wasConfigured) {
         saveOcrSettings(true);
      }

      // reset runs on every call, whether or not anything changed.
      reset(true);
      return changed;
   }
}
