/*
 * Runs one of three floating-menu actions, chosen by kind when the runner is built and reached
 * through invoke. Kind 0 calls the owner's capture-region callback when one is set, and any kind
 * other than 0 or 1 calls its close-requested callback the same way. Kind 1 flips the owner's
 * suppressIcon flag and restyles the settings button for the new state. It then cross-fades the
 * panel and compact views and animates the panel container's width between buttonSize and
 * panelWidthPx. Each path returns the shared UnitValue instance, and all the state it reads or
 * writes lives on the owner.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.lorvirix.R;

public final class ActionRunner implements Supplier {
    /**
     * Selects the branch in run: 0 captures, 1 toggles the panel, and any other value closes.
     */
    public final int kind;
    public final FloatingIconMenu owner;

    public ActionRunner(FloatingIconMenu floatingIconMenu, int i) {
        this.kind = i;
        this.owner = floatingIconMenu;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        return run();
    }

    public final Object run() {
        Object unit = UnitValue.INSTANCE;
        FloatingIconMenu floatingIconMenu = this.owner;
        switch (this.kind) {
            case 0:
                Callback supplier = floatingIconMenu.onCaptureRegion;
                if (supplier != null) {
                    supplier.run();
                }
                return unit;
            case 1:
                final int i = floatingIconMenu.buttonSize;
                final View view = floatingIconMenu.liveColumn;
                final View view2 = floatingIconMenu.panelScroll;
                final View view3 = floatingIconMenu.recordAudioButton;
                final View view4 = floatingIconMenu.dragHintBar;
                // z is the state after the flip; true selects the panelWidthPx target and fades
                // the panel scroll view in.
                boolean z = !floatingIconMenu.suppressIcon;
                floatingIconMenu.suppressIcon = z;
                ImageView imageView = floatingIconMenu.settingsIcon;
                Drawable background = floatingIconMenu.settingsButton.getBackground();
                // Only a GradientDrawable background is recolored; any other drawable keeps its
                // look, while the icon tint still changes.
                final GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
                if (z) {
                    if (gradientDrawable != null) {
                        gradientDrawable.setColor(floatingIconMenu.accentColor);
                    }
                    if (gradientDrawable != null) {
                        gradientDrawable.setStroke(0, 0);
                    }
                    imageView.setImageTintList(ColorStateList.valueOf(floatingIconMenu.accentOnColor));
                } else {
                    if (gradientDrawable != null) {
                        gradientDrawable.setColor(floatingIconMenu.cardColor);
                    }
                    if (gradientDrawable != null) {
                        // Stroke width is one density unit truncated to int, e.g. density 2.75
                        // gives 2 px.
                        int i2 = (int) (floatingIconMenu.density * 1.0f);
                        Context context = floatingIconMenu.getContext();
                        gradientDrawable.setStroke(i2, ThemeUtils.getThemeColor(context, R.attr.ptDivider));
                    }
                    imageView.setImageTintList(ColorStateList.valueOf(floatingIconMenu.textMutedColor));
                }
                int width = floatingIconMenu.panelContainer.getWidth();
                Integer valueOf = Integer.valueOf(width);
                Integer num = width > 0 ? valueOf : null;
                // Start from the container's measured width, or from buttonSize while it is still
                // 0 (before layout), so an unmeasured container grows from the button size.
                final int intValue = num != null ? num.intValue() : i;
                final boolean z2 = floatingIconMenu.suppressIcon;
                final int i3 = z2 ? floatingIconMenu.panelWidthPx : i;
                if (z2) {
                    // Each view's running fade is cancelled before a new one starts, so a toggle
                    // mid-fade replaces it; a cancelled ViewPropertyAnimator skips its
                    // withEndAction, so a RegionLayoutTask still pending from the previous toggle
                    // does not run.
                    view2.animate().cancel();
                    view2.setAlpha(0.0f);
                    view2.setVisibility(0);
                    view2.animate().alpha(1.0f).setDuration(200L).start();
                    view.animate().cancel();
                    view.animate().alpha(0.0f).setDuration(160L).withEndAction(new RegionLayoutTask(floatingIconMenu, 4)).start();
                    // Visibility 0 is View.VISIBLE; hidden views are left alone and get no end
                    // task.
                    if (view4.getVisibility() == 0) {
                        view4.animate().cancel();
                        view4.animate().alpha(0.0f).setDuration(160L).withEndAction(new RegionLayoutTask(floatingIconMenu, 0)).start();
                    }
                    if (view3.getVisibility() == 0) {
                        view3.animate().cancel();
                        view3.animate().alpha(0.0f).setDuration(160L).withEndAction(new RegionLayoutTask(floatingIconMenu, 1)).start();
                    }
                } else {
                    view2.animate().cancel();
                    view2.animate().alpha(0.0f).setDuration(160L).withEndAction(new RegionLayoutTask(floatingIconMenu, 2)).start();
                    view.animate().cancel();
                    // liveColumn fades up from whatever alpha it has now, unlike the views reset
                    // to 0 before fading in.
                    view.setVisibility(0);
                    view.animate().alpha(1.0f).setDuration(200L).start();
                    LiveRegion liveRegion = floatingIconMenu.activeRegion;
                    // The drag hint bar comes back when there is no active region or the region
                    // reports itself active.
                    if (liveRegion == null || liveRegion.isActive()) {
                        view4.animate().cancel();
                        view4.setAlpha(0.0f);
                        view4.setVisibility(0);
                        view4.animate().alpha(1.0f).setDuration(200L).start();
                    }
                    if (floatingIconMenu.showRecordAudio) {
                        view3.animate().cancel();
                        view3.setAlpha(0.0f);
                        view3.setVisibility(0);
                        view3.animate().alpha(1.0f).setDuration(200L).start();
                    }
                }
                ValueAnimator valueAnimator = floatingIconMenu.panelAnimator;
                if (valueAnimator != null) {
                    // Cancel the previous width animator so two animators never drive the
                    // container at once; cancelling also notifies its listeners.
                    valueAnimator.cancel();
                }
                final SerializableFlag serializableFlag = new SerializableFlag(0);
                ValueAnimator ofInt = ValueAnimator.ofInt(intValue, i3);
                ofInt.setDuration(260L);
                ofInt.setInterpolator(new DecelerateInterpolator());
                ofInt.addUpdateListener(new AnimationUpdater(6, floatingIconMenu));
                ofInt.addListener(new AnimationListener(serializableFlag, floatingIconMenu, 0));
                ofInt.start();
                // Stored on the owner so the next toggle can cancel this run.
                floatingIconMenu.panelAnimator = ofInt;
                return unit;
            default:
                Callback supplier2 = floatingIconMenu.onCloseRequested;
                if (supplier2 != null) {
                    supplier2.run();
                }
                return unit;
        }
    }
}
