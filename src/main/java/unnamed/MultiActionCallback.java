/*
 * Implements Transformer by switching on the action type fixed at construction. Each case casts
 * the item to the type it expects, casts b to the matching object and forwards the call. Cases 1,
 * 3, 5 to 8, 10, 11 and the default return a computed value; the rest return tp3.a after a side
 * effect. scrollBy is a typed entry point for case 26. The constructor's first argument goes only
 * to fz0, and the field named branch holds the last argument, actionType.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorvirix.ui.SectionHeaderRow;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// One bound reference class for many callbacks; the action type picks the receiver and what is done with the item.
public final class MultiActionCallback extends fz0 implements Transformer {
    /**
     * Holds actionType, not the constructor's branch parameter; transform switches on it, and any
     * value without its own case falls to the default.
     */
    public final int branch;
    
    public MultiActionCallback(
            int branch,
            Object receiver,
            Class ownerType,
            String methodName,
            String methodSignature,
            int methodModifiers,
            int methodFlags,
            int actionType) {
        super(branch, receiver, ownerType, methodName, methodSignature, methodModifiers, methodFlags);
        this.branch = actionType;
    }

    // The scrollBy reference (case 26) as GestureTracker's frame loop calls it.
    public final void scrollBy(int n) {
        // Boxes n and runs transform, which reaches ViewportHelper.scrollBy only when branch is
        // 26; with any other branch the Integer is cast to a different item type and the cast
        // throws.
        transform(Integer.valueOf(n));
    }

    @Override
    public final Object transform(Object item) {
        switch (branch) {
            case 0:
            {
                // Case 0 passes the Throwable to the JobOwner's handleFailure and returns tp3.a.
                Throwable throwable = (Throwable) item;
                ((JobOwner) b).handleFailure(throwable);
                return tp3.a;
            }
            case 1:
            {
                Category2 category = (Category2) item;
                // getClass() here only forces a NullPointerException on a null item before any
                // lookup; the same idiom recurs in the cases below.
                category.getClass();
                return ((AnkiDeckApi) b).getCameraOcrBackend(category);
            }
            case 2:
            {
                Category2 category = (Category2) item;
                category.getClass();
                final AnkiDeckApi manager = (AnkiDeckApi) b;
                manager.getClass();
                // Removes the per-category camera OCR backend entry, for example
                // camera_ocr_backend_ja for id ja. apply() updates the in-memory preferences at
                // once and writes to disk later.
                String key = "camera_ocr_backend_".concat(category.id);
                SharedPreferences.Editor editor = manager.prefs.edit();
                editor.remove(key);
                editor.apply();
                return tp3.a;
            }
            case 3:
            {
                Category2 category = (Category2) item;
                category.getClass();
                return ((AnkiDeckApi) b).getImportOcrBackend(category);
            }
            case 4:
            {
                Category2 category = (Category2) item;
                category.getClass();
                final AnkiDeckApi manager2 = (AnkiDeckApi) b;
                manager2.getClass();
                // Same removal for the import OCR backend, keyed import_ocr_backend_ plus the
                // category id.
                String key2 = "import_ocr_backend_".concat(category.id);
                SharedPreferences.Editor editor2 = manager2.prefs.edit();
                editor2.remove(key2);
                editor2.apply();
                return tp3.a;
            }
            case 5:
            {
                String string = (String) item;
                string.getClass();
                RequestTemplateParser parser = (RequestTemplateParser) b;
                // Cases 5, 6 and 8 are identical: each URL-encodes the string through
                // RequestTemplateParser.urlEncode.
                return RequestTemplateParser.urlEncode(parser, string);
            }
            case 6:
            {
                String string = (String) item;
                string.getClass();
                RequestTemplateParser parser = (RequestTemplateParser) b;
                return RequestTemplateParser.urlEncode(parser, string);
            }
            case 7:
            {
                String string = (String) item;
                string.getClass();
                final RequestTemplateParser parser2 = (RequestTemplateParser) b;
                parser2.getClass();
                // If quote turns abc into "abc" (five characters), substring(1, 4) returns abc. A
                // result shorter than two characters makes substring throw
                // StringIndexOutOfBoundsException.
                String result = StringQuoting.quote(string).toString();
                // drop the surrounding quote characters
                return result.substring(1, result.length() - 1);
            }
            case 8:
            {
                String string = (String) item;
                string.getClass();
                RequestTemplateParser parser = (RequestTemplateParser) b;
                return RequestTemplateParser.urlEncode(parser, string);
            }
            case 9:
            {
                List list = (List) item;
                list.getClass();
                final TranslationCache cache = (TranslationCache) b;
                cache.getClass();
                // Reads the static TranslationCache.currentCache rather than the cast cache
                // object; while that is null nothing is cleared.
                CacheState state = TranslationCache.currentCache;
                if (state == null) return tp3.a;
                Iterator iter = list.iterator();
                int cleared = 0;
                while (iter.hasNext()) {
                    // Keys missing from entries are skipped. For each present entry, the size of
                    // shownErrors is added before clearing, and activePill is set to null. For
                    // example, keys a and b with 2 and 0 shown errors give cleared = 2 and one log
                    // line.
                    String key = (String) iter.next();
                    ServiceErrorState entry = (ServiceErrorState) ((HashMap) state.entries).get(key);
                    if (entry == null) {
                        continue;
                    }
                    cleared += entry.shownErrors.size();
                    entry.shownErrors.clear();
                    entry.activePill = null;
                }
                if (cleared > 0) {
                    Log.i("TranslationErrors", "pills withdrawn with their display: " + cleared + " error(s) may show again");
                }
                return tp3.a;
            }
            case 10:
            {
                Activity activity = (Activity) item;
                activity.getClass();
                ActivityTracker2 tracker = (ActivityTracker2) b;
                tracker.getClass();
                // From API 30 the Activity's own display is used and may be null, so the result is
                // a boxed Integer or null; older versions always use the window manager's default
                // display.
                if (Build.VERSION.SDK_INT >= 30) {
                    Display display = activity.getDisplay();
                    return display != null ? display.getDisplayId() : null;
                }
                WindowManager wm = activity.getWindowManager();
                wm.getClass();
                return wm.getDefaultDisplay().getDisplayId();
            }
            case 11:
            {
                Activity activity = (Activity) item;
                activity.getClass();
                OwnWindowMask mask = (OwnWindowMask) b;
                mask.getClass();
                int displayId;
                // On API 30 and above, an activity without a display yields null before any bounds
                // are read.
                if (Build.VERSION.SDK_INT >= 30) {
                    Display display = activity.getDisplay();
                    if (display == null) return null;
                    displayId = display.getDisplayId();
                } else {
                    WindowManager wm = activity.getWindowManager();
                    wm.getClass();
                    displayId = wm.getDefaultDisplay().getDisplayId();
                }
                Rect bounds = null;
                // On API 30 and above, bounds come from the current window metrics. A
                // RuntimeException there is logged and leaves bounds null, so the decor-view
                // fallback runs. Below API 30 the fallback is always used.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        WindowManager wm2 = activity.getWindowManager();
                        WindowManagerWrapper wrapper = new WindowManagerWrapper(Objects.requireNonNull(wm2));
                        Rect windowBounds = CommonHelpers.getWindowMetrics(wrapper).getBounds();
                        bounds = new Rect(windowBounds);
                    } catch (RuntimeException ex) {
                        Log.w("OwnWindowMask", "currentWindowMetrics failed for " + activity.getClass().getSimpleName() + "; using decor bounds", ex);
                    }
                }
                if (bounds == null) {
                    // fall back to the on-screen bounds of the attached decor view
                    Window window = activity.getWindow();
                    if (window == null) return null;
                    View decorView = window.getDecorView();
                    if (decorView == null || !decorView.isAttachedToWindow()) return null;
                    // Bounds are the screen position plus the size. For example, location (0, 48)
                    // with a 1080×2000 view gives Rect(0, 48, 1080, 2048). A missing window, a
                    // missing decor view or a detached decor view returns null instead.
                    int[] location = new int[2];
                    decorView.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = location[0] + decorView.getWidth();
                    int bottom = location[1] + decorView.getHeight();
                    bounds = new Rect(left, top, right, bottom);
                }
                return new DisplayGeometry(displayId, bounds);
            }
            case 12:
            {
                boolean oldKey = ((Boolean) item).booleanValue();
                AppConfig appConfig = (AppConfig) b;
                // Both cloud toggles lock on the AppConfig instance, so the check, the write and
                // the reset run as one step. When refreshIfNeeded returns true for the value,
                // nothing is written.
                synchronized (appConfig) {
                    if (AppConfig.refreshIfNeeded(oldKey)) return tp3.a;
                    SharedPreferences.Editor configEditor = AppConfig.getSession().settings.prefs.edit();
                    // Stores the boolean item under pt_cloud_ocr_enabled, then calls reset(false);
                    // case 13 does the same for pt_cloud_translate_enabled with reset(true).
                    configEditor.putBoolean("pt_cloud_ocr_enabled", oldKey);
                    configEditor.apply();
                    AppConfig.reset(false);
                    return tp3.a;
                }
            }
            case 13:
            {
                boolean n = ((Boolean) item).booleanValue();
                AppConfig appConfig2 = (AppConfig) b;
                synchronized (appConfig2) {
                    if (AppConfig.refreshIfNeeded(n)) return tp3.a;
                    SharedPreferences.Editor editor = AppConfig.getSession().settings.prefs.edit();
                    editor.putBoolean("pt_cloud_translate_enabled", n);
                    editor.apply();
                    AppConfig.reset(true);
                    return tp3.a;
                }
            }
            case 14:
            {
                View view = (View) item;
                view.getClass();
                ((FlushChannel) b).send(view);
                return tp3.a;
            }
            case 15:
            {
                SectionHeaderRow header = (SectionHeaderRow) item;
                header.getClass();
                TranslationPanel panel = (TranslationPanel) b;
                PopupController popup = panel.ocrFetcher;
                // Cases 15 and 16 are the same toggle: a showing popup is dismissed, otherwise a
                // new OverflowMenuPresenter for the header is shown anchored on its more button.
                if (popup.isShowing()) {
                    popup.dismiss();
                } else {
                    OverflowMenuPresenter presenter = new OverflowMenuPresenter(header);
                    popup.show(presenter, header.getMoreButton());
                }
                return tp3.a;
            }
            case 16:
            {
                SectionHeaderRow header2 = (SectionHeaderRow) item;
                header2.getClass();
                TranslationPanel panel2 = (TranslationPanel) b;
                PopupController popup2 = panel2.ocrFetcher;
                if (popup2.isShowing()) {
                    popup2.dismiss();
                } else {
                    OverflowMenuPresenter presenter2 = new OverflowMenuPresenter(header2);
                    popup2.show(presenter2, header2.getMoreButton());
                }
                return tp3.a;
            }
            case 17:
            {
                uy0 handler = (uy0) item;
                handler.getClass();
                OverlayPresenter2 presenter = (OverlayPresenter2) b;
                // Cases 17 and 18 add and remove the same kind of handler on the
                // OverlayPresenter2.
                presenter.addHandler(handler);
                return tp3.a;
            }
            case 18:
            {
                uy0 handler2 = (uy0) item;
                handler2.getClass();
                OverlayPresenter2 presenter2 = (OverlayPresenter2) b;
                presenter2.removeHandler(handler2);
                return tp3.a;
            }
            case 19:
            {
                View view2 = (View) item;
                view2.getClass();
                OverlayPresenter2 presenter3 = (OverlayPresenter2) b;
                presenter3.attachView(view2);
                return tp3.a;
            }
            case 20:
            {
                OverlayAlertBuilder builder = (OverlayAlertBuilder) item;
                builder.getClass();
                OverlayPresenter2 presenter = (OverlayPresenter2) b;
                // Cases 20 to 25 are identical: each shows the OverlayAlertBuilder through
                // showAlert.
                presenter.showAlert(builder);
                return tp3.a;
            }
            case 21:
            {
                OverlayAlertBuilder builder2 = (OverlayAlertBuilder) item;
                builder2.getClass();
                OverlayPresenter2 presenter2 = (OverlayPresenter2) b;
                presenter2.showAlert(builder2);
                return tp3.a;
            }
            case 22:
            {
                OverlayAlertBuilder builder3 = (OverlayAlertBuilder) item;
                builder3.getClass();
                OverlayPresenter2 presenter3 = (OverlayPresenter2) b;
                presenter3.showAlert(builder3);
                return tp3.a;
            }
            case 23:
            {
                OverlayAlertBuilder builder4 = (OverlayAlertBuilder) item;
                builder4.getClass();
                OverlayPresenter2 presenter4 = (OverlayPresenter2) b;
                presenter4.showAlert(builder4);
                return tp3.a;
            }
            case 24:
            {
                OverlayAlertBuilder builder5 = (OverlayAlertBuilder) item;
                builder5.getClass();
                OverlayPresenter2 presenter5 = (OverlayPresenter2) b;
                presenter5.showAlert(builder5);
                return tp3.a;
            }
            case 25:
            {
                OverlayAlertBuilder builder6 = (OverlayAlertBuilder) item;
                builder6.getClass();
                OverlayPresenter2 presenter6 = (OverlayPresenter2) b;
                presenter6.showAlert(builder6);
                return tp3.a;
            }
            case 26:
            {
                // Accepts any Number and truncates it with intValue, so a Long or Double item also
                // works here.
                int n2 = ((Number) item).intValue();
                ViewportHelper viewport = (ViewportHelper) b;
                viewport.scrollBy(n2);
                return tp3.a;
            }
            default:
            {
                String s = (String) item;
                s.getClass();
                DiacriticsStripper stripper = (DiacriticsStripper) b;
                stripper.getClass();
                // The default case returns DiacriticsStripper.strip of the string. Every action
                // type without its own case lands here, so the item must then be a String.
                return DiacriticsStripper.strip(s);
            }
        }
    }
}
