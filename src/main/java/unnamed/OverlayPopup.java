/*
 * Builds a modal popup from one flat list. StringWrapper entries become section labels and
 * ActionEntry entries become buttons; entries before splitIndex form the body and the rest are
 * trailing actions. attachTo calls createOverlay, which picks the wide or narrow form from the
 * root width and hands off to layoutContent, then keeps a dismiss handle. The header, item, button
 * and decoration helpers all build views from the themed context. onDismiss and keyMapping both
 * end in release, which clears the shared references so each resource is acted on only once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Modal overlay showing a header, labelled item groups and action buttons.
 *
 * Wide screens get a card with one column per section and the trailing
 * actions in a footer row; narrow screens get a single scrolling column.
 * Dismissal is idempotent: {@link #onDismiss} releases resources only once.
 */
public final class OverlayPopup implements OverlayActivity {

    /**
     * Set by attachTo; release sets it back to null, as it does dismissHandle.
     */
    public FrameLayout overlay;
    public Supplier dismissHandle;
    public Activity activity;
    public LifecycleCallbacks lifecycleCallback;
    public Disposable disposable;
    /**
     * Set by release and checked by onDismiss, so the listener is notified at most once.
     */
    public boolean dismissed;
    /**
     * The isWideLayout result stored by createOverlay.
     */
    public boolean wideLayout;

    public final String title;
    public final String subtitle;
    /**
     * Holds StringWrapper labels and ActionEntry buttons. addItems stops at an item of any other
     * type.
     */
    public final List items;
    /**
     * Must lie between 0 and items.size() inclusive, because subList(0, splitIndex) is taken in
     * the constructor or in layoutContent. A value equal to the size means no trailing actions.
     */
    public final int splitIndex;
    public final boolean showIcons;
    public final Transformer listener;
    public final ContextThemeWrapper context;
    /**
     * Fixed at construction. isWideLayout returns true only when this is set, so without it the
     * popup is always narrow.
     */
    public final boolean hasColumns;

    public OverlayPopup(ContextThemeWrapper context, String title, String subtitle,
                ArrayList items, int splitIndex, boolean showIcons, Transformer listener) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.splitIndex = splitIndex;
        this.showIcons = showIcons;
        this.listener = listener;
        this.context = ThemeUtilsKt.wrapContextWithTheme(context);

        // Columns are possible with trailing actions, or else with at least two sections.
        boolean columns;
        // Example: five items, splitIndex 5 and labels at 1 and 3 make two sections, so columns is
        // true. With one label it is false.
        if (splitIndex >= items.size()) {
            List leading = items.subList(0, splitIndex);
            int sectionCount = 0;
            for (Object item : leading) {
                if (item instanceof StringWrapper) {
                    sectionCount++;
                }
            }
            columns = sectionCount >= 2;
        } else {
            columns = true;
        }

