package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

/**
 * kind picks the step run on the owning menu. Kinds 0, 1 and above 3 hide one view, 2 hides the
 * panel scroll, and 3 lays out the panel and its surrounding controls.
 */
public final class RegionLayoutTask implements Runnable {

    public final int kind;
    public final FloatingIconMenu owner;

    public RegionLayoutTask(FloatingIconMenu floatingIconMenu, int kind) {
        this.kind = kind;
        this.owner = floatingIconMenu;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FloatingIconMenu fim = this.owner;
                if (fim.suppressIcon) {
                    fim.dragHintBar.setVisibility(View.GONE);
                    // Alpha goes back to 1 after hiding, so the view is opaque when it is next
                    // shown.
                    fim.dragHintBar.setAlpha(1f);
                }

                return;

            case 1:
                FloatingIconMenu fim2 = this.owner;

                if (fim2.suppressIcon) {
                    fim2.recordAudioButton.setVisibility(View.GONE);
                    fim2.recordAudioButton.setAlpha(1f);
                }

                return;

            case 2:
                FloatingIconMenu fim3 = this.owner;

                // Unlike the other hide steps, this one acts only when suppressIcon is false.
                if (!fim3.suppressIcon) {
                    fim3.panelScroll.setVisibility(View.GONE);
                }

                return;

            case 3:
                FloatingIconMenu menu = this.owner;
                int anchorGravity = menu.menuGravity;
                // Cleared even when the anchor is unchanged and no layout follows.
                menu.suppressTrigger = false;
                Anchor newAnchor = menu.pendingAnchor;

                // Layout runs only for a non-null anchor that differs from the last one laid out.
                // An equal anchor leaves every view untouched.
                if (newAnchor != null && !newAnchor.equals(menu.currentAnchor)) {
                    // Only the first layout, with no previous anchor, animates the panel in. Later
                    // layouts jump straight to the new position.
                    boolean animate = menu.currentAnchor == null;
                    menu.currentAnchor = newAnchor;

                    int iconX = newAnchor.iconCx;
                    int iconY = newAnchor.iconCy;
                    HorizontalSide panelSide = newAnchor.edge;

                    int screenW = newAnchor.screenW;
                    int screenH = newAnchor.screenH;
                    Sides safeInsets = newAnchor.covered;

                    View offlineWarn = menu.offlineWarning;
                    int iconSize = menu.edgeMargin;
                    int iconGap = menu.panelHeight;
                    View audioRow = menu.recordAudioButton;
                    int panelWidth = menu.panelStart;
                    float dp = menu.density;
                    View panel = menu.menuPanel;
                    int safeLeft   = safeInsets.left;
                    int safeTop    = safeInsets.top;
                    int safeRight  = safeInsets.right;
                    int safeBottom = safeInsets.bottom;

                    // On a repeated layout, end any running drag animation first.
                    if (!animate) {
                        ValueAnimator inFlight = menu.panelAnimator;
                        if (inFlight != null) {
                            inFlight.end();
                        }
                    }

                    // menuRow: [panelContainer, buttonColumn] for LEFT, [buttonColumn, panelContainer] for RIGHT.
                    boolean textFirst = panelSide == HorizontalSide.LEFT;
                    View firstChild  = textFirst ? menu.panelContainer : menu.buttonColumn;
                    View secondChild = textFirst ? menu.buttonColumn : menu.panelContainer;

                    LinearLayout.LayoutParams lpFirst  = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                    int tileGap = (int) (11 * dp);
                    // Only the first child carries the 11dp end margin, so the gap always sits
                    // between the two children whatever their order.
                    lpFirst.setMarginEnd(tileGap);
                    LinearLayout.LayoutParams lpSecond = (LinearLayout.LayoutParams) secondChild.getLayoutParams();
                    lpSecond.setMarginEnd(0);

                    // Reorder only when the child at index 0 isn't already firstChild.
                    if (menu.menuRow.getChildAt(0) != firstChild) {
                        menu.menuRow.removeAllViews();
                        menu.menuRow.addView(firstChild);
                        menu.menuRow.addView(secondChild);
                    }

                    int areaRight = screenW - safeRight;
                    int areaBottom = screenH - safeBottom;
                    // Safe area with insets removed. A 1080x2400 screen with insets 0,80,0,48
                    // gives (0,80)-(1080,2352).
                    Bounds bounds = new Bounds(safeLeft, safeTop, areaRight, areaBottom);

                    // Measure the panel within the safe area.
                    int bw = areaRight - safeLeft;
                    // AT_MOST lets the panel size to its content but never past the safe area.
                    int wSpec = View.MeasureSpec.makeMeasureSpec(bw, View.MeasureSpec.AT_MOST);
                    int hSpec = View.MeasureSpec.makeMeasureSpec(areaBottom - safeTop, View.MeasureSpec.AT_MOST);
                    panel.measure(wSpec, hSpec);
                    int menuW = panel.getMeasuredWidth();
                    int menuH = panel.getMeasuredHeight();

                    float gapPx = 16 * dp;
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) panel.getLayoutParams();
                    int gap = (int) gapPx;

                    // Horizontal position of the icon block beside the icon, clamped into the safe area.
                    int bboxRight = areaRight - panelWidth;
                    // On LEFT the block starts iconSize right of iconX. On RIGHT it ends iconSize
                    // left of it. When the area is narrower than panelWidth, the upper bound falls
                    // back to safeLeft so clamp never gets max below min.
                    int bboxX = MathUtil.clamp(
                            panelSide == HorizontalSide.LEFT ? iconX + iconSize : iconX - panelWidth - iconSize,
                            safeLeft, bboxRight < safeLeft ? safeLeft : bboxRight);

                    // Vertical position of the icon block, centered on the icon.
                    int blockTop = iconY - (iconGap / 2);
                    // Keeps iconSize clear at top and bottom. A block too tall for that is pinned
                    // to the top limit.
                    int boxTopActual = safeTop + iconSize;
                    int boxBottomActual = areaBottom - iconGap - iconSize;
                    int bboxTop = MathUtil.clamp(blockTop, boxTopActual,
                            boxBottomActual < boxTopActual ? boxTopActual : boxBottomActual);

                    // While suppressed, a right-side panel is shifted left by its extra width.
                    int menuMaxX = areaRight - menuW;
                    // Example: menuW 600, panelWidth 200 and bboxX 700 give 300 before clamping.
                    int px = MathUtil.clamp(
                            menu.suppressIcon && panelSide == HorizontalSide.RIGHT ? bboxX - (menuW - panelWidth) : bboxX,
                            safeLeft, menuMaxX < safeLeft ? safeLeft : menuMaxX);

                    // Center the panel on the icon, then clamp it into the safe area.
                    int py = iconY - (menuH / 2);
                    // The panel keeps a 16dp gap from the top and bottom edges. A panel too tall
                    // for both gaps is pinned to the top one.
                    int panelMinY = safeTop + gap;
                    int panelMaxY = areaBottom - menuH - gap;
                    py = MathUtil.clamp(py, panelMinY, panelMaxY < panelMinY ? panelMinY : panelMaxY);

                    // px and py become margins relative to anchorGravity.
                    lp.gravity   = anchorGravity;
                    lp.leftMargin  = px;
                    lp.topMargin = py;
                    panel.setLayoutParams(lp);

                    panel.setVisibility(View.VISIBLE);
                    menu.dragEnabled = panelSide == HorizontalSide.RIGHT;
                    menu.dragMode = bboxX;

                    // Only the first layout scales in from 80% with a 150ms fade.
                    if (animate) {
                        panel.setAlpha(0f);
                        panel.setScaleX(0.8f);
                        panel.setScaleY(0.8f);
                        panel.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(150).setInterpolator(new DecelerateInterpolator()).start();
                    }

                    if (!menu.showRecordAudio) {
                        audioRow.setVisibility(View.GONE);
                    } else {
                        // The row takes its top and height from the hint range. With a null range
                        // its layout params and visibility stay as they were.
                        TextRange hintRange = menu.computeHintPlacement(bboxTop, bboxTop + iconGap, bounds);
                        if (hintRange != null) {
                            FrameLayout.LayoutParams rp = (FrameLayout.LayoutParams) audioRow.getLayoutParams();
                            rp.gravity = anchorGravity;
                            rp.width  = panelWidth;
                            int rangeEnd = hintRange.end;
                            int rangeStart = hintRange.start;
                            rp.height = rangeEnd - rangeStart;
                            rp.leftMargin  = bboxX;
                            rp.topMargin = rangeStart;
                            audioRow.setLayoutParams(rp);
                            // While suppressIcon is set, the row is positioned but stays hidden.
                            audioRow.setVisibility(menu.suppressIcon ? View.GONE : View.VISIBLE);
                        }
                    }

                    // Checked after the visibility update above, so a row hidden in this pass does
                    // not fade in.
                    if (animate && audioRow.getVisibility() == View.VISIBLE) {
                        audioRow.setAlpha(0f);
                        audioRow.animate().alpha(1f).setDuration(150).start();
                    }

                    if (offlineWarn != null) {
                        FrameLayout.LayoutParams owlp = (FrameLayout.LayoutParams) offlineWarn.getLayoutParams();
                        int dp32 = (int)(32 * dp);
                        // Layout params are reassigned only when a margin changed, which avoids a
                        // layout request on every pass.
                        boolean hasChurned = (owlp.bottomMargin != safeBottom + dp32) || (owlp.leftMargin != safeLeft) || (owlp.rightMargin != safeRight);
                        if (hasChurned) {
                            owlp.bottomMargin = safeBottom + dp32;
                            owlp.leftMargin = safeLeft;
                            owlp.rightMargin = safeRight;
                            offlineWarn.setLayoutParams(owlp);
                        }
                    }

                    // Views added by the previous pass are removed first, so at most one close
                    // button and one label exist at a time.
                    if (menu.extraPanelTop != null) {
                        menu.removeView(menu.extraPanelTop);
                    }
                    menu.extraPanelTop = null;

                    if (menu.extraPanelBottom != null) {
                        menu.removeView(menu.extraPanelBottom);
                    }
                    menu.extraPanelBottom = null;

                    // Corner close button and region label.
                    LiveRegion r3 = menu.activeRegion;
                    // A null or empty region gets neither a close button nor a label.
                    if (r3 != null && !r3.isEmpty()) {
                        int btnPad  = (int) (8 * dp);
                        int fabSize = (int)(32 * dp);
                        int btnSize = (int)(48 * dp);
                        float minSpan = 120 * dp;
                        // Region edges are fractions of the screen. For example, left 0.25 on a
                        // 1080px width gives 270px.
                        float realRegionLeft   = r3.left * screenW;
                        float realRegionTop    = r3.top * screenH;
                        float realRegionRight  = r3.right * screenW;
                        float realRegionBottom = r3.bottom * screenH;
                        RectF checkRegionRect = new RectF(realRegionLeft, realRegionTop, realRegionRight, realRegionBottom);
                        // The close button sits on the region's left edge when the panel is on the
                        // right, otherwise on its right edge.
                        boolean checkCloseIsLeft = panelSide == HorizontalSide.RIGHT;

                        // Small regions get the X just outside their corner, large ones on the corner itself.
                        float fabSizeF = fabSize;
                        // Clearance is half the 32dp circle plus 8dp padding, i.e. 24dp.
                        float clearance = fabSizeF / 2f + btnPad;
                        float baseRectX = checkRegionRect.width() >= minSpan
                                ? checkCloseIsLeft ? checkRegionRect.left : checkRegionRect.right
                                : checkCloseIsLeft ? checkRegionRect.left - clearance : checkRegionRect.right + clearance;
                        // Same rule vertically: a region shorter than 120dp gets the X above its
                        // top edge.
                        float geoRegionTop = checkRegionRect.height() >= minSpan
                                ? checkRegionRect.top
                                : checkRegionRect.top - clearance;

                        ImageView closeIcon = new ImageView(menu.getContext());
                        closeIcon.setImageResource(R.drawable.ic_close);
                        closeIcon.setImageTintList(ColorStateList.valueOf(menu.textColor));
                        closeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // Centres a 16dp glyph in the 32dp circle, giving (32 - 16) / 2 = 8dp
                        // padding per side.
                        int xIconPad = (int)((fabSize - 16 * dp) / 2f);
                        closeIcon.setPadding(xIconPad, xIconPad, xIconPad, xIconPad);

                        GradientDrawable xCircle = new GradientDrawable();
                        xCircle.setShape(GradientDrawable.OVAL);
                        xCircle.setColor(menu.cardColor);
                        xCircle.setStroke((int)(1 * dp), menu.textHintColor);
                        closeIcon.setBackground(xCircle);
                        float fabElev = 3f * dp;
                        closeIcon.setElevation(fabElev);

                        FrameLayout xButton = new FrameLayout(menu.getContext());
                        xButton.setContentDescription(xButton.getContext().getString(R.string.region_action_remove));
                        // The 32dp circle is centred in a 48dp frame.
                        FrameLayout.LayoutParams xlp = new FrameLayout.LayoutParams(fabSize, fabSize);
                        xlp.gravity = Gravity.CENTER;
                        xButton.addView(closeIcon, xlp);
                        xButton.setOnClickListener(new ActionClickListener(menu, 3));
                        // Centres the 48dp frame on the chosen point and keeps it 8dp inside the
                        // screen. On screens under 64dp the upper bound falls back to btnPad.
                        float calculatedLeft = baseRectX - (btnSize / 2);
                        int maxDimX = screenW - btnSize - btnPad;
                        int btnX = MathUtil.clamp((int) calculatedLeft, btnPad, maxDimX < btnPad ? btnPad : maxDimX);
                        float calculatedTop  = geoRegionTop - (btnSize / 2);
                        int maxDimY = screenH - btnSize - btnPad;
                        int btnY = MathUtil.clamp((int) calculatedTop, btnPad, maxDimY < btnPad ? btnPad : maxDimY);

                        FrameLayout.LayoutParams xBtnlp = new FrameLayout.LayoutParams(btnSize, btnSize);
                        xBtnlp.gravity = anchorGravity;
                        xBtnlp.leftMargin = MathUtil.clamp(btnX, btnPad, maxDimX < btnPad ? btnPad : maxDimX);
                        xBtnlp.topMargin = MathUtil.clamp(btnY, btnPad, maxDimY < btnPad ? btnPad : maxDimY);
                        menu.addView(xButton, xBtnlp);
                        // Stored so the next layout pass can remove it.
                        menu.extraPanelBottom = xButton;

                        // The label is only shown for regions large enough to hold it.
                        if (!(checkRegionRect.width() < minSpan) && !(checkRegionRect.height() < 60 * dp)) {
                            Context ctx = menu.getContext();
                            
                            String labelText = r3.label(ctx);
                            int labelHPad = (int)(10 * dp);
                            LinearLayout rlLabel = new LinearLayout(menu.getContext());
                            rlLabel.setOrientation(LinearLayout.HORIZONTAL);
                            rlLabel.setGravity(Gravity.CENTER_VERTICAL);
                            int labelVPad = (int)(4 * dp);
                            rlLabel.setPadding(labelHPad, labelVPad, labelHPad, labelVPad);
                            GradientDrawable rlBg = new GradientDrawable();
                            rlBg.setColor(menu.accentColor);
                            rlBg.setCornerRadius(6 * dp);
                            rlLabel.setBackground(rlBg);
                            rlLabel.setElevation(fabElev);

                            TextView rlTv = new TextView(rlLabel.getContext());
                            rlTv.setText(labelText);
                            rlTv.setTextColor(menu.bgColor);
                            rlTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                            rlTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
                            rlTv.setSingleLine(true);
                            rlTv.setEllipsize(TextUtils.TruncateAt.END);
                            // Caps the text at the screen width minus outer and inner padding, but
                            // never below 48dp.
                            rlTv.setMaxWidth(Math.max(btnSize, screenW - btnPad * 2 - labelHPad * 2));
                            rlLabel.addView(rlTv);

                            // UNSPECIFIED measures the label at its natural size, limited only by
                            // the max width above.
                            int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            rlLabel.measure(unspecifiedSpec, unspecifiedSpec);
                            int labelWidth = rlLabel.getMeasuredWidth();
                            int rlLabelHeight = rlLabel.getMeasuredHeight();
                            int maxLabelX = screenW - labelWidth - btnPad;
                            // Centred on the region horizontally and kept 8dp inside the screen.
                            int labelX = MathUtil.clamp((int) (checkRegionRect.centerX() - labelWidth / 2.0F),
                                    btnPad, maxLabelX < btnPad ? btnPad : maxLabelX);

                            // Above the region if it fits, else below it.
                            int rlLabelY = (int) checkRegionRect.top - btnPad - rlLabelHeight;
                            // The label fits above when its top stays at least 8dp below the
                            // screen top.
                            boolean aboveFits = rlLabelY >= btnPad;
                            rlLabelY = aboveFits ? rlLabelY : (int) checkRegionRect.bottom + btnPad;
                            int maxLabelY = screenH - rlLabelHeight - btnPad;
                            rlLabelY = MathUtil.clamp(rlLabelY, btnPad, maxLabelY < btnPad ? btnPad : maxLabelY);

                            // Move the label past the close button when the two overlap.
                            boolean overlapsXButton = labelX < btnX + btnSize && labelX + labelWidth > btnX;
                            if (overlapsXButton) {
                                int btnBottom = btnY + btnSize;
                                if (rlLabelY < btnBottom && rlLabelY + rlLabelHeight > btnY) {
                                    // Above: the label ends 8dp over the button. Below: it starts
                                    // 8dp under it.
                                    rlLabelY = aboveFits ? btnY - btnPad - rlLabelHeight : btnBottom + btnPad;
                                }
                            }
                            FrameLayout.LayoutParams lblLpRL = new FrameLayout.LayoutParams(labelWidth, rlLabelHeight);
                            lblLpRL.gravity = anchorGravity;
                            lblLpRL.leftMargin  = MathUtil.clamp(labelX, btnPad, maxLabelX < btnPad ? btnPad : maxLabelX);
                            lblLpRL.topMargin = MathUtil.clamp(rlLabelY, btnPad, maxLabelY < btnPad ? btnPad : maxLabelY);
                            menu.addView(rlLabel, lblLpRL);
                            // Stored so the next layout pass can remove it.
                            menu.extraPanelTop = rlLabel;
                        }
                    }

                    int taperSlop = menu.touchSlop;
                    TextView tv = menu.dragHintText;
                    View bar = menu.dragHintBar;

                    // With the panel on the left, the hint goes right of the icon block, otherwise
                    // left of it.
                    boolean audioHint = panelSide == HorizontalSide.LEFT;

                    // Vertical span of the icon block, widened by the record-audio row.
                    int rowRight = bboxX + panelWidth;
                    int rowTop = bboxTop;
                    int rowBottom = bboxTop + iconGap;

                    TextRange dirtyLayoutArea = menu.computeHintPlacement(rowTop, rowBottom, bounds);
                    if (dirtyLayoutArea != null) {
                        rowTop    = Math.min(rowTop,    dirtyLayoutArea.start);
                        rowBottom = Math.max(rowBottom, dirtyLayoutArea.end);
                    }

                    // By default the hint sits at the centre of the safe area.
                    int viewportCenterX = (safeLeft + areaRight)  / 2;
                    int viewportCenterY = (safeTop + areaBottom) / 2;

                    int localWSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // The max width is lifted before measuring, so the text reports its full
                    // natural width.
                    tv.setMaxWidth(Integer.MAX_VALUE);
                    bar.measure(localWSpec, localWSpec);
                    int localBarW = bar.getMeasuredWidth();
                    int localBarH = bar.getMeasuredHeight();
                    // Width the bar adds around its text. A 300px bar around 260px of text gives
                    // 40.
                    int localWidthSlop  = localBarW - tv.getMeasuredWidth();

                    // A visible offline warning takes space from the bottom of the area.
                    if (offlineWarn != null && offlineWarn.getVisibility() == View.VISIBLE) {
                        offlineWarn.measure(localWSpec, localWSpec);
                        // areaBottom shrinks only after bounds was built, so only the gap checks
                        // below see the reduced value.
                        areaBottom = areaBottom - (int)(32 * dp) - offlineWarn.getMeasuredHeight();
                    }

                    int hintHalfExtent = localBarH / 2;
                    // Vertical overlap between a centred hint and the icon block, including the
                    // audio row span.
                    boolean overlapsXRow = hintHalfExtent + viewportCenterY > rowTop
                            && viewportCenterY - hintHalfExtent < rowBottom;
                    // True when a centred hint already clears the block horizontally by at least
                    // touchSlop.
                    boolean slabFreeY = audioHint
                            ? viewportCenterX - localBarW / 2 >= rowRight + taperSlop
                            : viewportCenterX + localBarW / 2 <= bboxX - taperSlop;

                    if (overlapsXRow && !slabFreeY) {
                        // Prefer the larger free gap above or below the icon block.
                        int gapAbove = rowTop - safeTop;
                        int gapBelow = areaBottom - rowBottom;
                        boolean seatAbove = gapAbove >= gapBelow;
                        int doubleSlop = taperSlop * 2;
                        // The larger gap must hold the bar plus touchSlop on each side. Otherwise
                        // the side strip is used even when it is narrower.
                        if ((seatAbove ? gapAbove : gapBelow) >= doubleSlop + localBarH) {
                            // The hint is centred in the chosen gap. For example, safeTop 80 and
                            // rowTop 600 give y 340.
                            FloatingIconMenu.positionDragHint(localBarW, localBarH, menu, localWidthSlop, localWSpec, bounds,
                                    viewportCenterX, (seatAbove ? safeTop + rowTop : rowBottom + areaBottom) / 2, bw - doubleSlop);
                            return;
                        }
                        // Otherwise use the strip beside the icon block, away from the panel.
                        int bandLeft = audioHint ? rowRight : safeLeft;
                        int bandRight = audioHint ? areaRight : bboxX;
                        FloatingIconMenu.positionDragHint(localBarW, localBarH, menu, localWidthSlop, localWSpec, bounds,
                                (bandLeft + bandRight) / 2, viewportCenterY, bandRight - bandLeft - doubleSlop);
                        return;
                    }
                    // No conflict, so the hint stays centred and may use the full safe width.
                    FloatingIconMenu.positionDragHint(localBarW, localBarH, menu, localWidthSlop, localWSpec, bounds,
                            viewportCenterX, viewportCenterY, bw);
                }
                return;

            default:
                // Any kind above 3 lands here and hides the live column only while suppressIcon is
                // set.
                FloatingIconMenu fim4 = this.owner;
                if (fim4.suppressIcon) {
                    fim4.liveColumn.setVisibility(View.GONE);
                }
                return;
        }
    }
}
