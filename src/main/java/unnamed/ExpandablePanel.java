/*
 * Drives a floating panel that switches between a compact state sized to an anchor view and an
 * expanded state listing setting rows. The constructor wires the toggle button and a global layout
 * listener. It also takes a mutable copy of the container's background so its colour can change
 * per instance. Size and alpha transitions run through animateBounds, which keeps one
 * ValueAnimator so that a new transition or hide() cancels the running one. collapse() animates
 * back to the anchor's size, while hide() resets the same state at once.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

public final class ExpandablePanel {
    public final float density;
    public final HostActivity activity;
    public final LinearLayout container;
    public final View anchor;
    public final LinearLayout rowContainer;
    public final ImageButton toggleButton;
    public final FrameLayout overlayHost;
    public final Supplier firstAction;
    public final Supplier secondAction;
    public final Supplier thirdAction;
    public final Supplier fourthAction;
    public final Transformer dismissHandler;
    public final SettingsStore settingsStore;
    public final AppSettings resourceHelper;
    /** activity, as the mode row reads its strings. */
    public final android.content.Context context;
    /**
     * Computed once in pixels through dp.
     */
    public final int collapsedWidth;
    public final GradientDrawable background;
    /**
     * Guards collapse() so a collapsed panel is not animated again; hide() clears it
     * unconditionally.
     */
    public boolean expanded;
    /**
     * Background alpha from 0 to 255, starting at 102 (about 40% opaque); animateBounds reads it
     * as the starting alpha.
     */
    public int collapsedAlpha;
    public ValueAnimator animator;
    public View overlay;
    /**
     * The overlay mode row: the modes it cycles through, the current one, and what is told of the
     * next mode when the row is tapped; unset until the screen gives them.
     */
    public Supplier availableModes;
    public Supplier currentMode;
    public Transformer modeListener;

    public ExpandablePanel(HostActivity activity,
                           LinearLayout container,
                           View anchor,
                           LinearLayout rowContainer,
                           ImageButton toggleButton,
                           FrameLayout overlayHost,
                           Supplier firstAction,
                           Supplier secondAction,
                           Supplier thirdAction,
                           Supplier fourthAction,
                           Transformer dismissHandler,
                           SettingsStore settingsStore) {
        settingsStore.getClass();
        this.activity = activity;
        this.container = container;
        this.anchor = anchor;
        this.rowContainer = rowContainer;
        this.toggleButton = toggleButton;
        this.overlayHost = overlayHost;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.dismissHandler = dismissHandler;
        this.settingsStore = settingsStore;
        this.resourceHelper = new AppSettings(activity);
        this.context = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
        this.collapsedWidth = this.dp(219);

        final Drawable background = container.getBackground();
        GradientDrawable gradientDrawable = null;

        Drawable drawable = null;
        if (background != null) {
            // mutate() gives this container its own drawable state, so later setColor calls do not
            // change other views sharing the same background.
            drawable = background.mutate();
        }

        if (drawable instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) drawable;
        }
        if (gradientDrawable != null) {
            this.container.setBackground(gradientDrawable);
        }
        // Null when the background is absent or not a GradientDrawable, in which case colour
        // updates are skipped.
        this.background = gradientDrawable;

        this.collapsedAlpha = 102;
        this.toggleButton.setOnClickListener(new ToggleClickListener(this, 0));
        this.container.setClipToOutline(true);
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(1, this));
    }

    /**
     * Truncates toward zero: at density 2.75, dp(12) is 33 and dp(219) is 602.
     */
    public final int dp(int n) {
        return (int)(n * this.density);
    }

    public final View createDivider() {
        final View v = new View(this.activity);
        v.setBackgroundColor(Color.argb(56, 255, 255, 255));
        // Full width and one dp tall, but never less than one pixel on low-density screens.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, Math.max(1, (int)(1.0f * this.density)));
        layoutParams.setMarginStart(this.dp(12));
        layoutParams.setMarginEnd(this.dp(12));
        v.setLayoutParams(layoutParams);
        return v;
    }

    public final View addValueRow(final LayoutInflater layoutInflater, final String text, final String text2, final Supplier knobHandler) {
        // Inflated without attaching, so the 48 dp layout params passed to addView below are the
        // ones applied.
        final View inflate = layoutInflater.inflate(R.layout.settings_row_value, this.rowContainer, false);
        inflate.setPaddingRelative(this.dp(12), inflate.getPaddingTop(), this.dp(12), inflate.getPaddingBottom());
        final TextView textView = (TextView) inflate.findViewById(R.id.tvRowTitle);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(-1);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tvRowValue);
        textView2.setText(text2);
        textView2.setTextColor(Color.argb(200, 255, 255, 255));
        ((ImageView) inflate.findViewById(R.id.ivRowChevron)).setVisibility(8);
        inflate.setOnClickListener(new CallbackClickListener(1, knobHandler));
        this.rowContainer.addView(inflate, new LinearLayout.LayoutParams(-1, this.dp(48)));
        return inflate;
    }

    public final void animateBounds(final int startWidth, final int startHeight, final int endWidth, final int endHeight, final int targetAlpha, final ViewResetAction viewResetAction) {
        final ValueAnimator animator = this.animator;
        // Cancelling first leaves only one animation changing the bounds; the new one starts from
        // the current collapsedAlpha.
        if (animator != null) {
            animator.cancel();
        }
        final int startAlpha = this.collapsedAlpha;
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
        ofFloat.setDuration(180L);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.addUpdateListener(new SizeAnimatorListener(this, startWidth, endWidth, startHeight, endHeight, startAlpha, targetAlpha));
        ofFloat.addListener(new AnimatorEndListener(0, viewResetAction));
        ofFloat.start();
        // Stored so that the next animateBounds or hide() can cancel it.
        this.animator = ofFloat;
    }

    public final void collapse() {
        // Does nothing when already collapsed, so repeated calls start no new animation.
        if (!expanded) {
            return;
        }
        expanded = false;
        final ColorStateList valueOf = ColorStateList.valueOf(-1);
        toggleButton.setImageTintList(valueOf);
        final View overlay = this.overlay;
        if (overlay != null) {
            overlayHost.removeView(overlay);
        }
        this.overlay = null;
        final View view = container;
        final int width = view.getWidth();
        final int height = view.getHeight();
        final View anchor = this.anchor;
        // Animates from the container's current pixel size to the anchor's size, and alpha back to
        // 102.
        animateBounds(width, height, anchor.getWidth(), anchor.getHeight(), 102, new ViewResetAction(this, 0));
    }

    /** The page decode (SessionCoroutine case 2) resets the panel to its hidden end state. */
    public final void reset() {
        this.hide();
    }

    public final void hide() {
        // Unlike collapse(), this runs even when not expanded and applies the end state
        // immediately.
        this.expanded = false;
        final ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
        final ColorStateList valueOf = ColorStateList.valueOf(-1);
        this.toggleButton.setImageTintList(valueOf);
        final View overlay = this.overlay;
        if (overlay != null) {
            this.overlayHost.removeView(overlay);
        }
        this.overlay = null;
        this.rowContainer.setVisibility(8);
        final View container = this.container;
        final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // -2 is WRAP_CONTENT, which lets the container shrink around its remaining content.
        layoutParams.width = -2;
        layoutParams.height = -2;
        container.setLayoutParams(layoutParams);
        this.collapsedAlpha = 102;
        final GradientDrawable background = this.background;
        if (background != null) {
            // Pairs the reset alpha of 102 with a black fill.
            background.setColor(Color.argb(102, 0, 0, 0));
        }
    }
}
