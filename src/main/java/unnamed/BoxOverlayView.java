/*
 * Draws text boxes over a captured screen crop and switches between four modes, handled by enum
 * ordinal. setMode stores the mode and runs updateForMode, which cancels pending work and then
 * takes one of four paths: it renders the crop's boxes into a reused BoxView, launches a coroutine
 * task for reading boxes, builds a DefinitionBoxesController with a SpotlightView for interactive
 * lookup, or fades the boxes out. Key and touch input reach the controller only through
 * handleKeyEvent and handleTouchEvent. The getters derive state from the mode together with
 * pendingMode, pendingJob and the controller, so those fields must match what is on screen.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class BoxOverlayView extends FrameLayout {
   public final CoroutineScope scope;
   public final AppSettings readingSettings;
   public final LookupHost config;
   public final ContextThemeWrapper themedContext;
   public final float density;
   /**
    * Created lazily by renderBoxes and kept as child index 0; replaced only when the render config
    * changes.
    */
   public BoxView boxView;
   /**
    * Supplies boxes, groups, text and crop geometry; read by updateForMode and the getters but
    * never assigned in this class.
    */
   public OneShotOverlayData data;
   /**
    * Required by the reading and lookup paths; when null those modes show nothing.
    */
   public Category2 language;
   public OverlayMode mode;
   /**
    * Job launched for the reading-box task; getPending reports it outside DEFINITIONS mode, and
    * updateForMode cancels it before doing anything else.
    */
   public Job pendingJob;
   /**
    * Mode whose boxes BoxView is currently showing; set by renderBoxes, cleared by fadeOutBoxes,
    * and read by getHasBoxes outside DEFINITIONS.
    */
   public OverlayMode pendingMode;
   public ey0 onBoxesLaidOut;
   /**
    * Built on the first entry into the definitions path and removed by clearSession.
    */
   public SpotlightView spotlightView;
   /**
    * Exists only while a definitions session runs; clearSession closes and drops it.
    */
   public DefinitionBoxesController highlightController;
   public gy0 onBoxesSettled;
   public ey0 onSessionEnded;
   /**
    * If set before the spotlight is first built, the inner spotlight view is moved into this
    * holder instead of staying in the overlay.
    */
   public ViewGroup scrimHolder;
   public String sourceId;
   public long timestamp;
   public vy0 readingBoxes;
   public vy0 tokenizeLine;
   /**
    * True from a down event that hit a controller box until the following up or cancel.
    */
   public boolean touchActive;
   // Modes available without a lookup host.
   public static final Set defaultModes = m33.g(new OverlayMode[]{OverlayMode.TRANSLATION, OverlayMode.FURIGANA, OverlayMode.NONE});

   public BoxOverlayView(Context context, CoroutineScope scope, AppSettings readingSettings, LookupHost config) {
      super(context);
      this.scope = scope;
      this.readingSettings = readingSettings;
      this.config = config;
      this.themedContext = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault);
      this.density = context.getResources().getDisplayMetrics().density;
      this.readingBoxes = new TextMeasureJob(context, null, 0);
      this.tokenizeLine = new TextMeasureJob(context, null, 1);
      // Starts at NONE, so the first setMode with any other mode triggers updateForMode.
      this.mode = OverlayMode.NONE;
   }

   /**
    * Gives the same result as toScreenRect.
    */
   public static final Rect transformRect(OneShotOverlayData overlay, float scaleX, float scaleY, Rect rect) {
      return toScreenRect(overlay, scaleX, scaleY, rect);
   }

   // Shifts a crop-relative rect by the crop origin and scales it to screen coordinates.
   public static final Rect toScreenRect(OneShotOverlayData overlay, float scaleX, float scaleY, Rect rect) {
      int cropTop;
      // For example, left 10 with cropLeft 100 and scaleX 0.5 gives Math.round(110 * 0.5) = 55;
      // each edge is rounded on its own, so the width can differ by one from a rounded scaled
      // width.
      return new Rect(Math.round((rect.left + overlay.cropLeft) * scaleX), Math.round((rect.top + (cropTop = overlay.cropTop)) * scaleY),
            Math.round((rect.right + overlay.cropLeft) * scaleX), Math.round((rect.bottom + cropTop) * scaleY));
   }

   public final OneShotOverlayData getData() {
      return this.data;
   }

   public final OverlayMode getMode() {
      return this.mode;
   }

   public final vy0 getReadingBoxes$app() {
      return this.readingBoxes;
   }

   public final void setReadingBoxes$app(vy0 readingBoxes) {
      this.readingBoxes = readingBoxes;
   }

   public final vy0 getTokenizeLine$app() {
      return this.tokenizeLine;
   }

   public final void setTokenizeLine$app(vy0 tokenizeLine) {
      this.tokenizeLine = tokenizeLine;
   }

   /**
    * Reports whether the current mode has enough input to show boxes. Ordinal 0 needs data with
    * non-empty boxes, ordinal 1 needs non-empty groups and a language, and ordinal 2 needs the
    * same plus a lookup host. Ordinal 3 never expects boxes, and any other ordinal raises an
    * assertion error.
    */
   public final boolean getExpectsBoxes() {
      int ordinal = this.mode.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal == 3) {
                  return false;
               }

               ThrowHelper.throwAssertionError();
               return false;
            }

            if(this.config == null) {
               return false;
            }

            OneShotOverlayData overlay = this.data;
            if(overlay == null) {
               return false;
            }

            Collection groups = overlay.groups;
            if(groups == null || groups.isEmpty() || this.language == null) {
               return false;
            }
         } else {
            OneShotOverlayData overlay = this.data;
            if(overlay == null) {
               return false;
            }

            Collection groups = overlay.groups;
            if(groups == null || groups.isEmpty() || this.language == null) {
               return false;
            }
         }
      } else {
         OneShotOverlayData overlay = this.data;
         if(overlay == null || overlay.boxes.isEmpty()) {
            return false;
         }
      }

      return true;
   }

   /**
    * In DEFINITIONS mode the controller must hold at least one box. In other modes renderBoxes
    * must have set pendingMode, with no fade clearing it since.
    */
   public final boolean getHasBoxes() {
      if(this.mode == OverlayMode.DEFINITIONS) {
         DefinitionBoxesController controller = this.highlightController;
         if(controller == null || controller.boxes.isEmpty()) {
            return false;
         }
      } else if(this.pendingMode == null) {
         return false;
      }

      return true;
   }

   public final boolean getHasCard() {
      DefinitionBoxesController controller = this.highlightController;
      return controller != null && controller.cardIndex != null;
   }

   /**
    * Work in progress is tracked by the controller's pending flag in DEFINITIONS mode and by
    * pendingJob in the other modes.
    */
   public final boolean getPending() {
      if(this.mode == OverlayMode.DEFINITIONS) {
         DefinitionBoxesController controller = this.highlightController;
         if(controller == null || !controller.pending) {
            return false;
         }
      } else if(this.pendingJob == null) {
         return false;
      }

      return true;
   }

   /**
    * Focus is requested only in DEFINITIONS mode with a lookup host, the only case in which
    * updateForMode builds a controller for handleKeyEvent to drive.
    */
   public final boolean getWantsFocus() {
      return this.mode == OverlayMode.DEFINITIONS && this.config != null;
   }

   /**
    * With a lookup host, the result is formed from defaultModes together with DEFINITIONS; without
    * one, the shared defaultModes set is returned as is.
    */
   public final Set<OverlayMode> getSupportedModes() {
      LookupHost host = this.config;
      Set modes = BoxOverlayView.defaultModes;
      if(host != null) {
         return m33.e(modes, OverlayMode.DEFINITIONS);
      }

      return modes;
   }

   /**
    * Moves or confirms the highlighted box with D-pad and confirm keys. Whenever a controller
    * exists, every direction or confirm key event is consumed, including key-up events and moves
    * that find no target. Other keys, or a missing controller, return false.
    */
   public final boolean handleKeyEvent(KeyEvent event) {
      DefinitionBoxesController controller = this.highlightController;
      if(controller != null) {
         SpotlightView spotlight = controller.spotlightView;
         int keyCode = event.getKeyCode();
         Direction up = Direction.UP;
         Direction down = Direction.DOWN;
         Direction left = Direction.LEFT;
         Direction right = Direction.RIGHT;
         Direction direction;
         switch(keyCode) {
         case KeyEvent.KEYCODE_DPAD_UP:
            direction = up;
            break;
         case KeyEvent.KEYCODE_DPAD_DOWN:
            direction = down;
            break;
         case KeyEvent.KEYCODE_DPAD_LEFT:
            direction = left;
            break;
         case KeyEvent.KEYCODE_DPAD_RIGHT:
            direction = right;
            break;
         default:
            direction = null;
            break;
         }

         int confirmCode = event.getKeyCode();
         if(direction != null || confirmCode == KeyEvent.KEYCODE_DPAD_CENTER || confirmCode == KeyEvent.KEYCODE_ENTER
               || confirmCode == KeyEvent.KEYCODE_BUTTON_A || confirmCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Actions run only on key-down, and only while the session is open and has boxes.
            if(event.getAction() == KeyEvent.ACTION_DOWN && !controller.closed && !controller.boxes.isEmpty()) {
               List boxes = controller.boxes;
               // Integer copies of each box's bounds; the casts truncate toward zero.
               ArrayList gridRects = new ArrayList(z30.l(boxes, 10));
               for(RoundRectSpec box : (Iterable<RoundRectSpec>)boxes) {
                  RectF bounds = box.bounds();
                  gridRects.add(new FocusTarget((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom));
               }

               Integer highlighted = controller.highlighted;
               int best = -1;
               // With nothing highlighted yet, a key press only places the highlight, on the open
               // card if there is one and otherwise on the top-left box; it neither moves nor
               // confirms.
               if(highlighted == null) {
                  Integer card = controller.cardIndex;
                  if(card == null) {
                     // Start at the top-most, then left-most box.
                     int size = gridRects.size();
                     for(int index = 0; index < size; index++) {
                        if(best >= 0) {
                           FocusTarget current = (FocusTarget)gridRects.get(best);
                           FocusTarget candidate = (FocusTarget)gridRects.get(index);
                           int candidateTop = candidate.top;
                           int currentTop = current.top;
                           // A candidate replaces best only when it is strictly higher, or at the
                           // same top and strictly further left, so ties keep the earlier index.
                           if(candidateTop >= currentTop && (candidateTop != currentTop || candidate.left >= current.left)) {
                              continue;
                           }
                        }

                        best = index;
                     }

                     Integer bestIndex = best;
                     card = best >= 0 ? bestIndex : null;
                  }

                  controller.highlighted = card;
                  spotlight.setHighlight(card == null ? controller.cardIndex : card);
                  return true;
               }

               if(direction != null) {
                  List lines = controller.lines;
                  // A missing line gives a null orientation, which is treated as non-vertical.
                  TextLine line = (TextLine)x30.F(((RoundRectSpec)controller.boxes.get(highlighted)).lineIndex, lines);
                  Number next;
                  // For VERTICAL lines, left and right use FocusSearch.findNearest on the integer
                  // rects, and for other lines up and down do; the remaining directions use the
                  // overlap scan on the float bounds.
                  if((line != null ? line.orientation : null) == Orientation.VERTICAL ? direction != up && direction != down : direction != left && direction != right) {
                     next = FocusSearch.findNearest((FocusTarget)gridRects.get(highlighted), gridRects, direction);
                  } else {
                     // Move along the reading direction to the closest box that overlaps on the other axis.
                     List boxList = controller.boxes;
                     ArrayList rects = new ArrayList(z30.l(boxList, 10));
                     for(RoundRectSpec box : (Iterable<RoundRectSpec>)boxList) {
                        rects.add(box.bounds());
                     }

                     int currentIndex = highlighted;
                     RectF from = (RectF)x30.F(currentIndex, rects);
                     if(from != null) {
                        int horizontalMove;
                        // horizontalMove is 1 for left or right, which makes overlap and offset
                        // use the vertical extents; otherwise they use the horizontal extents.
                        if(direction != left && direction != right) {
                           horizontalMove = 0;
                        } else {
                           horizontalMove = 1;
                        }

                        Iterator iterator = rects.iterator();
                        float bestDistance = Float.MAX_VALUE;
                        int index = 0;
                        int found = -1;
                        float bestOffset = Float.MAX_VALUE;
                        while(iterator.hasNext()) {
                           int nextIndex = index + 1;
                           RectF to = (RectF)iterator.next();
                           if(index != currentIndex) {
                              // Ordinals 0 and 1 measure along y and ordinals 2 and 3 along x,
                              // each with its own sign; only boxes giving a positive distance
                              // count.
                              int ordinal = direction.ordinal();
                              float start;
                              float end;
                              if(ordinal != 0) {
                                 if(ordinal != 1) {
                                    if(ordinal != 2) {
                                       if(ordinal != 3) {
                                          ThrowHelper.throwAssertionError();
                                          return false;
                                       }

                                       start = to.centerX();
                                       end = from.centerX();
                                    } else {
                                       start = from.centerX();
                                       end = to.centerX();
                                    }
                                 } else {
                                    start = to.centerY();
                                    end = from.centerY();
                                 }
                              } else {
                                 start = from.centerY();
                                 end = to.centerY();
                              }

                              float distance = start - end;
                              // Boxes with a zero or negative distance are skipped.
                              if(!(distance <= 0.0F)) {
                                 float overlap;
                                 if(horizontalMove != 0) {
                                    overlap = Math.min(from.bottom, to.bottom) - Math.max(from.top, to.top);
                                 } else {
                                    overlap = Math.min(from.right, to.right) - Math.max(from.left, to.left);
                                 }

                                 float fromSize;
                                 float toSize;
                                 if(horizontalMove != 0) {
                                    fromSize = from.height();
                                    toSize = to.height();
                                 } else {
                                    fromSize = from.width();
                                    toSize = to.width();
                                 }

                                 // The perpendicular overlap must reach half of the smaller
                                 // perpendicular size; heights 40 and 30 need an overlap of at
                                 // least 15.
                                 if(!(overlap < Math.min(fromSize, toSize) / 2.0F)) {
                                    float toCenter;
                                    float fromCenter;
                                    if(horizontalMove != 0) {
                                       toCenter = to.centerY();
                                       fromCenter = from.centerY();
                                    } else {
                                       toCenter = to.centerX();
                                       fromCenter = from.centerX();
                                    }

                                    float offset = Math.abs(toCenter - fromCenter);
                                    // The nearest box along the move wins, and ties go to the
                                    // smaller perpendicular center offset; an exact tie on both
                                    // keeps the earlier index.
                                    if(distance < bestDistance || distance == bestDistance && offset < bestOffset) {
                                       bestOffset = offset;
                                       found = index;
                                       index = nextIndex;
                                       bestDistance = distance;
                                       continue;
                                    }
                                 }
                              }
                           }

                           index = nextIndex;
                        }

                        next = found;
                        // found stays -1 when no box qualifies; the highlight then stays where it
                        // is, though the key is still consumed.
                        if(found < 0) {
                           next = null;
                        }
                     } else {
                        next = null;
                     }
                  }

                  if(next != null) {
                     spotlight.setHighlight(controller.highlighted = next.intValue());
                     return true;
                  }
               } else if(event.getRepeatCount() == 0) {
                  int currentIndex = highlighted;
                  Integer card = controller.cardIndex;
                  if(card != null && currentIndex == card.intValue()) {
                     controller.closeCard();
                     return true;
                  }

                  controller.openCard(highlighted);
               }
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Decides per gesture whether the overlay consumes a touch. The down event (action 0) hit-tests
    * the controller, and that answer is returned for every event of the gesture, including the up
    * (1) or cancel (3) that then resets it. Without a controller, touches are not consumed.
    */
   public final boolean handleTouchEvent(MotionEvent event) {
      if(event.getActionMasked() == 0) {
         DefinitionBoxesController controller = this.highlightController;
         boolean active;
         if(controller != null && controller.hitTest(event.getX(), event.getY())) {
            active = true;
         } else {
            active = false;
         }

         this.touchActive = active;
      }

      // Read before the reset so that the final up or cancel is still reported as consumed.
      boolean wasActive = this.touchActive;
      if(event.getActionMasked() == 1 || event.getActionMasked() == 3) {
         this.touchActive = false;
      }

      return wasActive;
   }

   /**
    * In DEFINITIONS mode these are the controller's box bounds rounded outward; otherwise they are
    * BoxView's child screen rects. When getHasBoxes is false or neither source exists, lp0.a is
    * returned.
    */
   public final List getBoxRects() {
      if(this.getHasBoxes()) {
         if(this.mode == OverlayMode.DEFINITIONS) {
            DefinitionBoxesController controller = this.highlightController;
            List rects = null;
            if(controller != null) {
               ArrayList mapped = new ArrayList(z30.l(controller.boxes, 10));
               rects = mapped;
               for(RoundRectSpec box : (Iterable<RoundRectSpec>)controller.boxes) {
                  Rect rect = new Rect();
                  box.bounds().roundOut(rect);
                  mapped.add(rect);
               }
            }

            if(rects != null) {
               return rects;
            }
         } else {
            BoxView view = this.boxView;
            List rects;
            if(view != null) {
               rects = view.getChildScreenRects();
            } else {
               rects = null;
            }

            if(rects != null) {
               return rects;
            }
         }
      }

      return lp0.a;
   }

   public final ey0 getOnBoxesLaidOut() {
      return this.onBoxesLaidOut;
   }

   public final void setOnBoxesLaidOut(ey0 onBoxesLaidOut) {
      this.onBoxesLaidOut = onBoxesLaidOut;
   }

   public final gy0 getOnBoxesSettled() {
      return this.onBoxesSettled;
   }

   public final void setOnBoxesSettled(gy0 onBoxesSettled) {
      this.onBoxesSettled = onBoxesSettled;
   }

   public final ey0 getOnSessionEnded() {
      return this.onSessionEnded;
   }

   public final void setOnSessionEnded(ey0 onSessionEnded) {
      this.onSessionEnded = onSessionEnded;
   }

   public final ViewGroup getScrimHolder() {
      return this.scrimHolder;
   }

   public final void setScrimHolder(ViewGroup scrimHolder) {
      this.scrimHolder = scrimHolder;
   }

   /**
    * Shows boxes through BoxView and records shownMode in pendingMode. A new view is added at
    * index 0 with match-parent size, so later children such as the spotlight draw above it.
    */
   public final void renderBoxes(List boxes, OneShotOverlayData overlay, ObstacleSet obstacles, OverlayMode shownMode) {
      OverlayStyle renderConfig = OverlayStyle.from(this.readingSettings);
      BoxView staleView = this.boxView;
      if(staleView != null) {
         // A view built with the same render config is reused; otherwise it is rebuilt.
         if(tb1.a(staleView.getRenderConfig(), renderConfig)) {
            staleView = null;
         }

         if(staleView != null) {
            this.removeView(staleView);
            this.boxView = null;
         }
      }

      BoxView view = this.boxView;
      if(view == null) {
         view = new BoxView(this.themedContext, renderConfig, 86);
         this.boxView = view;
         // The box view's layout changes are reported to this overlay through
         // BoxViewLayoutListener.
         view.addOnLayoutChangeListener(new BoxViewLayoutListener(0, this));
         this.addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
      }

      // Cancelling any running fade and restoring full alpha is needed because fadeOutBoxes hides
      // the view by alpha rather than removing it.
      view.animate().cancel();
      view.setAlpha(1.0F);
      // Boxes stay crop-relative and are passed with the crop origin and the screenshot size.
      BoxView.showBoxes(view, boxes, overlay.cropLeft, overlay.cropTop, overlay.screenshotW, overlay.screenshotH, obstacles, 32);
      this.pendingMode = shownMode;
   }

   /**
    * Hides boxes without detaching the view, setting alpha to zero over 150 ms or at once.
    * pendingMode is cleared first, so getHasBoxes turns false immediately.
    */
   public final void fadeOutBoxes(boolean animate) {
      this.pendingMode = null;
      View view = this.boxView;
      if(view != null) {
         view.animate().cancel();
         if(animate) {
            view.animate().alpha(0.0F).setDuration(150L).start();
         } else {
            view.setAlpha(0.0F);
         }

      }
   }

   /**
    * Rebuilds the overlay for the current mode from data and language. The previous reading job is
    * cancelled first so its result cannot arrive after a mode change. Any definitions session is
    * cleared unless the mode is DEFINITIONS, which lets an existing controller be reused.
    */
   public final void updateForMode() {
      Job job = this.pendingJob;
      if(job != null) {
         job.cancel(null);
      }

      this.pendingJob = null;
      OneShotOverlayData overlay = this.data;
      Category2 language = this.language;
      if(this.mode != OverlayMode.DEFINITIONS) {
         this.clearSession();
      }

      int ordinal = this.mode.ordinal();
      if(ordinal != 0) {
         if(ordinal != 1) {
            if(ordinal != 2) {
               if(ordinal == 3) {
                  this.fadeOutBoxes(false);
                  return;
               }

               ThrowHelper.throwAssertionError();
               return;
            }

            // Ordinal 2 hides boxes from other modes; without a host, groups or a language, the
            // session is cleared instead.
            this.fadeOutBoxes(false);
            LookupHost host = this.config;
            if(host != null) {
               Context hostContext = host.context;
               if(overlay != null && !overlay.groups.isEmpty() && language != null) {
                  SpotlightView spotlight = this.spotlightView;
                  // The spotlight is built once and reused; its inner spotlight view moves into
                  // scrimHolder only on this first build.
                  if(spotlight == null) {
                     Context context = this.getContext();
                     spotlight = new SpotlightView(Objects.requireNonNull(context));
                     this.spotlightView = spotlight;
                     this.addView(spotlight, new FrameLayout.LayoutParams(-1, -1));
                     ViewGroup holder = this.scrimHolder;
                     if(holder != null) {
                        spotlight.removeView(spotlight.getSpotlight());
                        holder.addView(spotlight.getSpotlight(), new FrameLayout.LayoutParams(-1, -1));
                     }
                  }

                  DefinitionBoxesController controller = this.highlightController;
                  // A controller is built only when none exists, so repeated calls in DEFINITIONS
                  // mode keep one session.
                  if(controller == null) {
                     Context applicationContext = hostContext.getApplicationContext();
                     WindowManagerWrapper windowManager = host.windowManager;
                     OverlayHost3 overlayHost = host.overlayHost;
                     int displayId = host.displayId;
                     MagnifierController magnifier = new MagnifierController(hostContext, windowManager, displayId, overlayHost, false, false, 16);
                     Object companion = StringStateMachine.Companion;
                     OverlayWindowHelper windowHelper = new OverlayWindowHelper(hostContext, windowManager, overlayHost);
                     StringStateMachine engine = new StringStateMachine(applicationContext, displayId, windowHelper, magnifier, overlayHost);
                     BuiltWidgets lookup = new BuiltWidgets(1, magnifier, engine);
                     MultiCaseSuspendLambda onLookup = new MultiCaseSuspendLambda(this, language, null, 8);
                     SwitchRunnable onDismiss = new SwitchRunnable(10, this);
                     ActionHandler2 onEnded = new ActionHandler2(11, this);
                     controller = new DefinitionBoxesController(lookup, this.density, spotlight, this.scope, onLookup, onDismiss, onEnded);
                     this.highlightController = controller;
                  }

                  TaskRunnable5 binding = new TaskRunnable5(this, controller, overlay, 4);
                  // Binding needs a measured overlay: with a nonzero size it binds now, otherwise
                  // a layout listener runs it later.
                  if(this.isLaidOut() && this.getWidth() > 0 && this.getHeight() > 0) {
                     binding.bind();
                     return;
                  }

                  this.addOnLayoutChangeListener(new OnceLayoutListener(1, binding));
                  return;
               }
            }

            this.clearSession();
            return;
         }

         // Ordinal 1 keeps boxes already shown for FURIGANA visible while the new task runs; any
         // other boxes on screen are hidden first.
         if(overlay != null && !overlay.groups.isEmpty() && language != null) {
            if(this.pendingMode != OverlayMode.FURIGANA) {
               this.fadeOutBoxes(false);
            }

            ReadBoxesTask task = new ReadBoxesTask(this, overlay, language, null, 1);
            // The job is kept in pendingJob so that getPending reports it and the next
            // updateForMode cancels it.
            this.pendingJob = vz4.c(this.scope, null, null, task, 3);
            return;
         }

         this.fadeOutBoxes(false);
         return;
      }

      // Ordinal 0 renders data's boxes at once as TRANSLATION, with obstacles gathered from its
      // text and boxes inside a rect the size of the crop.
      if(overlay != null) {
         List boxes = overlay.boxes;
         if(!boxes.isEmpty()) {
            Object companion = ObstacleSet.Companion;
            int width = overlay.cropWidth;
            int height = overlay.cropHeight;
            Rect bounds = new Rect(0, 0, width, height);
            ArrayList obstacles = RectFilters.collectObstacles(overlay.text, boxes);
            this.renderBoxes(boxes, overlay, new ObstacleSet(bounds, obstacles), OverlayMode.TRANSLATION);
            return;
         }
      }

      this.fadeOutBoxes(false);
   }

   /**
    * Ends a definitions session: it closes the controller once, cancelling its lookup job and
    * ending its session, then detaches the spotlight and resets touch state. Once the controller
    * and spotlight are gone, further calls change only the null fields and touchActive.
    */
   public final void clearSession() {
      DefinitionBoxesController controller = this.highlightController;
      // The closed flag keeps the job cancel and the session end from running twice.
      if(controller != null && !controller.closed) {
         controller.closed = true;
         Job lookupJob = controller.lookupJob;
         if(lookupJob != null) {
            lookupJob.cancel(null);
         }

         controller.pending = false;
         controller.session.end();
      }

      this.highlightController = null;
      SpotlightView spotlight = this.spotlightView;
      if(spotlight != null) {
         // The inner spotlight view is removed from its current parent first; when that parent is
         // the spotlight itself, removing the spotlight below is enough.
         ViewParent parent = spotlight.getSpotlight().getParent();
         ViewGroup group;
         if(parent instanceof ViewGroup) {
            group = (ViewGroup)parent;
         } else {
            group = null;
         }

         if(group != null) {
            // The spotlight may have been moved into the scrim holder.
            if(group == spotlight) {
               group = null;
            }

            if(group != null) {
               group.removeView(spotlight.getSpotlight());
            }
         }

         this.removeView(spotlight);
      }

      this.spotlightView = null;
      this.touchActive = false;
   }

   /**
    * An equal mode is ignored, so updateForMode runs only when the mode actually changes.
    */
   public final void setMode(OverlayMode mode) {
      if(this.mode == mode) {
         return;
      }

      this.mode = mode;
      this.updateForMode();
   }
}