        this.hasColumns = columns;
    }

    // ── Layout ──────────────────────────────────────────────────────────────

    public final void layoutContent(FrameLayout overlay, boolean isWide, int screenWidth, boolean animate) {
        // Adds one card to the overlay. The wide form is a column holding a scrolling body plus an
        // optional fixed footer of actions. The narrow form is a single ScrollView holding
        // everything.
        Context context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        int popupWidth = this.computeWidth(screenWidth, isWide);
        List items = this.items;
        int splitIndex = this.splitIndex;
        ViewGroup card;
        if (isWide) {
            int borderPx = (int) (1.0F * density);
            int sidePadPx = (int) (24.0F * density);
            int contentWidth = popupWidth - sidePadPx * 2;
            // Decides both the footer below and the body's bottom padding, 8dp instead of 16dp
            // when a footer follows.
            boolean hasActions = splitIndex < items.size();

            card = this.newColumn();
            card.setBackground(this.createBackground());
            card.setClipToOutline(true);
            card.setPadding(0, borderPx, 0, borderPx);
            card.setOnClickListener(new CardClickListener());

            LinearLayout body = this.newColumn();
            body.setPadding(sidePadPx, sidePadPx, sidePadPx, (int) ((hasActions ? 8 : 16) * density));
            // Gravity 1 is CENTER_HORIZONTAL, so header and items are centred in the body. The
            // scroll fade is as long as the side padding.
            body.setGravity(1);
            ScrollView scroll = new ScrollView(context);
            scroll.setVerticalFadingEdgeEnabled(true);
            scroll.setFadingEdgeLength(sidePadPx);
            scroll.addView(body, new ViewGroup.LayoutParams(-1, -2));
            card.addView(scroll, new LinearLayout.LayoutParams(-1, -2, 1.0F));
            this.addHeader(body);

            List leading = items.subList(0, splitIndex);

            // Items before the first section label span the full width.
            Iterator iterator = leading.iterator();
            // Counts to the first label in leading, or -1 when none. -1 becomes leading.size();
            // e.g. [button, label, button] gives 1.
            int firstSection = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    firstSection = -1;
                    break;
                }
                if (iterator.next() instanceof StringWrapper) {
                    break;
                }
                firstSection++;
            }
            if (firstSection < 0) {
                firstSection = leading.size();
            }
            // omitBottom is true only when no section follows, so otherwise the last full-width
            // item keeps its 8dp gap before the columns.
            this.addItems(body, leading.subList(0, firstSection), firstSection == leading.size(), contentWidth);

            // Group by section: every label starts a new column.
            ArrayList sections = new ArrayList();
            // This range starts at a label whenever it is non-empty, so sections already holds a
            // group before the first item is added.
            for (Object item : leading.subList(firstSection, leading.size())) {
                if (item instanceof StringWrapper) {
                    sections.add(new ArrayList());
                }
                ((List) x30.J(sections)).add(item);
            }

            if (!sections.isEmpty()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(0);
                row.setBaselineAligned(false);
                int gapPx = (int) (16.0F * density);
                // Columns share the content width less the gaps. At density 2 with 1024px content
                // and two sections, (1024 - 32) / 2 gives 496px each. Columns are laid out by
                // weight; this width only reaches createButton for icon centring.
                int columnWidth = (contentWidth - (sections.size() - 1) * gapPx) / sections.size();
                for (int index = 0; index < sections.size(); index++) {
                    List section = (List) sections.get(index);
                    LinearLayout column = this.newColumn();
                    this.addItems(column, section, true, columnWidth);
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
                    if (index > 0) {
                        params.setMarginStart(gapPx);
                    }
                    row.addView(column, params);
                }
                body.addView(row, new LinearLayout.LayoutParams(-1, -2));
            }

            if (hasActions) {
                // Trailing actions share one row below the scrolling content
                LinearLayout footer = this.newColumn();
                footer.setPadding(sidePadPx, 0, sidePadPx, (int) (16.0F * density));
                footer.addView(this.createDivider());

                LinearLayout actionRow = new LinearLayout(context);
                actionRow.setOrientation(0);
                actionRow.setBaselineAligned(false);
                ArrayList actions = new ArrayList();
                // Only ActionEntry items go in the footer. Labels after splitIndex are dropped
                // here, although the narrow form shows them.
                for (Object item : items.subList(splitIndex, items.size())) {
                    if (item instanceof ActionEntry) {
                        actions.add(item);
                    }
                }
                int gapPx = (int) (8.0F * density);
                int available = contentWidth - (actions.size() - 1) * gapPx;
                int count = actions.size();
                // The divisor is clamped to 1, so a trailing range with no buttons does not divide
                // by zero.
                int buttonWidth = available / (count < 1 ? 1 : count);
                for (int index = 0; index < actions.size(); index++) {
                    Button button = this.createButton(((ActionEntry) actions.get(index)).config, buttonWidth);
                    // Zero width with equal weights and height -1 (match parent) give every footer
                    // button the same width and the row's height.
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);
                    if (index > 0) {
                        params.setMarginStart(gapPx);
                    }
                    actionRow.addView(button, params);
                }
                footer.addView(actionRow, new LinearLayout.LayoutParams(-1, -2));
                card.addView(footer, new LinearLayout.LayoutParams(-1, -2));
            }
        } else {
            int borderPx = (int) (1.0F * density);
            int sidePadPx = (int) (24.0F * density);
            int contentWidth = popupWidth - sidePadPx * 2;

            // The ScrollView itself is the card, so the whole popup, actions included, scrolls as
            // one. The click listener goes on the body inside it.
            ScrollView scroll = new ScrollView(context);
            card = scroll;
            card.setBackground(this.createBackground());
            card.setPadding(0, borderPx, 0, borderPx);
            LinearLayout body = this.newColumn();
            body.setPadding(sidePadPx, sidePadPx, sidePadPx, (int) (16.0F * density));
            body.setGravity(1);
            body.setOnClickListener(new CardClickListener());
            scroll.addView(body, new ViewGroup.LayoutParams(-1, -2));
            this.addHeader(body);

            boolean hasMore = splitIndex < items.size();
            // The last leading item drops its bottom margin only when no divider follows.
            this.addItems(body, items.subList(0, splitIndex), !hasMore, contentWidth);
            if (hasMore) {
                body.addView(this.createDivider());

                // The trailing range is passed whole, so its labels appear too.
                this.addItems(body, items.subList(splitIndex, items.size()), true, contentWidth);
            }
        }

        // Centred in the overlay at the computed width, with 16dp kept clear above and below.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(popupWidth, -2);
        lp.gravity = Gravity.CENTER;
        int margin = (int)(16.0F * density);
        lp.topMargin = margin;
        lp.bottomMargin = margin;
        overlay.addView(card, lp);

        if (animate) {
            // Starts transparent at 90% scale and eases to full size over 150ms.
            card.setAlpha(0.0F);
            card.setScaleX(0.9F);
            card.setScaleY(0.9F);
            card.animate()
                .alpha(1.0F)
                .scaleX(1.0F)
                .scaleY(1.0F)
                .setDuration(150L)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        }
    }

    // ── Header (icon + title + subtitle) ────────────────────────────────────

    public final void addHeader(LinearLayout parent) {
        // Adds, in order: an optional 56dp launcher icon, the bold 17sp title and, when subtitle
        // is non-null, a muted 13sp subtitle. All are centred horizontally.
        Context context = this.context;

        float density = context.getResources().getDisplayMetrics().density;
        if (this.showIcons) {
            int size = (int)(56.0F * density);
            View icon = LauncherIconFrame.createLauncherIconFrame(context, size);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.bottomMargin = (int)(density * 16.0F);
            icon.setLayoutParams(lp);
            parent.addView(icon);
        }

        TextView titleView = new TextView(context);
        titleView.setText(this.title);
        Context titleContext = titleView.getContext();

        titleView.setTextColor(ThemeUtilsKt.getThemeColor(titleContext, R.attr.ptText));
        titleView.setTextSize(17.0F);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface((Typeface)null,  Typeface.BOLD);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-2, -2);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        titleLp.bottomMargin = (int)(8.0F * density);
        titleView.setLayoutParams(titleLp);
        parent.addView(titleView);

        String subtitle = this.subtitle;
        if (subtitle != null) {
            TextView subtitleView = new TextView(context);
            subtitleView.setText(subtitle);

            Context subtitleContext = subtitleView.getContext();

            subtitleView.setTextColor(ThemeUtilsKt.getThemeColor(subtitleContext, R.attr.ptTextMuted));
            subtitleView.setTextSize(13.0F);
            subtitleView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(-2, -2);
            subLp.gravity = Gravity.CENTER_HORIZONTAL;
            subLp.bottomMargin = (int)(density * 20.0F);
            subtitleView.setLayoutParams(subLp);
            parent.addView(subtitleView);
        }
    }

    // ── Items (labels + buttons) ─────────────────────────────────────────────

    public final void addItems(LinearLayout parent, List items, boolean omitBottom, int buttonWidth) {
        // Appends each item as a full-width child. Labels become small muted caps text; actions
        // become buttons from createButton given buttonWidth.
        Context context = this.context;

        float density = context.getResources().getDisplayMetrics().density;
        Iterator iterator = items.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            Object item = iterator.next();
            boolean isLabel = item instanceof StringWrapper;
            View child;
            if (isLabel) {
                String label = ((StringWrapper) item).value;
                TextView labelView = new TextView(context);
                labelView.setText(label);
                Context labelContext = labelView.getContext();

                labelView.setTextColor(ThemeUtilsKt.getThemeColor(labelContext, R.attr.ptTextMuted));
                labelView.setTextSize(11.0F);
                labelView.setAllCaps(true);
                labelView.setLetterSpacing(0.12F);
                labelView.setTypeface(Typeface.create("sans-serif-medium", 0));
                // 8388611 is Gravity.START, so label text aligns to the reading start although the
                // column itself is centred.
                labelView.setGravity(8388611);
                child = labelView;
            } else {
                // An item of neither type calls unexpectedItem and returns, so it and every later
                // item are left out.
                if (!(item instanceof ActionEntry)) {
                    LayoutCallbacks.unexpectedItem();
                    return;
                }

                child = this.createButton(((ActionEntry) item).config, buttonWidth);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            // A label that is not the first child gets 8dp above it to separate groups.
            if (isLabel && index > 0) {
                lp.topMargin = (int)(density * 8.0F);
            }
            // Every child gets 8dp below it except the last when omitBottom is set. E.g. three
            // buttons with omitBottom give bottom margins 8, 8, 0.
            if (!omitBottom || index != items.size() - 1) {
                lp.bottomMargin = (int)(density * 8.0F);
            }
            parent.addView(child, lp);
        }

    }

    // ── Layout (single-column vs two-column) ────────────────────────────────

    public final boolean isWideLayout(int screenWidth) {
        float density = this.context.getResources().getDisplayMetrics().density;
        // Needs column content and at least 520dp of width; at density 2 that is 1040px.
        return this.hasColumns && (float)screenWidth >= 520.0F * density;
    }

    public final int computeWidth(int screenWidth, boolean isWide) {
        float density = this.context.getResources().getDisplayMetrics().density;
        // Narrow popups are a fixed 280dp whatever the width. Wide ones are 560dp capped at the
        // width less 32dp: at density 2 a 1000px screen gives min(1120, 936) = 936px.
        if (!isWide) {
            return (int)(density * 280.0F);
        } else {
            int maxWidth = (int)(density * 560.0F);
            int available = screenWidth - (int)(density * 32.0F);
            return Math.min(maxWidth, available);
        }
    }

    // ── Attach / Dismiss ────────────────────────────────────────────────────

    public final void attachTo(ViewGroup root) {
        // Sized from root.getWidth(); createOverlay uses the display width instead when this is
        // not positive.
        FrameLayout targetView = this.createOverlay(root.getWidth());
        root.addView(targetView, new FrameLayout.LayoutParams(-1, -1));
        // Reading the field initialises the view helper class
        WeakHashMap animatorMap = xs3.a;
        // Requests a fresh dispatch of window insets for the newly added overlay.
        targetView.requestApplyInsets();
        this.overlay = targetView;
        // release invokes this handle once and then drops it.
        this.dismissHandle = new RemoveViewAction(root, targetView, 0);
    }

    public final FrameLayout createOverlay(Integer targetWidth) {
        Context context;
        FrameLayout overlay = new FrameLayout((context = this.context));
        // Scrim of black at alpha 160 of 255. Clicks on it go to a ScrimClickListener holding this
        // popup.
        overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
        overlay.setOnClickListener(new ScrimClickListener(22, this));
        LayoutCallbacks insetsListener = new LayoutCallbacks(2);
        WeakHashMap animatorMap = xs3.a;
        qs3.c(overlay, insetsListener);
        int screenWidth;
        label41:
        {

            if (targetWidth != null) {
                // Fall back to the display width when the root is not measured yet
                Integer positiveWidth = targetWidth > 0 ? targetWidth : null;
                if (positiveWidth != null) {
                    screenWidth = positiveWidth.intValue();
                    break label41;
                }
            }

            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }

        int width = screenWidth;
        // The chosen mode is stored before the first build, which always animates in.
        boolean wide = this.isWideLayout(width);
        this.wideLayout = wide;
        this.layoutContent(overlay, wide, width, true);
        // Only popups with column content get a layout-change listener, because without it
        // isWideLayout is always false and the layout never depends on width.
        if (this.hasColumns) {
            overlay.addOnLayoutChangeListener(new GridRelayoutListener(this, overlay));
        }

        return overlay;
    }

    public final Button createButton(ButtonConfig config, int totalWidth) {
        // Builds a button with 14sp text without caps, 20dp by 10dp padding, a background and an
        // optional leading icon. Its click listener is bound to this popup and config.
        Context context = this.context;

        float density = context.getResources().getDisplayMetrics().density;
        int paddingH = (int)(20.0F * density);
        int paddingV = (int)(10.0F * density);
        Button btn = new Button(context);
        String text = config.label;
        int bgColor = config.color;
        int textColor = config.textColor;
        Integer drawableRes = config.leadingIconRes;
        Integer outlineColor = config.outlineColor;
        boolean centerIcon = config.iconWithLabel;
        btn.setText(text);
        btn.setTextColor(textColor);
        btn.setTextSize(14.0F);
        btn.setAllCaps(false);
        btn.setPadding(paddingH, paddingV, paddingH, paddingV);
        // An outline takes precedence: transparent fill with a stroke of round(1.5dp), at least
        // 1px. Otherwise a non-zero color gives a rounded fill, and color 0 leaves the button
        // transparent.
        if (outlineColor != null) {
            GradientDrawable outline = new GradientDrawable();
            outline.setColor(0);
            int strokeWidth;
            strokeWidth = Math.round(density * 1.5F);
            if (strokeWidth < 1) {
                strokeWidth = 1;
            }

            outline.setStroke(strokeWidth, outlineColor.intValue());
            outline.setCornerRadius(8.0F * density);
            btn.setBackground(outline);
        } else if (bgColor != 0) {
            GradientDrawable filled = new GradientDrawable();
            filled.setColor(bgColor);
            filled.setCornerRadius(density * 8.0F);
            btn.setBackground(filled);
        } else {
            btn.setBackgroundColor(0);
        }


        if (drawableRes != null) {
            int iconId = drawableRes.intValue();
            if (centerIcon) {
                // Centre icon and text together by padding both sides equally
                int iconSize = (int)(18.0F * density);
                int gap = (int)(density * 8.0F);
                Context c = btn.getContext();
                Drawable d = c.getDrawable(iconId);
                if (d != null) {
                    // mutate gives this button its own drawable state, so the tint below does not
                    // change other users of the same resource.
                    Drawable icon = d.mutate();
                    if (icon != null) {
                        icon.setBounds(0, 0, iconSize, iconSize);
                        btn.setCompoundDrawablesRelative(icon, (Drawable)null, (Drawable)null, (Drawable)null);
                        btn.setCompoundDrawablePadding(gap);
                        int hPad;
                        int available;
                        // Side padding centres icon, gap and text within totalWidth but never goes
                        // below 20dp. At density 2 with a 36px icon, 16px gap, 100px text and
                        // totalWidth 496, (496 - 152) / 2 gives 172px per side.
                        available = totalWidth - (iconSize + gap + (int)btn.getPaint().measureText(text));
                        hPad = Math.max(paddingH, available / 2);
                        // 8388627 is Gravity.START | CENTER_VERTICAL. The equal side padding, not
                        // the gravity, does the horizontal centring.
                        btn.setGravity(8388627);
                        btn.setPaddingRelative(hPad, paddingV, hPad, paddingV);
                        btn.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
                    }
                }
            } else {
                // Without centring, the icon keeps its intrinsic size and sits 8dp before the
                // text, tinted like the text.
                btn.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
                btn.setCompoundDrawablePadding((int)(density * 8.0F));
                btn.setCompoundDrawableTintList(ColorStateList.valueOf(textColor));
            }
        }

        btn.setOnClickListener(new MultiActionClickListener(13, this, config));
        return btn;
    }

    // ── Visual helpers ──────────────────────────────────────────────────────

    public final GradientDrawable createBackground() {
        // Rounded 16dp card shape in the theme surface color, with a divider-colored stroke of 1dp
        // truncated to whole pixels.
        Context context = this.context;

        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptSurface));

        int strokeW = (int)(density * 1.0F);
        bg.setStroke(strokeW, ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider));
        bg.setCornerRadius(density * 16.0F);
        return bg;
    }

    public final View createDivider() {
        Context context = this.context;

        float density = context.getResources().getDisplayMetrics().density;
        View divider = new View(context);
        Context dividerContext = divider.getContext();

        divider.setBackgroundColor(ThemeUtilsKt.getThemeColor(dividerContext, R.attr.ptDivider));
        int thickness = (int)(density * 1.0F);
        // Kept at least 1px thick on any density, with 8dp above and 16dp below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, thickness < 1 ? 1 : thickness);
        lp.topMargin = (int)(density * 8.0F);
        lp.bottomMargin = (int)(density * 16.0F);
        divider.setLayoutParams(lp);
        return divider;
    }

    public final LinearLayout newColumn() {
        LinearLayout col = new LinearLayout(this.context);
        col.setOrientation(LinearLayout.VERTICAL);
        return col;
    }

    // ── Lifecycle ───────────────────────────────────────────────────────────

    /** Releases the popup once and notifies the listener. */
    public final void onDismiss(DismissReason result) {
        // release sets dismissed before the listener runs, so an onDismiss reached from inside the
        // listener does nothing.
        if (!dismissed) {
            release();
            Transformer listener = this.listener;
            if (listener != null) {
                listener.transform(result);
            }
        }
    }

    @Override
    public final void keyMapping() {
        // Releases without notifying the listener. Because dismissed is set, a later onDismiss
        // does nothing.
        release();
    }

    /**
     * Each reference is nulled after use, so a repeat call finds nothing left to invoke,
     * unregister or dispose.
     */
    public final void release() {
        dismissed = true;
        Supplier dh = dismissHandle;
        if (dh != null) {
            dh.a();
        }
        dismissHandle = null;
        overlay = null;
        // The callback is unregistered from the activity's Application only when both it and the
        // activity are set.
        if (lifecycleCallback != null && activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallback);
            }
        }
        if (disposable != null) {
            disposable.e();
        }
        lifecycleCallback = null;
        disposable = null;
        activity = null;
    }

}
