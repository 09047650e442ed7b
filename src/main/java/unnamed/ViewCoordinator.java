/*
 * Wraps one untyped delegate object and, depending on the constructor that set it, acts as the
 * adapter for one of many unrelated roles: view container, app bar insets listener, camera session
 * error callback, image plane reader, HTTP upload backend, view model lookup, capture settings
 * store, socket pool sweeper, menu callbacks or content info builder. Most methods cast the
 * delegate to the type their role needs without checking, so a method called on an instance built
 * for another role throws ClassCastException. Constructors taking an int kind pick the delegate
 * through a switch, and getInstance lazily keeps one shared instance whose delegate is null.
 */
package unnamed;
import androidx.core.view.MenuProvider;
import androidx.core.view.MenuHostHelper;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvirix.ui.AudioSourcePickerActivity;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ViewCoordinator implements SelectionListener, MenuCallback, ResultCallback, InsetsListener, ChildViewHost, ItemHoverListener, ExecutorConfig, OverlayModeStore, Callback3, ConnectionReportCallback, IntentBuilder {
   public static final FlagsParcelable EMPTY_STATE = new FlagsParcelable(0, false, false, 0, 0);
   public static final HyMt2ModelSupport DEFAULT_POLICY = new HyMt2ModelSupport();
   /**
    * Shared static defaults; DISPATCH_POOL is also one of the two components given to
    * ConfigBuilder by the int constructor's default branch.
    */
   public static final CaptureLifecycleHelper DISPATCH_POOL = new CaptureLifecycleHelper(26);
   /**
    * The single wrapped object, set only by constructors; its runtime type decides which methods
    * work.
    */
   public Object delegate;
   // The app bar's last stored insets (AppBarLayout keeps its own copy private).
   public WindowInsetsCompat lastInsets;
   /**
    * Created by getInstance through the no-argument constructor, so its delegate is null.
    */
   public static ViewCoordinator sInstance;

   /**
    * Synchronized, so concurrent first calls still create only one instance.
    */
   public static synchronized ViewCoordinator getInstance() {
      if (sInstance == null) {
         sInstance = new ViewCoordinator();
      }
      return sInstance;
   }

   /**
    * Leaves delegate null; only methods that never touch it can be used.
    */
   public ViewCoordinator() {
   }

   /**
    * Kinds 3, 11, 13 and 28 pick a specific delegate; every other value, 0 included, stores a
    * ConfigBuilder made from HyMt2ModelSupport.DEFAULT_COMPONENT and DISPATCH_POOL.
    */
   public ViewCoordinator(int kind) {
      switch (kind) {
         case 3:
            // The binding receives this instance, so the two refer to each other.
            this.delegate = new DelegateBinding(this);
            return;
         case 11:
            // The holder that getCache returns for instances of this kind.
            this.delegate = new TypedHolder(128, 3);
            return;
         case 13:
            this.delegate = new AtomicReference<>(null);
            return;
         case 28: {
            TimeUnit.MINUTES.getClass();
            okhttp3.internal.concurrent.TaskRunner scheduler = okhttp3.internal.concurrent.TaskRunner.INSTANCE;
            scheduler.getClass();
            // The pool that closeIdleSockets sweeps, driven by okhttp's shared TaskRunner.
            SocketPool pool = new SocketPool(scheduler);
            this.delegate = pool;
            return;
         }
         default: {
            DefaultsHolder defaults = DefaultsHolder.INSTANCE;
            ConfigComponent[] components = {HyMt2ModelSupport.DEFAULT_COMPONENT, DISPATCH_POOL};
            ConfigBuilder builder = new ConfigBuilder(6, components);
            Charset charset = CharsetHolder.DEFAULT;
            this.delegate = builder;
            return;
         }
      }
   }

   /**
    * Kind 18 stores the null-checked session directly; any other kind wraps a nested instance
    * built with kind 18, so the delegate is then a ViewCoordinator rather than the session.
    */
   public ViewCoordinator(CameraCaptureSession session, int kind) {
      switch (kind) {
         case 18:
            Objects.requireNonNull(session);
            this.delegate = session;
            return;
         default:
            this.delegate = new ViewCoordinator(session, 18);
      }
   }

   public ViewCoordinator(Object delegate) {
      this.delegate = delegate;
   }

   /**
    * The resulting ContentInfo builder is what setFlags, setExtras, setData and build work on.
    */
   public ViewCoordinator(ClipData data, int flags) {
      this.delegate = ContentInfoBuilders.createBuilder(data, flags);
   }

   /**
    * Throws NullPointerException when store or params is null; the Finishable made here serves
    * getForClass and getViewModel.
    */
   public ViewCoordinator(CallbackRegistry store, ProviderInterface factory, ParamMapBase params) {
      Objects.requireNonNull(store);
      Objects.requireNonNull(params);
      Finishable provider = new Finishable(store, factory, params);
      this.delegate = provider;
   }

   /**
    * "camera" is Context.CAMERA_SERVICE, so the delegate is the system CameraManager.
    */
   public ViewCoordinator(Context context) {
      this.delegate = (CameraManager)context.getSystemService("camera");
   }

   /**
    * Same pattern as the session constructor: kind 21 stores the device, other kinds null-check it
    * and nest a kind-21 instance.
    */
   public ViewCoordinator(CameraDevice device, int kind) {
      switch (kind) {
         case 21:
            Objects.requireNonNull(device);
            this.delegate = device;
            return;
         default:
            this.delegate = new ViewCoordinator(Objects.requireNonNull(device), 21);
      }
   }

   /**
    * Adds the view with MATCH_PARENT width and height, ignoring index, flags and animate, then
    * requests insets so the new child receives the current window insets.
    */
   @Override
   public void addChildView(View view, int index, int flags, boolean animate) {
      view.getClass();
      ((ViewGroup)this.delegate).addView(view, new ViewGroup.LayoutParams(-1, -1));
      view.requestApplyInsets();
   }

   /**
    * Only rejects a null view; no state changes.
    */
   @Override
   public void updateChildView(View view, boolean visible, boolean animate) {
      view.getClass();
   }

   @Override
   public void removeChildView(View view) {
      view.getClass();
      ((ViewGroup)this.delegate).removeView(view);
   }

   /**
    * Always returns false after rejecting a null view.
    */
   @Override
   public boolean handlesChildView(View view) {
      view.getClass();
      return false;
   }

   /**
    * Keeps the insets only when the app bar fits system windows, else treats them as null. Only a
    * change from the last stored value updates lastInsets, toggles drawing and requests layout, so
    * repeated identical insets trigger no relayout. Drawing is enabled only when a status bar
    * foreground is set and the top inset is positive: with a foreground and top 24,
    * setWillNotDraw(false); with top 0, true. The incoming insets are returned unchanged either
    * way.
    */
   @Override
   public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
      AppBarLayout appBar = (AppBarLayout)this.delegate;
      WindowInsetsCompat applied;
      if (appBar.getFitsSystemWindows()) {
         applied = insets;
      } else {
         applied = null;
      }

      if (!Objects.equals(this.lastInsets, applied)) {
         this.lastInsets = applied;
         boolean drawsTopInset = appBar.getStatusBarForeground() != null && (applied != null ? applied.getSystemWindowInsetTop() : 0) > 0;
         appBar.setWillNotDraw(!drawsTopInset);
         appBar.requestLayout();
      }

      return insets;
   }

   /**
    * Runs under the controller's lock so the state check and close cannot interleave with other
    * holders of that lock. The opener is always stopped; the failure is logged and the session
    * closed only when the state's ordinal is 3, 5 or 6 and the failure is not a
    * CancellationException.
    */
   @Override
   public void onError2(Throwable failure) {
      CameraSessionController controller = (CameraSessionController)this.delegate;
      synchronized(controller.lock) {
         controller.sessionOpener.stop();
         int state = SessionStateNames.ordinalOf(controller.state);
         if ((state == 3 || state == 5 || state == 6) && !(failure instanceof CancellationException)) {
            AppLog.error("CaptureSession", "Opening session with fail " + SessionStateNames.describeDeviceState(controller.state), failure);
            controller.finishClose();
         }
      }
   }

   /**
    * These three accessors need the delegate to be an android.media.Image.Plane and read it
    * directly on each call.
    */
   public int getRowStride2() {
      return ((Image.Plane)this.delegate).getRowStride();
   }

   public int getPixelStride2() {
      return ((Image.Plane)this.delegate).getPixelStride();
   }

   public ByteBuffer getPlaneBuffer() {
      return ((Image.Plane)this.delegate).getBuffer();
   }

   /**
    * POSTs request.body as gzip-compressed JSON to request.url and returns an UploadResponse of
    * status code, redirect URL and wait time. A ConnectException or UnknownHostException while
    * sending yields 500, and any other EncodingException or IOException while sending yields 400,
    * both without throwing; an IOException from reading the status or the response body still
    * propagates.
    */
   public UploadResponse uploadRequest(ContextProvider request) throws IOException {
      UploadBackend backend = (UploadBackend)this.delegate;
      URL url = (URL)request.url;
      String tag = "CctTransportBackend";
      TransportLog.debug(url, tag, "Making request to: %s");

      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      // Connect timeout is fixed at 30000 ms; the read timeout comes from the backend.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      // With redirects off, 301, 302 and 307 reach the code below instead of being followed.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.apiKey;
      // The API key header is sent only when the request carries a key.
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Resources close in reverse order, so the gzip stream writes its trailer before the
      // connection stream closes.
      try (OutputStream connectionStream = connection.getOutputStream();
           GZIPOutputStream gzipStream = new GZIPOutputStream(connectionStream)) {
         ValueHolder encoderHolder = backend.encoderHolder;
         Object body = request.body;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
         // The backend's encoder is firebase-encoders' JSON DataEncoder; it writes the whole batch and closes the JSON.
         DataEncoder encoder = (DataEncoder)encoderHolder.value;
         encoder.encode(body, writer);
         writer.flush();
      } catch (ConnectException | UnknownHostException connectFailure) {
         Log.e("TransportRuntime." + tag, "Couldn't open connection, returning with 500", connectFailure);
         return new UploadResponse(500, null, 0L);
      } catch (EncodingException | IOException encodeFailure) {
         Log.e("TransportRuntime." + tag, "Couldn't encode request, returning with 400", encodeFailure);
         return new UploadResponse(400, null, 0L);
      }

      // Reading the status code completes the exchange after the body has been written.
      int responseCode = connection.getResponseCode();
      Log.i("TransportRuntime." + tag, TextConcat.prefixed(responseCode, "Status Code: "));
      Log.i("TransportRuntime." + tag, "Content-Type: " + connection.getHeaderField("Content-Type"));
      Log.i("TransportRuntime." + tag, "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
      // 301, 302 and 307 skip to the redirect branch; within this branch any code other than 200
      // returns with no URL and zero wait.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new UploadResponse(responseCode, null, 0L);
         }

         try (InputStream inputStream = connection.getInputStream();
              InputStream bodyStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // The wait time is taken from the parsed response body and returned with the 200
            // status.
            long waitMillis = LogResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).waitMillis;
            return new UploadResponse(responseCode, null, waitMillis);
         }
      }

      // Redirects are not followed here; the new location is handed back to the caller
      String location = connection.getHeaderField("Location");
      return new UploadResponse(responseCode, new URL(location), 0L);
   }

   /**
    * Always returns the immutable empty set; nothing is thrown despite the declaration.
    */
   public Set getEntries() throws ContentInfo2Exception {
      return Collections.EMPTY_SET;
   }

   /**
    * These three hooks expose no virtual nodes: lookups return null and every action reports
    * unhandled.
    */
   public NodeInfoCompat findFocusedNode(int focusType) {
      return null;
   }

   public NodeInfoCompat createNodeInfo(int virtualViewId) {
      return null;
   }

   public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   /**
    * Returns what OverlayModes resolves for OverlayMode.CAPTURE given the reading type in the
    * profile of the settings' current language.
    */
   @Override
   public List getSupportedModes() {
      Map profiles = LanguageProfiles.profiles;
      String languageCode = ((CapturePillController)this.delegate).settings.getLanguageCode();
      ReadingType language = LanguageProfiles.getProfile(((CapturePillController)this.delegate).settings.getCurrentLanguage()).readingType;
      OverlayMode.Companion.getClass();

      return OverlayModes.resolveRequestedTypes(OverlayMode.CAPTURE, language);
   }

   /** getForClass, under the name the loader manager asks for its view model. */
   public ProviderResult getViewModel(kotlin.reflect.KClass kClass) {
      return getForClass(new ClassReference2(kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass)));
   }

   /**
    * Derives a Kotlin-style name for the class and looks the model up under a key built from it.
    * Anonymous, local and otherwise nameless classes go to OperationHelper.throwIllegalArgument
    * instead. Arrays of a primitive with a Kotlin mapping get that name plus "Array", other arrays
    * "kotlin.Array"; other classes use their mapping or else the canonical name. A class
    * pkg.MainModel with no mapping gives the key
    * "androidx.lifecycle.ViewModelProvider.DefaultKey:pkg.MainModel", so one class always yields
    * the same key.
    */
   public ProviderResult getForClass(ClassReference2 reference) {
      Finishable provider = (Finishable)this.delegate;
      Map typeNames = ClassReference2.TYPE_NAMES;
      Class javaClass = reference.jClass;
      javaClass.getClass();
      String name;
      if (javaClass.isAnonymousClass()) {
         name = null;
      } else if (javaClass.isLocalClass()) {
         name = null;
      } else if (javaClass.isArray()) {
         Class componentType = javaClass.getComponentType();
         String componentName;
         // Only primitive component types map to a dedicated Kotlin array name
         if (componentType.isPrimitive() && (componentName = KotlinNames.lookup(componentType.getName())) != null) {
            name = componentName.concat("Array");
         } else {
            name = null;
         }

         if (name == null) {
            name = "kotlin.Array";
         }
      } else {
         name = KotlinNames.lookup(javaClass.getName());
         if (name == null) {
            name = javaClass.getCanonicalName();
         }
      }

      if (name != null) {
         String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
         return provider.getOrCreate(reference, key);
      } else {
         OperationHelper.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
         return null;
      }
   }

   /**
    * Reads the stored posture, or 0.0 when the key has never been written.
    */
   @Override
   public float getCapturePosture() {
      return ((CapturePillController)this.delegate).settings.prefs.getFloat("capture_panel_posture", 0.0F);
   }

   /**
    * apply() updates the in-memory preferences at once and writes to disk in the background, so a
    * following getCapturePosture already sees the new value.
    */
   @Override
   public void setCapturePosture(float posture) {
      SharedPreferences.Editor editor = ((CapturePillController)this.delegate).settings.prefs.edit();
      editor.putFloat("capture_panel_posture", posture);
      editor.apply();
   }

   /**
    * Closes and removes every pooled connection that has no active calls, marking each retired;
    * busy connections stay. The check, removal and retiring happen under the connection's own
    * monitor, while the socket is closed after releasing it. When the queue ends up empty,
    * cancelAll is called on the cleanup queue.
    */
   public void closeIdleSockets() {
      SocketPool pool = (SocketPool)this.delegate;
      Iterator iterator = ((ConcurrentLinkedQueue)pool.connections).iterator();
      iterator.getClass();

      while(iterator.hasNext()) {
         PooledConnection connection = (PooledConnection)iterator.next();
         connection.getClass();
         Socket socket;
         // Only connections without active calls are evicted
         synchronized(connection) {
            if (connection.calls.isEmpty()) {
               iterator.remove();
               connection.retired = true;
               socket = connection.socket;
            } else {
               socket = null;
            }
         }

         if (socket != null) {
            IoUtils.closeQuietly(socket);
         }
      }

      if (((ConcurrentLinkedQueue)pool.connections).isEmpty()) {
         ((CleanupQueue)pool.cleanupQueue).cancelAll();
      }
   }

   /**
    * Stores the callback on the activity first, then launches the RECORD_AUDIO permission request
    * through the activity's launcher.
    */
   @Override
   public void requestRecordPermission(ActionHandler2 handler) {
      AudioSourcePickerActivity activity = (AudioSourcePickerActivity)this.delegate;
      activity.pendingPermissionCallback = handler;
      activity.permissionLauncher.a("android.permission.RECORD_AUDIO");
   }

   /**
    * Status code 0 counts as success; any other code is passed to the FailureListener held by the
    * client, and is dropped when no listener holder is set.
    */
   @Override
   public void onConnectionResult(ConnectionOutcome result) {
      boolean success;
      if (result.statusCode == 0) {
         success = true;
      } else {
         success = false;
      }

      com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a)this.delegate;
      if (success) {
         client.k(null, client.w);
      } else {
         ConfigBuilder listenerHolder = client.o;
         if (listenerHolder != null) {
            ((FailureListener)listenerHolder.target).onFailure(result);
         }
      }
   }

   /**
    * A null mode throws NullPointerException first; clearing pendingMode before saving makes
    * getCaptureSession return the newly saved mode.
    */
   @Override
   public void setCaptureSession(OverlayMode mode) {
      mode.getClass();
      CapturePillController controller = (CapturePillController)this.delegate;
      controller.pendingMode = null;
      controller.settings.setMode(mode);
   }

   /**
    * A pending mode takes precedence; otherwise the saved mode is read with OverlayMode.CAPTURE as
    * the fallback.
    */
   @Override
   public OverlayMode getCaptureSession() {
      CapturePillController controller = (CapturePillController)this.delegate;
      OverlayMode mode = controller.pendingMode;
      if (mode == null) {
         mode = controller.settings.getMode(OverlayMode.CAPTURE);
      }

      return mode;
   }

   /**
    * For a nested menu the whole tree from its parent's root menu is closed first; the event is
    * then forwarded to the presenter's callback, if any.
    */
   @Override
   public void setSelected(MenuBuilder menu, boolean closeAll) {
      if (menu instanceof NestedMenu) {
         ((NestedMenu)menu).parentMenu.getRootMenu().close(false);
      }

      SelectionListener callback = ((MenuPresenterState)this.delegate).callback;
      if (callback != null) {
         callback.setSelected(menu, closeAll);
      }
   }

   /**
    * The presenter's own menu always answers false; any other menu is treated as a NestedMenu, has
    * its item null-checked, and defers to the callback, or gets false without one.
    */
   @Override
   public boolean shouldSelect(MenuBuilder menu) {
      MenuPresenterState presenter = (MenuPresenterState)this.delegate;
      if (menu != presenter.menu) {
         ((NestedMenu)menu).item.getClass();
         SelectionListener callback = presenter.callback;
         if (callback != null) {
            return callback.shouldSelect(menu);
         }
      }

      return false;
   }

   /**
    * Requires the delegate to be a MappedStore and returns it as is.
    */
   @Override
   public MappedStore getStore() {
      return (MappedStore)this.delegate;
   }

   /**
    * These four methods need the ContentInfo.Builder stored by the ClipData constructor; build
    * wraps the platform ContentInfo in its compat form.
    */
   @Override
   public void setFlags(int flags) {
      ContentInfoBuilders.setFlags((ContentInfo.Builder) this.delegate, flags);
   }

   @Override
   public void setExtras(Bundle extras) {
      ContentInfoBuilders.setExtras((ContentInfo.Builder) this.delegate, extras);
   }

   @Override
   public void setData(Uri uri) {
      ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.delegate, uri);
   }

   @Override
   public ContentInfoCompat build() {
      return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder)this.delegate).build());
   }

   /**
    * Forwards the change to the ToolbarMenuCallback that rf0.a yields for the mMenuBuilderCallback
    * field, and does nothing when that is null.
    */
   @Override
   public void onMenuStateChanged(MenuBuilder menu) {
      ActionMenuView menuView = (ActionMenuView)this.delegate;
      ToolbarMenuCallback callback = (ToolbarMenuCallback) rf0.a(menuView, ActionMenuView.class, "mMenuBuilderCallback");
      if (callback != null) {
         callback.onMenuStateChanged(menu);
      }
   }

   /**
    * The click handler is expected to be a ToolbarMenuCallback. Each MenuProvider from the
    * toolbar's menu host helper is offered the item first, and the first to return true ends the
    * search; only if none handles it is the toolbar's own OnMenuItemClickListener asked. Without a
    * click handler, or when nothing handles the item, the result is false.
    */
   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      MenuClickHandler clickHandler = (MenuClickHandler) rf0.a(this.delegate, ActionMenuView.class, "mOnMenuItemClickListener");
      if (clickHandler != null) {
         Toolbar toolbar = ((ToolbarMenuCallback)clickHandler).toolbar;
         boolean handled;

         label35: {
            Iterator iterator = ((CopyOnWriteArrayList)rf0.a(rf0.a(toolbar, Toolbar.class, "mMenuHostHelper"), MenuHostHelper.class, "mMenuProviders")).iterator();

            while(iterator.hasNext()) {
               if (((MenuProvider)iterator.next()).onMenuItemSelected(item)) {
                  handled = true;
                  break label35;
               }
            }

            Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) rf0.a(toolbar, Toolbar.class, "mOnMenuItemClickListener");
            if (listener != null) {
               handled = listener.onMenuItemClick(item);
            } else {
               handled = false;
            }
         }

         if (handled) {
            return true;
         }
      }

      return false;
   }

   /**
    * Drops only callbacks posted with this menu as their token.
    */
   @Override
   public void removePendingCallbacks(MenuBuilder menu, MenuItem item) {
      ((ContextProvider2)this.delegate).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Cancels every pending callback on the handler, then finds the menu in entries; if it is
    * absent nothing is posted. Otherwise the following entry, or null when the menu is last, goes
    * into a PendingHoverAction run 200 ms later; with three entries and the menu at index 2, next
    * is null.
    */
   @Override
   public void postDelayedAction(MenuBuilder menu, MenuItemImpl item) {
      ContextProvider2 owner = (ContextProvider2)this.delegate;
      Handler handler = owner.handler;
      handler.removeCallbacksAndMessages(null);
      ArrayList entries = owner.entries;
      int size = entries.size();
      int index = 0;

      while(true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((ScreenTarget)entries.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      int nextIndex = index + 1;
      ScreenTarget next = nextIndex < entries.size() ? (ScreenTarget)entries.get(nextIndex) : null;
      long runAt = SystemClock.uptimeMillis() + 200L;
      // The menu is the token, so the next hover change can cancel this action
      PendingHoverAction action = new PendingHoverAction(this, next, item, menu);
      handler.postAtTime(action, menu, runAt);
   }

   /**
    * Only casts the value to Void; a value of any other type throws ClassCastException, and
    * nothing else happens.
    */
   @Override
   public void onResult(Object value) {
      Void result = (Void)value;
   }

   /** Kind 11's bounded cache, as the Japanese repository names it. */
   public final TypedHolder getCache() {
      return (TypedHolder) this.delegate;
   }
}
