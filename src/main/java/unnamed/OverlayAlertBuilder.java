/*
 * Collects an alert's message, title, count, cancel callback and action entries, then turns them
 * into an OverlayPopup shown one of four ways. build and show post it through the main thread,
 * showAsOverlay adds it as a window through an OverlayHost3, showInDialog attaches it to a
 * dialog's decor view, and showInGroup attaches it to a given ViewGroup. Each path builds the
 * popup from the same fields, with count falling back to the number of items. The many static
 * helpers apply mask-based defaults and forward to addItemWithDefaults or addButtonWithDefaults.
 * The overlay path needs the four-argument constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class OverlayAlertBuilder {

    /**
     * Theme-wrapped from the constructor's context; supplies theme colours and is handed to every
     * popup.
     */
    public final ContextThemeWrapper context;
    /**
     * Passed to every popup; false unless the caller sets it.
     */
    public boolean cancelable;
    /**
     * The display the overlay window is added on; only set by the four-argument constructor.
     */
    public int displayId;

    /**
     * Set only by the four-argument constructor; when it is null, showAsOverlay fails through
     * OperationHelper.throwIllegalState.
     */
    public OverlayHost3 overlayHost;

    /**
     * Overwritten by each addButton call, so only the last button's callback reaches the popup;
     * addItem leaves it alone.
     */
    public Transformer onCancel;

    public WindowManager windowManager;

    /**
     * Starts as an empty string while title starts as null.
     */
    public String message = "";

    public String title;

    /**
     * When null, each popup is given items.size() instead.
     */
    public Integer count;

    /**
     * Entries in the order they were added; the same list object is handed to each popup.
     */
    public final ArrayList items = new ArrayList<>();

    public OverlayAlertBuilder(Context context) {
        context.getClass();
        this.context = ThemeUtilsKt.wrapContextWithTheme(context);
    }

    /**
     * Bit 4 of i3 replaces the text colour i2 with the theme's ptCard colour, and bit 8 drops the
     * icon; i is the background colour and is never replaced. Example: mask 12 uses the theme
     * colour and no icon, whatever i2 and num were, while mask 0 passes everything through.
     */
    public static void addItemWithDefaults(OverlayAlertBuilder overlayAlertBuilder, String str, int i, int i2, Integer num, ey0 supplier, int i3) {
        int themeColor;
        if ((i3 & 4) != 0) {
            themeColor = ThemeUtilsKt.getThemeColor(overlayAlertBuilder.context, R.attr.ptCard);
        } else {
            themeColor = i2;
        }
        if ((i3 & 8) != 0) {
            num = null;
        }
        overlayAlertBuilder.addItem(str, i, themeColor, num, supplier);
    }

    /**
     * Bit 1 of i sets the label to "Cancel" and bit 2 drops the callback. Example: mask 3 adds a
     * "Cancel" button with a null callback, which still becomes the builder's onCancel.
     */
    public static void addButtonWithDefaults(OverlayAlertBuilder overlayAlertBuilder, String str, Transformer transformer, int i) {
        if ((i & 1) != 0) {
            str = "Cancel";
        }
        if ((i & 2) != 0) {
            transformer = null;
        }
        overlayAlertBuilder.addButton(str, transformer);
    }

    public final void addItem(String label, int bgColor, int textColor, Integer iconRes, ey0 onClick) {
        label.getClass();
        // A plain item passes 48 in the last ButtonConfig slot, where buttons pass 56.
        ActionEntry item = new ActionEntry(new ButtonConfig(label, bgColor, textColor, iconRes, onClick, 48));
        this.items.add(item);
    }

    public final void addButton(String label, Transformer onClick) {
        label.getClass();
        // Also recorded as the popup's cancel callback, replacing any earlier one.
        this.onCancel = onClick;
        ContextThemeWrapper contextThemeWrapper = this.context;
        // Button colours come from the theme's ptDivider and ptText attributes, with no icon, and
        // the callback is wrapped in BackgroundTask2(7, ...).
        ActionEntry item = new ActionEntry(new ButtonConfig(label, ThemeUtilsKt.getThemeColor(contextThemeWrapper, R.attr.ptDivider), ThemeUtilsKt.getThemeColor(contextThemeWrapper, R.attr.ptText), null, new BackgroundTask2(7, onClick), 56));
        this.items.add(item);
    }

    public final OverlayPopup build() {
        ArrayList<ActionEntry> arrayList = this.items;
        // The popup is posted to the main thread as ActionHandler2(29, alert) and returned without
        // waiting for that posted work to run.
        OverlayPopup alert = new OverlayPopup(this.context, this.message, this.title, arrayList, this.count != null ? this.count.intValue() : arrayList.size(), this.cancelable, this.onCancel);
        WeakReference weakReference = LorviRixApplication.instance;
        MainThreadPoster.post(new ActionHandler2(29, alert));
        return alert;
    }

    public final OverlayPopup showAsOverlay() {
        OverlayHost3 overlayHost3 = this.overlayHost;
        if (overlayHost3 != null) {
            String str = this.message;
            String str2 = this.title;
            Integer num = this.count;
            int iIntValue = num != null ? num.intValue() : this.items.size();
            boolean z = this.cancelable;
            Transformer transformer = this.onCancel;
            ContextThemeWrapper contextThemeWrapper = this.context;
            OverlayPopup overlayPopup = new OverlayPopup(contextThemeWrapper, str, str2, this.items, iIntValue, z, transformer);
            WindowManager windowManager = this.windowManager;
            // Null-checks the window manager before the overlay view is created.
            windowManager.getClass();
            FrameLayout viewGroupCreateOverlay = overlayPopup.createOverlay(null);
            // A full-screen layout, since -1 is MATCH_PARENT for both width and height.
            WindowManager.LayoutParams dialogWindowParams = new WindowManager.LayoutParams(-1, -1, 2032, 256, -3);
            // When the host refuses the window, the popup is returned without an overlay view or
            // dismiss handle.
            if (!overlayHost3.addOverlayWindow(viewGroupCreateOverlay, windowManager, dialogWindowParams, this.displayId, TouchPolicy.INSTANCE)) {
                return overlayPopup;
            }
            WeakHashMap weakHashMap = ViewCompat.tags;
            // Insets are requested only after the window was added; then the popup records its
            // overlay view and a dismiss action built from the host and that view.
            viewGroupCreateOverlay.requestApplyInsets();
            overlayPopup.overlay = viewGroupCreateOverlay;
            overlayPopup.dismissHandle = new ActionTask(6, overlayHost3, viewGroupCreateOverlay);
            return overlayPopup;
        }
        // Reached only when the builder was made with the single-argument constructor.
        OperationHelper.throwIllegalState("OverlayAlert.showAsOverlay() requires the (context, overlayHost, wm, displayId) constructor");
        return null;
    }

    public final void showInDialog(Dialog dialog) {
        String str = this.message;
        String str2 = this.title;
        Integer num = this.count;
        ArrayList<ActionEntry> arrayList = this.items;
        int iIntValue = num != null ? num.intValue() : arrayList.size();
        boolean z = this.cancelable;
        Transformer transformer = this.onCancel;
        ContextThemeWrapper contextThemeWrapper = this.context;
        OverlayPopup overlayPopup = new OverlayPopup(contextThemeWrapper, str, str2, arrayList, iIntValue, z, transformer);
        // If the dialog has no window, or its decor view is not a ViewGroup, nothing is attached
        // and the popup is discarded.
        ViewGroup viewGroup2 = null;
        Window window = dialog.getWindow();
        View decorView = null;
        if (window != null) {
            decorView = window.getDecorView();
        }
        if (decorView instanceof ViewGroup) {
            viewGroup2 = (ViewGroup) decorView;
        }
        if (viewGroup2 == null) {
            return;
        }
        overlayPopup.attachTo(viewGroup2);
    }

    public final OverlayPopup showInGroup(ViewGroup parent) {
        parent.getClass();
        String str = this.message;
        String str2 = this.title;
        Integer num = this.count;
        ArrayList<ActionEntry> arrayList = this.items;
        int iIntValue = num != null ? num.intValue() : arrayList.size();
        boolean z = this.cancelable;
        Transformer transformer = this.onCancel;
        ContextThemeWrapper contextThemeWrapper = this.context;
        OverlayPopup alert = new OverlayPopup(contextThemeWrapper, str, str2, arrayList, iIntValue, z, transformer);
        // After attaching, PopupDetachListener(alert, 1) is added to the popup's overlay view when
        // one exists.
        alert.attachTo(parent);
        View view = alert.overlay;
        if (view != null) {
            view.addOnAttachStateChangeListener(new PopupDetachListener(alert, 1));
        }
        return alert;
    }

    public OverlayAlertBuilder(Context ctx, OverlayHost3 host, WindowManager wm, int displayId) {
        // Runs the theme-wrapping constructor first, then null-checks and stores the overlay
        // settings.
        this(ctx);
        ctx.getClass();
        host.getClass();
        wm.getClass();
        this.overlayHost = host;
        this.windowManager = wm;
        this.displayId = displayId;
    }

    /** Shows the alert in the app's current activity. */
    public final OverlayPopup show() {
        return build();
    }

    /**
     * Only the builder argument is read; the call is the same as builder.build().
     */
    public static OverlayPopup show(OverlayAlertBuilder builder, Object unusedParent, Object unusedOnShown, int mask) {
        return builder.build();
    }

    /**
     * Same as addButton, including replacing onCancel.
     */
    public final void addSecondaryButton(String label, Transformer onClick) {
        addButton(label, onClick);
    }

    /**
     * Each static helper taking a Transformer forwards its mask unchanged to
     * addButtonWithDefaults, so bits 1 and 2 mean the same for all of them.
     */
    public static void addButtonDefaults(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addDefaultButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addTextButton$default(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addButton$default(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addButtonWithDefaults$default(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addPositiveButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addSecondaryButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addNegativeButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void setNegativeButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    /**
     * Each static helper taking colours and an icon forwards its mask unchanged to
     * addItemWithDefaults, so bits 4 and 8 mean the same for all of them.
     */
    public static void addStyledButton(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addColoredButton(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addButtonWithStyle(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void setPositiveButton(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addPositiveButton(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addButtonDefaults(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addCancelButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addPlainButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addSimpleButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addButton(OverlayAlertBuilder builder, String label, Transformer onClick, int mask) {
        addButtonWithDefaults(builder, label, onClick, mask);
    }

    public static void addStyledButtonDefaults(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addItem$default(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addAccentButton$default(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addItemTo(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addButton(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }

    public static void addItem(OverlayAlertBuilder builder, String label, int bgColor, int textColor, Integer iconRes, ey0 onClick, int mask) {
        addItemWithDefaults(builder, label, bgColor, textColor, iconRes, onClick, mask);
    }
}
