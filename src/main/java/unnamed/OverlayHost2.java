/*
 * Hosts a capture overlay as a full-size FrameLayout. A BoxOverlayView layer fills the view and a
 * CollapsiblePillView sits in the top-end corner, with the callbacks between them wired in the
 * constructor. Key and touch input pass first through the gesture tracker, which swallows
 * everything while it captures. Back-type keys close an open definition card or else run
 * backHandler, and touches outside the pill that the layer does not take dismiss the overlay on
 * their down event unless keepOpen is set. On API 33 and later, attaching registers a back-invoked
 * callback that detaching unregisters.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import kotlinx.coroutines.CoroutineScope;

public final class OverlayHost2 extends FrameLayout {
   public final AppSettings session;
   public final ActionCallback backHandler;
   public final ActionCallback touchHandler;
   public final SettingsCallback settings;
   public final BoxOverlayView layer;
   public final CollapsiblePillView pill;
   public final Finishable gestureTracker;
   public boolean backKeyDown;
   public boolean touchInPill;
   public boolean keepOpen;
   public BackCallbackAdapter backCallback;

   public OverlayHost2(Context context, WindowManagerWrapper windowMetaData, OverlayHost3 windowInfoTracker, int displayId, CoroutineScope scope, AppSettings session, ActionCallback backHandler, ActionCallback touchHandler, SettingsCallback settings) {
      // The view's context is the themed wrapper, and the layer and pill below are built from it,
      // while LookupHost receives the unwrapped context.
      super(ThemeUtilsKt.wrapContextWithTheme(context));
      this.session = session;
      this.backHandler = backHandler;
      this.touchHandler = touchHandler;
      this.settings = settings;
      this.layer = new BoxOverlayView(Objects.requireNonNull(this.getContext()), scope, session, new LookupHost(displayId, windowInfoTracker, windowMetaData, context));
      this.pill = new CollapsiblePillView(Objects.requireNonNull(this.getContext()));
      this.gestureTracker = new Finishable(17);
      this.setFocusable(true);
      this.setFocusableInTouchMode(true);
      this.setDefaultFocusHighlightEnabled(false);
      // -1 by -1 is MATCH_PARENT in both directions, so the layer covers the whole host.
      this.addView(this.layer, new FrameLayout.LayoutParams(-1, -1));
      Context viewContext = this.getContext();
      float density = viewContext.getResources().getDisplayMetrics().density;
      // WRAP_CONTENT size with gravity top | end. Margins scale by density: at density 2.0 the top
      // margin is 24 px and the end margin 32 px.
      FrameLayout.LayoutParams pillParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
      pillParams.topMargin = (int)(12.0F * density);
      pillParams.setMarginEnd((int)(16.0F * density));
      this.addView(this.pill, pillParams);
      this.pill.setOnSelect(new PillCallback(this, 0));
      this.pill.setOnCollapsedChanged(new PillCallback(this, 1));
      this.layer.setOnBoxesSettled(new PillCallback(this, 2));
      this.layer.setOnSessionEnded(new SwitchRunnable(11, this));
      this.setOnApplyWindowInsetsListener(new InsetsListenerAdapter(0, this));
   }

   public final BoxOverlayView getLayer() {
      return this.layer;
   }

   public final boolean getWantsFocus() {
      return this.layer.getWantsFocus();
   }

   public final CollapsiblePillView getPill() {
      return this.pill;
   }

   public final OverlayMode getMode() {
      return this.layer.getMode();
   }

   /**
    * True only when the layer has neither boxes nor anything pending.
    */
   public final boolean getShowsNothing() {
      BoxOverlayView layer = this.layer;
      return !layer.getHasBoxes() && !layer.getPending();
   }

   public final void setMode(final OverlayMode m) {
      this.layer.setMode(m);
      // Refreshes the pill so that it receives the new current mode.
      this.updatePillItems();
   }

   public final void updatePillItems() {
      Map faces = LanguageProfiles.profiles;
      ReadingType readingType = LanguageProfiles.getProfile(this.session.getSourceLanguage()).readingType;
      // Candidate modes come from CAPTURE and the reading type of the source language's profile;
      // only those the layer supports are kept, in candidate order.
      ArrayList candidates = OverlayModes.resolveRequestedTypes(OverlayMode.CAPTURE, readingType);
      ArrayList supported = new ArrayList<>();
      int size = candidates.size();

      for (int i = 0; i < size; i++) {
         Object element = candidates.get(i);
         OverlayMode it = (OverlayMode)element;
         if (this.layer.getSupportedModes().contains(it)) {
            supported.add(element);
         }
      }

      OverlayMode current = this.layer.getMode();
      // The collapsed state persists in preferences and defaults to expanded when it was never
      // stored.
      boolean collapsed = this.session.prefs.getBoolean("capture_overlay_pill_collapsed", false);
      this.pill.setItems(supported, readingType, current, collapsed, false);
   }

   public final boolean dispatchKeyEvent(KeyEvent event) {
      // While the tracker captures, it gets every key and nothing reaches the layer or the child
      // views.
      if (this.gestureTracker.isCapturing()) {
         this.gestureTracker.handleCapturedKey(event);
         return true;
      } else {
         this.gestureTracker.trackKey(event);
         switch (event.getKeyCode()) {
            // Key codes 4, 97 and 111 are KEYCODE_BACK, KEYCODE_BUTTON_B and KEYCODE_ESCAPE. All
            // their events are consumed here, so the layer never sees them.
            case 4:
            case 97:
            case 111:
               switch (event.getAction()) {
                  case 0:
                     // Only the first down arms backKeyDown, not auto-repeats, so an up without a
                     // matching down is ignored. A down event then falls through to return true.
                     if (event.getRepeatCount() == 0) {
                        this.backKeyDown = true;
                     }
                  default:
                     return true;
                  case 1:
                     if (this.backKeyDown) {
                        this.backKeyDown = false;
                        DefinitionBoxesController highlight = this.layer.highlightController;
                        // An open card with an index is closed first, so one back press closes the
                        // card and only a later press reaches backHandler.
                        if (highlight != null && !highlight.closed && highlight.cardIndex != null) {
                           highlight.closeCard();
                        } else if (!this.keepOpen) {
                           this.backHandler.run();
                        }

                        return true;
                     }

                     return true;
               }
            default:
               if (this.layer.handleKeyEvent(event)) {
                  return true;
               } else {
                  return super.dispatchKeyEvent(event);
               }
         }
      }
   }

   public final boolean dispatchTouchEvent(MotionEvent event) {
      if (this.gestureTracker.isCapturing()) {
         return true;
      } else {
         boolean inPill;
         // The pill hit test runs only on ACTION_DOWN and only while the pill is VISIBLE. It
         // checks the pill's bounds in this view's coordinates, with the right and bottom edges
         // excluded.
         if (event.getActionMasked() == 0) {
            CollapsiblePillView pill = this.pill;
            if (pill.getVisibility() == 0 && event.getX() >= (float)pill.getLeft() && event.getX() < (float)pill.getRight() && event.getY() >= (float)pill.getTop() && event.getY() < (float)pill.getBottom()) {
               inPill = true;
            } else {
               inPill = false;
            }

            this.touchInPill = inPill;
         }

         // The decision made on down holds for the whole gesture, so a drag that leaves the pill
         // still goes to it until ACTION_UP or ACTION_CANCEL clears the flag.
         if (this.touchInPill) {
            if (event.getActionMasked() == 1 || event.getActionMasked() == 3) {
               this.touchInPill = false;
            }

            return super.dispatchTouchEvent(event);
         } else if (this.layer.handleTouchEvent(event)) {
            return true;
         } else {
            // Unhandled touches are always consumed, and only their down event may dismiss the
            // overlay.
            if (event.getActionMasked() == 0 && !this.keepOpen) {
               this.backHandler.run();
            }

            return true;
         }
      }
   }

   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.getWantsFocus()) {
         this.requestFocus();
      }

      if (Build.VERSION.SDK_INT >= 33) {
         OnBackInvokedDispatcher dispatcher = this.findOnBackInvokedDispatcher();
         if (dispatcher != null) {
            BackCallbackAdapter cb = new BackCallbackAdapter(1, this);
            BackDispatcherCompat.register(dispatcher, cb);
            // Kept so that onDetachedFromWindow can unregister the same callback.
            this.backCallback = cb;
         }

      }
   }

   public final void onDetachedFromWindow() {
      if (Build.VERSION.SDK_INT >= 33) {
         BackCallbackAdapter callback = this.backCallback;
         if (callback == null) {
            callback = null;
         }
         if (callback != null) {
            // Cleared before unregistering, so a repeated detach does nothing.
            this.backCallback = null;
            OnBackInvokedDispatcher dispatcher = this.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
               dispatcher.unregisterOnBackInvokedCallback(callback);
            }
         }
      }

      super.onDetachedFromWindow();
   }
}
