/*
 * A single Function2 whose invoke switches on kind and casts target and both arguments to the
 * types that branch expects, so each kind must be paired with matching objects or a
 * ClassCastException follows. Kinds 0 to 16 have their own branches and any other kind falls to
 * the default. Kinds 9, 11 and 12 return values (a context fold count, and index and length pairs
 * from text searches); every other branch performs side effects and returns Unit. One constructor
 * takes any kind and target, the other fixes kind 13 with an overlay window.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;

import app.ocr.NavTarget;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import android.util.Pair;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** Runs one of several two-argument callbacks, chosen by {@code kind}. */
public final class LambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values outside 0 to 16 go to the default branch, which expects
     * a BoundsListener target.
     */
    public final int kind;
    /**
     * Cast per branch: a dialog, a controller, an activity, a char array, a list of strings, a
     * SafeCollector or a listener, depending on kind.
     */
    public final Object target;

    /**
     * The controller argument is not stored. This constructor always produces kind 13 with the
     * window as its target.
     */
    public LambdaDispatcher(TranslationController controller, OverlayWindow window) {
        this.kind = 13;
        this.target = window;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Kind 0 only unboxes and null-checks its arguments, runs the deck list factory if
                // one is set, then reloads the dialog.
                AnkiDeckPickerDialog dialog = (AnkiDeckPickerDialog) target;
                ((Long) p1).longValue();
                ((String) p2).getClass();
                Supplier callback = dialog.deckListFactory;
                if (callback != null) {
                    callback.get();
                }
                dialog.reload(false, false);
                return unit;
            }

            case 1: {
                // Kind 1 null-checks the id and name, then forwards them unchanged to the wrapped
                // callback.
                Function2 callback = (Function2) target;
                Long id = (Long) p1;
                id.longValue();
                String name = (String) p2;
                name.getClass();
                callback.invoke(id, name);
                return unit;
            }

            case 2: {
                DeckPickCallback listener = (DeckPickCallback) target;
                ((Long) p1).longValue();
                ((String) p2).getClass();
                // Kind 2 ignores the argument values apart from the type and null checks, and
                // flushes the listener's owner.
                listener.owner.flush();
                return unit;
            }

            case 3: {
                AnkiDeckPickerDialog dialog = (AnkiDeckPickerDialog) target;
                Long id = (Long) p1;
                id.longValue();
                String name = (String) p2;
                name.getClass();
                // Kind 3 hands the id and name to onConfirm when it is set, and reloads the dialog
                // either way.
                Function2 callback = dialog.onConfirm;
                if (callback != null) {
                    callback.invoke(id, name);
                }
                dialog.reload(false, false);
                return unit;
            }

            case 4: {
                ViewHostDelegate delegate = (ViewHostDelegate) target;
                ((Long) p1).longValue();
                ((String) p2).getClass();
                // Kind 4 refreshes the delegate; the arguments are only checked.
                delegate.refresh();
                return unit;
            }

            case 5: {
                // Kind 5 opens a word lookup popup built from the lookup's word and candidate
                // list.
                CapturePillController controller = (CapturePillController) target;
                MagnifierController magnifier = (MagnifierController) p1;
                ResolvedLookup lookup = (ResolvedLookup) p2;
                magnifier.getClass();
                lookup.getClass();
                ResolvedWord word = lookup.word;
                List list = lookup.candidates();
                Context applicationContext = controller.context.getApplicationContext();
                applicationContext.getClass();
                int displayId = controller.displayId;
                OverlayHost3 overlayHost = controller.overlayHost;
                MultiActionHandler launchHandler = new MultiActionHandler(1, controller, CapturePillController.class, "onWordPageLaunched", "onWordPageLaunched(Lcom/lorvirix/ui/SourceLensActions$LaunchKind;)V", 0, 0, 12);
                boolean inAppOnly = controller.hostless;
                boolean external = !inAppOnly;
                ValueSupplier callback = null;
                // A hostless controller shows the popup on any display and passes its Anki setup
                // override. Otherwise the popup is limited to the controller's display, is marked
                // external and gets no callback.
                if (inAppOnly) {
                    callback = controller.ankiSetupOverride;
                }
                DisplayScope displayScope = inAppOnly ? AnyDisplay.INSTANCE : new SingleDisplay(displayId);
                // The candidate action exists only when the candidate list is non-empty.
                DispatchLambda candidateAction = list.isEmpty() ? null : new DispatchLambda(8, list, controller);
                DispatchTask3 wordAction = new DispatchTask3(8, word, controller);
                // The popup is constructed here and is not kept by this method.
                new WordLookupPopup(applicationContext, displayId, overlayHost, magnifier, launchHandler, external, callback, displayScope, null, candidateAction, wordAction, 256);
                return unit;
            }

            case 6: {
                // Kind 6 sizes and places a square button at the bottom corner of the host's
                // window bounds. When the bounds are null, params are left unchanged.
                OverlayWindow overlay = (OverlayWindow) target;
                DisplayEnv env = (DisplayEnv) p1;
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) p2;
                env.getClass();
                params.getClass();
                DetachedWindow host = overlay.host;
                FrameRect bounds = host.windowBounds;
                int buttonSize = host.buttonSize;
                if (bounds != null) {
                    int iconSize = host.iconSize;
                    params.height = params.width = buttonSize + iconSize;
                    ButtonCorner corner = overlay.config;
                    int left = bounds.x;
                    // For BOTTOM_LEFT the button starts iconSize left of the bounds; otherwise its
                    // right edge lines up with the bounds' right edge. Example: x 100, width 300,
                    // button 48, icon 16 gives x 84 for the left corner and 352 otherwise, with y
                    // equal to bounds y plus height minus 48.
                    params.x = corner == ButtonCorner.BOTTOM_LEFT ? left - iconSize : left + bounds.width - buttonSize;
                    params.y = bounds.y + bounds.height - buttonSize;
                }
                return unit;
            }

            case 7: {
                // Kind 7 switches to the translate tab, applies the display style to the capture
                // service when one is bound, and then dispatches a MainActivityTask with the same
                // integer.
                MainActivity activity = (MainActivity) target;
                LiveRegion region = (LiveRegion) p1;
                int intValue = (Integer) p2;
                MainState mainState = MainActivity.lastState;
                region.getClass();
                activity.selectTab(NavTarget.TRANSLATE);
                CaptureService service = activity.captureService;
                if (service != null) {
                    service.setDisplayStyle(intValue, region);
                }
                activity.dispatchAction(new MainActivityTask(activity, intValue, 2));
                return unit;
            }

            case 8: {
                PopupController2 popup = (PopupController2) target;
                int intValue = (Integer) p1;
                LiveRegion region = (LiveRegion) p2;
                region.getClass();
                // Kind 8 shows the popup for the given integer and region, with no third argument.
                popup.show(intValue, region, null);
                return unit;
            }

            case 9: {
                // Kind 9 is one fold step over an emitted coroutine context. The count grows for
                // each element matching the collector's own context and becomes Integer.MIN_VALUE
                // on a mismatch. For the variantFour key, the element is walked up its parent
                // chain, past ScopeCoroutine instances, until it reaches the collector's job or
                // some other job. Any other stopping point throws IllegalStateException, and the
                // count grows only when the collector has such a job.
                SafeCollector handle = (SafeCollector) target;
                int intValue = (Integer) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element found = handle.collectContext.get(key);
                if (key == PlatformBridge.variantFour) {
                    Job marker = (Job) found;
                    Job cursor = (Job) element;
                    // If the chain runs out, result stays null, which passes only when the
                    // collector also has no job.
                    while (cursor != null) {
                        if (cursor == marker || !(cursor instanceof ScopeCoroutine)) {
                            result = cursor;
                            break;
                        }
                        cursor = cursor.getParent();
                    }
                    if (result != marker) {
                        String message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + marker + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString();
                        throw new IllegalStateException(message);
                    }
                    if (marker != null) {
                        intValue++;
                    }
                } else if (element != found) {
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return Integer.valueOf(intValue);
            }

            case 10: {
                // Kind 10 acts only when a pending file exists. It flushes, builds the snapshot
                // path from the two longs, and sets snapshotReady before notifying, so a listener
                // sees the path already in place.
                FlushHost host = (FlushHost) target;
                long longValue = ((Long) p1).longValue();
                long longValue2 = ((Long) p2).longValue();
                File file = host.pendingFile;
                if (file != null) {
                    host.flushPending();
                    GameAudioSource source = GameAudioSource.INSTANCE;
                    host.snapshotPath = GameAudioSource.explicitSnapshotPath(file, longValue, longValue2);
                    host.snapshotReady = true;
                    host.notifyReady();
                }
                return unit;
            }

            case 11: {
                // Kind 11 searches the sequence for any of the delimiter characters, starting at
                // the given index. It returns (index, 1) or null. Example: "a,b" with ',' from 0
                // gives (1, 1).
                char[] delimiters = (char[]) target;
                CharSequence sequence = (CharSequence) p1;
                int intValue = (Integer) p2;
                sequence.getClass();
                int index = StringUtils.indexOfAnyChar(sequence, delimiters, intValue, false);
                if (index >= 0) {
                    Integer first = Integer.valueOf(index);
                    Integer second = Integer.valueOf(1);
                    result = new Pair(first, second);
                }
                return result;
            }

            case 12: {
                // Kind 12 searches for any of the delimiter strings from the given index and
                // returns (index, matched length), or null when none is found.
                List list = (List) target;
                CharSequence sequence = (CharSequence) p1;
                int intValue = (Integer) p2;
                sequence.getClass();
                Pair pair;
                search: {
                    // With exactly one delimiter the search is delegated directly to
                    // indexOfString.
                    if (list.size() == 1) {
                        String single = (String) CollectionUtils.firstElement(list);
                        int index = StringUtils.indexOfString(sequence, single, intValue, false, 4);
                        if (index >= 0) {
                            Integer first = Integer.valueOf(index);
                            pair = new Pair(first, single);
                        } else {
                            pair = null;
                        }
                    } else {
                        Object empty = IntRange.EMPTY;
                        // A negative start index is clamped to 0 before the range is built.
                        if (intValue < 0) {
                            intValue = 0;
                        }
                        int length = sequence.length();
                        IntProgression range = new IntRange(intValue, length, 1);
                        boolean isString = sequence instanceof String;
                        int step = range.step;
                        int last = range.last;
                        if (isString) {
                            // An empty range yields null without scanning the list.
                            if ((step <= 0 || intValue > last) && (step >= 0 || last > intValue)) {
                                pair = null;
                            } else {
                                // At each position the list is scanned in order and the first
                                // string matching there wins, so earlier entries beat later or
                                // longer ones. Example: ["ab", "abc"] on "xabc" from 0 gives
                                // position 1 with "ab", so the result is (1, 2).
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String item;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        item = (String) candidate;
                                    } while (!item.regionMatches(0, (String) sequence, intValue, item.length()));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        Integer first = Integer.valueOf(intValue);
                                        pair = new Pair(first, match);
                                        break search;
                                    }
                                    // The scan stops after trying the range's last position.
                                    if (intValue == last) break;
                                    intValue += step;
                                }
                                pair = null;
                            }
                        } else {
                            if ((step <= 0 || intValue > last) && (step >= 0 || last > intValue)) {
                                pair = null;
                            } else {
                                // Same scan as the String path, but using a helper region match
                                // because the sequence is not a String.
                                while (true) {
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String item;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        item = (String) candidate;
                                    } while (!StringUtils.regionMatchesAt(item, 0, sequence, intValue, item.length(), false));
                                    String match = (String) candidate;
                                    if (match != null) {
                                        Integer first = Integer.valueOf(intValue);
                                        pair = new Pair(first, match);
                                        break search;
                                    }
                                    if (intValue == last) break;
                                    intValue += step;
                                }
                                pair = null;
                            }
                        }
                    }
                }
                if (pair != null) {
                    Object first = pair.first;
                    // The matched string is replaced by its length in the returned pair.
                    Integer second = ((String) pair.second).length();
                    result = new Pair(first, second);
                }
                return result;
            }

            case 13: {
                // Kind 13 sizes and positions the translation overlay from the display's bounds
                // and density.
                OverlayWindow overlay = (OverlayWindow) target;
                DisplayEnv env = (DisplayEnv) p1;
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) p2;
                env.getClass();
                params.getClass();
                float density = ((Context) overlay.context).getResources().getDisplayMetrics().density;
                int margin = (int) (10.0f * density);
                Object empty = IntRange.EMPTY;
                int start = env.getBounds().start;
                int available = env.screen.width - env.getBounds().end;
                // The width is the range's last value minus start minus 32dp, raised to at least
                // 200dp. Example at density 2 with last 1080 and start 0: 1080 - 64 = 1016 px,
                // which is above the 400 px minimum.
                int width = (int) (new IntRange(start, available, 1).last - start - 32.0f * density);
                int minWidth = (int) (200.0f * density);
                if (width < minWidth) {
                    width = minWidth;
                }
                overlay.width = width;
                params.gravity = 49;
                // The window is the content width plus a 10dp margin on each side.
                params.width = margin * 2 + width;
                // x is half of start minus end. Example: start 100 and end 0 give x 50, shifting
                // the overlay toward the larger inset.
                params.x = (env.getBounds().start - env.getBounds().end) / 2;
                int yPos = env.dockedTop ? env.getBounds().top + (int) (8.0f * density) : (int) (40.0f * density);
                // y is 8dp below the bounds' top when docked at the top, or 40dp otherwise, raised
                // by the margin and clamped at 0. Example at density 2, not docked: 80 - 20 = 60.
                params.y = -margin + yPos >= 0 ? -margin + yPos : 0;
                // Runs after overlay.width is set, so the row width uses the new value.
                TranslationController.applyRowWidth(overlay);
                return unit;
            }

            case 14: {
                ResultsController results = (ResultsController) target;
                MagnifierController magnifier = (MagnifierController) p1;
                ResolvedLookup lookup = (ResolvedLookup) p2;
                magnifier.getClass();
                lookup.getClass();
                // Kind 14 forwards the magnifier and lookup to the results host.
                results.host.showResult(magnifier, lookup);
                return unit;
            }

            case 15: {
                // Kind 15 parses the text into a reference and shows its surface and reading only
                // when parsing succeeds and the lookup view is ready. Both values are passed
                // twice.
                LookupView lookupView = ((WordDetailBinder) target).settings;
                LabelProvider labels = (LabelProvider) p1;
                String text = (String) p2;
                labels.getClass();
                text.getClass();
                ParsedReference reference = PercentCodec.parseReference(text);
                if (reference != null && lookupView.isReady()) {
                    String surface = reference.surface;
                    String reading = reference.reading;
                    lookupView.showLookup(surface, reading, null, surface, reading);
                }
                return unit;
            }

            case 16: {
                // Kind 16 cancels any running touch tracker before dismissing the host and
                // clearing the node, then stores a newly launched job as the tracker, so the
                // previous job is cancelled before it is replaced.
                HighlightController highlight = (HighlightController) target;
                LabelProvider labels = (LabelProvider) p1;
                HighlightNode node = (HighlightNode) p2;
                labels.getClass();
                node.getClass();
                Job job = highlight.touchTracker;
                if (job != null) {
                    job.cancel(null);
                }
                highlight.host.dismiss();
                highlight.currentNode = null;
                highlight.touchTracker = CoroutineBuilders.launch(highlight.scope, null, null, new DispatchSuspendLambda(highlight, node, null, 5), 3);
                return unit;
            }

            // Reached for every kind outside 0 to 16. It forwards the two floats to the bounds
            // listener.
            default: {
                ((BoundsListener) target).onBoundsChanged((Float) p1, (Float) p2);
                return unit;
            }
        }
    }

    /**
     * The general constructor; the caller must choose a target whose type matches the branch for
     * kind.
     */
    public LambdaDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
