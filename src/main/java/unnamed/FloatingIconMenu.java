/*
 * Builds a full-screen overlay that dims the screen, shows a floating menu panel and lets the user
 * drag out a rectangle to pick a screen region. The constructor assembles every child view in code
 * from theme colours and density-scaled sizes. Setters store state and immediately rebind the
 * affected buttons through the update methods. onTouchEvent runs a small state machine (tracking,
 * then dragging) that hides the menu while a drag is in progress, and onDraw paints the scrim, the
 * hole or tint for the selection, and a dashed frame. A finished drag is converted to a region in
 * fractions of the view size and passed to onRegionSelected, while a tap outside the menu calls
 * onDismiss.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.Iterator;
import java.util.List;

public final class FloatingIconMenu extends FrameLayout {
    /**
     * Current region, with edges as fractions of the view size. Null or a full-screen region means
     * the whole screen, which allows the drag hint to show and selects the full-screen capture
     * icon.
     */
    public LiveRegion activeRegion;
    public String hintModeLabel;
    public boolean liveMode;
    public boolean captureHighlighted;
    public LinearLayout extraPanelTop;
    public FrameLayout extraPanelBottom;
    /**
     * Last list passed to setPanelRows; the views in panelRowsContainer are rebuilt from it.
     */
    public List panelRows;
    public boolean suppressIcon;
    public ValueAnimator panelAnimator;
    public boolean cloudAvailable;
    /**
     * Set true by positionDragHint; until then updateDragHintVisibility keeps the hint bar
     * invisible.
     */
    public boolean placed;
    public int panelState;
    public boolean placedOnce;
    /**
     * True from the moment a move crosses the touch slop until the matching up or cancel. While it
     * is true the menu views are hidden and onDraw shows the selection.
     */
    public boolean dragging;
    // While set, the width animation grows the menu panel to the left from the left margin
    // dragMode, keeping the button where it is.
    public boolean dragEnabled;
    public int dragMode;
    /**
     * Down position in view coordinates; it is the fixed corner of the selection rectangle.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Selection in view pixels, normalised so left <= right and top <= bottom. It is non-null only
     * during a drag and is reset to null on up or cancel.
     */
    public RectF selectionRect;
    /**
     * Set on a down outside the menu panel and the record button; move events are ignored until it
     * is true.
     */
    public boolean touchTracking;
    /**
     * Records whether the record button was visible when the drag started, so showMenu restores it
     * only in that case.
     */
    public boolean wasHandleVisible;
    public Anchor currentAnchor;
    public Anchor pendingAnchor;
    public boolean suppressTrigger;
    public Callback onHideIcon;
    public Callback onHideTemporary;
    public Callback onCloseRequested;
    public Callback onDismiss;
    public ClickAction2 onRegionSelected;
    public Callback onClearRegion;
    public Callback onToggleLive;
    public Callback onTranslateOnce;
    public Callback onCaptureRegion;
    public Callback onRecordAudio;
    public boolean showRecordAudio;
    public boolean exitFlow;
    /**
     * Pixels per dp. Every dp size in this class is multiplied by it, so at density 2 a 16dp
     * margin becomes 32 px.
     */
    public final float density = getResources().getDisplayMetrics().density;
    public final int touchSlop;
    public final int menuGravity;
    public final int edgeMargin;
    public final int gapSize;
    public final int accentColor;
    public final int accentOnColor;
    public final int cardColor;
    public final int textColor;
    public final int textMutedColor;
    public final int bgColor;
    public final int dangerColor;
    public final int textHintColor;
    public final int accentTintColor;
    public final Paint scrimPaint;
    public final Paint clearPaint;
    public final Paint dividerPaint;
    public final Paint dashPaint;
    /**
     * Stored in dp; drawSelectionFrame multiplies them by density, giving 16 px dashes and 12 px
     * gaps at density 2.
     */
    public final float dashLength;
    public final float dashGap;
    public final Paint fillPaint;
    public final RectF tempRect;
    public final int buttonSize;
    public final int panelWidthPx;
    public final int panelStart;
    public final int panelHeight;
    public final ImageView settingsIcon;
    public final FrameLayout settingsButton;
    public final ImageView exitIcon;
    public final FrameLayout exitButton;
    public final LinearLayout buttonColumn;
    public final AutoSizeTagView captureButton;
    public final AutoSizeTagView liveButton;
    public final LinearLayout liveColumn;
    public final LinearLayout panelRowsContainer;
    public final FrameLayout panelScroll;
    public final FrameLayout panelContainer;
    public final ImageView cloudIcon;
    public final LinearLayout cloudRow;
    public final LinearLayout menuRow;
    public final LinearLayout menuPanel;
    public final LinearLayout recordAudioButton;
    public final TextView dragHintText;
    public final LinearLayout dragHintBar;
    public final TextView offlineWarningText;
    public final LinearLayout offlineWarning;

    /**
     * showCloudRow decides whether the cloud status strip is visible and whether its height is
     * counted in panelHeight. State that setters change later, such as the capture icon and cloud
     * icon, is bound once here through the same update methods the setters use.
     */
    public FloatingIconMenu(ContextThemeWrapper ctx, boolean showCloudRow) {
        super(ctx);
        this.touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();
        // 51 is Gravity.TOP | Gravity.LEFT. positionDragHint applies it so that leftMargin and
        // topMargin act as absolute offsets from the view's top-left corner.
        this.menuGravity = 51;
        float edge = 16.0F * this.density;
        this.edgeMargin = (int) edge;
        this.gapSize = this.edgeMargin;
        // Theme colours; an unset attribute (0) falls back to the built-in default
        int accent = ThemeAttrs.getThemeColor(ctx, R.attr.ptAccent);
        // Boxing exists only for the null check. A theme that really sets a colour of 0
        // (transparent black) is therefore treated as unset and also gets the default.
        Integer accentOrNull = accent;
        if (accent == 0) {
            accentOrNull = null;
        }
        this.accentColor = accentOrNull != null ? accentOrNull.intValue() : Color.parseColor("#4DD0C2");
        int accentOn = ThemeAttrs.getThemeColor(ctx, R.attr.ptAccentOn);
        Integer accentOnOrNull = accentOn;
        if (accentOn == 0) {
            accentOnOrNull = null;
        }
        this.accentOnColor = accentOnOrNull != null ? accentOnOrNull.intValue() : Color.BLACK;
        int card = ThemeAttrs.getThemeColor(ctx, R.attr.ptCard);
        Integer nonNullCard = card;
        if (card == 0) {
            nonNullCard = null;
        }
        this.cardColor = nonNullCard != null ? nonNullCard.intValue() : Color.parseColor("#1C1F22");
        int text = ThemeAttrs.getThemeColor(ctx, R.attr.ptText);
        Integer nonNullText = text;
        if (text == 0) {
            nonNullText = null;
        }
        this.textColor = nonNullText != null ? nonNullText.intValue() : Color.parseColor("#ECEFF1");
        int textMuted = ThemeAttrs.getThemeColor(ctx, R.attr.ptTextMuted);
        Integer nonNullTextMuted = textMuted;
        if (textMuted == 0) {
            nonNullTextMuted = null;
        }
        this.textMutedColor = nonNullTextMuted != null ? nonNullTextMuted.intValue() : Color.parseColor("#9AA1A8");
        int bg = ThemeAttrs.getThemeColor(ctx, R.attr.ptBg);
        Integer nonNullBg = bg;
        if (bg == 0) {
            nonNullBg = null;
        }
        this.bgColor = nonNullBg != null ? nonNullBg.intValue() : Color.parseColor("#0B0D0E");
        int danger = ThemeAttrs.getThemeColor(ctx, R.attr.ptDanger);
        Integer nonNullDanger = danger;
        if (danger == 0) {
            nonNullDanger = null;
        }
        this.dangerColor = nonNullDanger != null ? nonNullDanger.intValue() : Color.parseColor("#E05D5D");
        int hint = ThemeAttrs.getThemeColor(ctx, R.attr.ptTextHint);
        Integer nonNullHint = hint;
        if (hint == 0) {
            nonNullHint = null;
        }
        this.textHintColor = nonNullHint != null ? nonNullHint.intValue() : Color.parseColor("#5F6770");
        int tint = ThemeAttrs.getThemeColor(ctx, R.attr.ptAccentTint);
        Integer nonNullTint = tint;
        if (tint == 0) {
            nonNullTint = null;
        }
        // Without a theme tint, the tint is the resolved accent at alpha 36 of 255, about 14
        // percent opacity, so it follows whichever accent was chosen above.
        this.accentTintColor = nonNullTint != null ? nonNullTint.intValue()
                : Color.argb(36, Color.red(this.accentColor), Color.green(this.accentColor), Color.blue(this.accentColor));
        Paint scrim = new Paint();
        // The scrim is black at alpha 200 of 255, about 78 percent, and is drawn over the whole
        // view in every onDraw branch.
        scrim.setColor(Color.argb(200, 0, 0, 0));
        this.scrimPaint = scrim;
        Paint clear = new Paint();
        // CLEAR erases pixels to transparent. onDraw uses it only inside a saveLayer, so it cuts a
        // hole in the scrim rather than in whatever lies beneath.
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = clear;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Unlike the colours above, the divider colour has no
        // fallback when the theme returns 0.
        Paint divider = new Paint(1);
        Paint.Style stroke = Paint.Style.STROKE;
        divider.setStyle(stroke);
        divider.setColor(ThemeAttrs.getThemeColor(ctx, R.attr.ptDivider));
        float strokeWidth = 2.0F * this.density;
        divider.setStrokeWidth(strokeWidth);
        this.dividerPaint = divider;
        Paint dash = new Paint(1);
        dash.setStyle(stroke);
        dash.setColor(this.accentColor);
        dash.setStrokeWidth(strokeWidth);
        dash.setStrokeCap(Paint.Cap.ROUND);
        this.dashPaint = dash;
        this.dashLength = 8.0F;
        this.dashGap = 6.0F;
        Paint fill = new Paint();
        // The region fill is the accent at alpha 30; onDraw lays it over a partial active region.
        fill.setColor(Color.argb(30, Color.red(this.accentColor), Color.green(this.accentColor), Color.blue(this.accentColor)));
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        // Reused by onDraw for the active region, so no rectangle is allocated per frame.
        this.tempRect = new RectF();
        // FrameLayout skips onDraw by default; without this call the scrim and the selection would
        // never be painted.
        this.setWillNotDraw(false);
        // Draws the view into its own layer. Together with saveLayer in onDraw, this keeps the
        // CLEAR hole within this view's pixels.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        float smallGapF = 11.0F * this.density;
        int smallGap = (int) smallGapF;
        // At density 2: smallGap 22, main buttons 156, icon buttons 96, columnHeight 2*156+22 =
        // 334. The icon column therefore matches the capture and live buttons stacked with their
        // gap.
        int mainButtonSize = (int) (78.0F * this.density);
        int iconSize = (int) (48.0F * this.density);
        int columnHeight = mainButtonSize * 2 + smallGap;
        int dividerColor = ThemeAttrs.getThemeColor(ctx, R.attr.ptDivider);
        this.buttonSize = mainButtonSize;
        int doubleGap = smallGap * 2;
        // panelColumnWidth is the icon column plus its end margin and the row's two side paddings.
        // At density 2 it is 44+96+22 = 162, giving panelWidthPx 600-162 = 438 and panelStart
        // 162+156 = 318.
        int panelColumnWidth = doubleGap + iconSize + smallGap;
        this.panelWidthPx = (int) (300.0F * this.density) - panelColumnWidth;
        this.panelStart = panelColumnWidth + this.buttonSize;
        int cloudRowHeight = (int) (26.0F * this.density);
        int lineWidth = (int) (1.0F * this.density);
        int rowsHeight = columnHeight + doubleGap;
        // rowsHeight adds the row's top and bottom padding to the column, 334+44 = 378 at density
        // 2. When the cloud strip is shown, it and its 1dp divider add 52+2 more, for 432.
        this.panelHeight = rowsHeight + (showCloudRow ? cloudRowHeight + lineWidth : 0);

        ImageView editIcon = new ImageView(ctx);
        int accentFill = this.accentColor;
        editIcon.setImageResource(R.drawable.ic_crop);
        editIcon.setImageTintList(ColorStateList.valueOf(this.textMutedColor));
        // Edit, settings and exit use the same card-style square from createMenuButton; only the
        // icon, the label and the MenuButtonAction index differ.
        String editLabel = ctx.getString(R.string.floating_menu_edit_region);
        int accentOnTint = this.accentOnColor;
        int textTint = this.textColor;
        FrameLayout editButton = createMenuButton(editIcon, editLabel, new MenuButtonAction(this, 0));
        ImageView settings = new ImageView(ctx);
        settings.setImageResource(R.drawable.ic_settings);
        settings.setImageTintList(ColorStateList.valueOf(this.textMutedColor));
        // settingsIcon and exitIcon are kept as fields; setExitFlow later swaps the exit icon and
        // the exit button's description.
        this.settingsIcon = settings;
        String settingsLabel = ctx.getString(R.string.nav_settings);
        this.settingsButton = createMenuButton(this.settingsIcon, settingsLabel, new MenuButtonAction(this, 1));
        String exitLabel = ctx.getString(R.string.floating_icon_close_label_hide);
        ImageView exit = new ImageView(ctx);
        exit.setImageResource(R.drawable.ic_exit_to_app);
        exit.setImageTintList(ColorStateList.valueOf(this.textMutedColor));
        this.exitIcon = exit;
        this.exitButton = createMenuButton(this.exitIcon, exitLabel, new MenuButtonAction(this, 2));

        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(1);
        // Vertical column (orientation 1) fixed at columnHeight, which leaves the weighted spacers
        // below room to share.
        ViewGroup.MarginLayoutParams columnParams = new LinearLayout.LayoutParams(-2, columnHeight);
        columnParams.setMarginEnd(smallGap);
        column.setLayoutParams(columnParams);
        column.addView(editButton, new LinearLayout.LayoutParams(iconSize, iconSize));
        View spacer1 = new View(getContext());
        // Two equal weight-1 spacers split the leftover height, so the three square buttons sit at
        // the top, middle and bottom of the column. At density 2 that is (334-3*96)/2 = 23 px
        // between each.
        spacer1.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        column.addView(spacer1);
        column.addView(this.settingsButton, new LinearLayout.LayoutParams(iconSize, iconSize));
        View spacer2 = new View(getContext());
        spacer2.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
        column.addView(spacer2);
        column.addView(this.exitButton, new LinearLayout.LayoutParams(iconSize, iconSize));
        this.buttonColumn = column;

        AutoSizeTagView capture = new AutoSizeTagView(ctx, this.buttonSize);
        capture.setLayoutParams(new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize));
        capture.setOnClickListener(new MenuClickListener(this, 0));
        this.captureButton = capture;
        // Must run after captureButton is assigned, since updateCaptureButton binds it. It does
        // not touch liveButton, which is still unset at this point.
        this.updateCaptureButton();
        AutoSizeTagView live = new AutoSizeTagView(ctx, this.buttonSize);
        LinearLayout.LayoutParams liveParams = new LinearLayout.LayoutParams(this.buttonSize, this.buttonSize);
        liveParams.topMargin = smallGap;
        live.setLayoutParams(liveParams);
        String liveLabel = ctx.getString(R.string.live_mode_auto_translate_label);
        // This initial binding matches what updateLiveButton produces with live mode off, no
        // highlight and no hint label.
        live.bind(R.drawable.ic_play, liveLabel, accentFill, accentOnTint, null);
        live.setOnClickListener(new MenuClickListener(this, 1));
        this.liveButton = live;
        LinearLayout liveCol = new LinearLayout(ctx);
        liveCol.setOrientation(1);
        liveCol.addView(this.captureButton);
        liveCol.addView(this.liveButton);
        this.liveColumn = liveCol;

        LinearLayout rowsContainer = new LinearLayout(ctx);
        rowsContainer.setOrientation(1);
        this.panelRowsContainer = rowsContainer;
        FrameLayout scrollFrame = new FrameLayout(ctx);
        // The scroll frame starts GONE (8). It shares panelContainer with liveColumn, which is
        // centred vertically (gravity 16) over the same space.
        scrollFrame.setVisibility(8);
        ScrollView scroll = new ScrollView(ctx);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(this.panelRowsContainer, new FrameLayout.LayoutParams(-1, -2));
        scrollFrame.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
        this.panelScroll = scrollFrame;
        FrameLayout container = new FrameLayout(ctx);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-2, rowsHeight);
        // Negative top and bottom margins of one small gap let the container reach into menuRow's
        // padding, so its height, rowsHeight, spans the full padded row.
        containerParams.bottomMargin = containerParams.topMargin = -smallGap;
        container.setLayoutParams(containerParams);
        container.addView(this.panelScroll, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams liveColumnParams = new FrameLayout.LayoutParams(-2, -2);
        liveColumnParams.gravity = 16;
        container.addView(this.liveColumn, liveColumnParams);
        this.panelContainer = container;

        TextView cloudLabel = new TextView(ctx);
        cloudLabel.setText(ctx.getString(R.string.pt_cloud_display_name));
        cloudLabel.setTextColor(ColorMix.blend(0.2F, this.textMutedColor, this.bgColor));
        cloudLabel.setTypeface(Typeface.create("sans-serif-medium", 0));
        cloudLabel.setMaxLines(1);
        cloudLabel.setEllipsize(TextUtils.TruncateAt.END);
        cloudLabel.setGravity(8388627);
        // Text auto-sizes from 9 to 12 in steps of 1; unit 2 is TypedValue.COMPLEX_UNIT_SP.
        cloudLabel.setAutoSizeTextTypeUniformWithConfiguration(9, 12, 1, 2);
        // Label and icon are hidden from accessibility (2 = no) while cloudRow is marked important
        // (1). A screen reader therefore hears only the row's combined description, which
        // updateCloudIcon sets.
        cloudLabel.setImportantForAccessibility(2);
        ImageView cloud = new ImageView(ctx);
        ImageView.ScaleType fitCenter = ImageView.ScaleType.FIT_CENTER;
        cloud.setScaleType(fitCenter);
        cloud.setImportantForAccessibility(2);
        this.cloudIcon = cloud;
        LinearLayout cloudLine = new LinearLayout(ctx);
        cloudLine.setOrientation(0);
        cloudLine.setGravity(16);
        cloudLine.setPaddingRelative(smallGap, 0, smallGap, 0);
        cloudLine.setImportantForAccessibility(1);
        cloudLine.addView(cloudLabel, new LinearLayout.LayoutParams(0, -1, 1.0F));
        float cornerRadius = 14.0F * this.density;
        // The 14dp value serves both as the panel's corner radius and as the cloud icon's side
        // length.
        int cloudIconSize = (int) cornerRadius;
        ViewGroup.MarginLayoutParams cloudIconParams = new LinearLayout.LayoutParams(cloudIconSize, cloudIconSize);
        int iconMargin = (int) (6.0F * this.density);
        cloudIconParams.setMarginStart(iconMargin);
        cloudLine.addView(this.cloudIcon, cloudIconParams);
        this.cloudRow = cloudLine;
        LinearLayout cloudSection = new LinearLayout(ctx);
        cloudSection.setOrientation(1);
        cloudSection.setVisibility(showCloudRow ? 0 : 8);
        cloudSection.addView(this.cloudRow, new LinearLayout.LayoutParams(-1, cloudRowHeight));
        View cloudDivider = new View(ctx);
        cloudDivider.setBackgroundColor(dividerColor);
        cloudSection.addView(cloudDivider, new LinearLayout.LayoutParams(-1, lineWidth));
        // Must run after cloudRow and cloudIcon are assigned, because it writes to both.
        this.updateCloudIcon();

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(0);
        row.setClipChildren(false);
        row.setClipToPadding(false);
        row.setPadding(smallGap, smallGap, smallGap, smallGap);
        row.addView(this.buttonColumn);
        row.addView(this.panelContainer);
        this.menuRow = row;
        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(1);
        GradientDrawable panelBg = new GradientDrawable();
        panelBg.setColor(this.bgColor);
        panelBg.setCornerRadius(cornerRadius);
        panelBg.setStroke(lineWidth, dividerColor);
        panel.setBackground(panelBg);
        float elevation = 8.0F * this.density;
        panel.setElevation(elevation);
        panel.setClipChildren(false);
        panel.setClipToPadding(false);
        // The panel starts INVISIBLE (4) rather than GONE, so it is still measured and laid out
        // while hidden; showMenu makes it visible.
        panel.setVisibility(4);
        panel.addView(cloudSection, new LinearLayout.LayoutParams(-1, -2));
        panel.addView(this.menuRow, new LinearLayout.LayoutParams(-2, -2));
        this.menuPanel = panel;
        addView(this.menuPanel, new FrameLayout.LayoutParams(-2, -2));

        ImageView recordIcon = new ImageView(ctx);
        recordIcon.setImageResource(R.drawable.ic_record_circle);
        recordIcon.setImageTintList(ColorStateList.valueOf(accentOnTint));
        recordIcon.setScaleType(fitCenter);
        recordIcon.setImportantForAccessibility(2);
        int smallIconSize = (int) (20.0F * this.density);
        ViewGroup.MarginLayoutParams recordIconParams = new LinearLayout.LayoutParams(smallIconSize, smallIconSize);
        // iconGap reuses the 8dp elevation value as a spacing, 16 px at density 2.
        int iconGap = (int) elevation;
        recordIconParams.setMarginEnd(iconGap);
        recordIcon.setLayoutParams(recordIconParams);
        TextView recordText = new TextView(ctx);
        recordText.setText(ctx.getString(R.string.record_audio_action));
        recordText.setTextColor(accentOnTint);
        recordText.setTextSize(13.0F);
        recordText.setTypeface(null, 1);
        LinearLayout record = new LinearLayout(ctx);
        record.setOrientation(0);
        record.setGravity(17);
        record.setContentDescription(ctx.getString(R.string.record_audio_action));
        GradientDrawable recordBg = new GradientDrawable();
        recordBg.setColor(accentFill);
        recordBg.setCornerRadius(smallGapF);
        record.setBackground(recordBg);
        record.setElevation(elevation);
        // The record button starts GONE. showMenu makes it visible again only if it was visible
        // when a drag started.
        record.setVisibility(8);
        record.addView(recordIcon);
        record.addView(recordText);
        record.setOnClickListener(new MenuClickListener(this, 2));
        this.recordAudioButton = record;
        // Width wraps the content; height is one icon-button size (48dp).
        addView(this.recordAudioButton, new FrameLayout.LayoutParams(-2, iconSize));

        int hintBorderColor = ThemeAttrs.getThemeColor(ctx, R.attr.ptDivider);
        ImageView hintIcon = new ImageView(ctx);
        hintIcon.setImageResource(R.drawable.ic_gesture_select);
        hintIcon.setImageTintList(ColorStateList.valueOf(textTint));
        hintIcon.setScaleType(fitCenter);
        LinearLayout.LayoutParams hintIconParams = new LinearLayout.LayoutParams(smallIconSize, smallIconSize);
        hintIconParams.rightMargin = iconGap;
        hintIcon.setLayoutParams(hintIconParams);
        TextView hintText = new TextView(ctx);
        hintText.setText(ctx.getString(R.string.floating_menu_drag_instruction));
        hintText.setTextColor(textTint);
        hintText.setTextSize(14.0F);
        this.dragHintText = hintText;
        LinearLayout hintBar = new LinearLayout(ctx);
        hintBar.setOrientation(0);
        hintBar.setGravity(16);
        // The hint bar starts INVISIBLE and centred (gravity 17); positionDragHint later switches
        // it to top-left gravity with explicit margins.
        hintBar.setVisibility(4);
        int hintPaddingH = (int) (18.0F * this.density);
        int hintPaddingV = (int) (10.0F * this.density);
        hintBar.setPadding(hintPaddingH, hintPaddingV, hintPaddingH, hintPaddingV);
        GradientDrawable barBg = new GradientDrawable();
        // Background is the theme background at alpha 217 of 255, about 85 percent. The large
        // corner radius rounds the bar's ends fully.
        barBg.setColor(Color.argb(217, Color.red(this.bgColor), Color.green(this.bgColor), Color.blue(this.bgColor)));
        barBg.setStroke(lineWidth, hintBorderColor);
        barBg.setCornerRadius(100.0F * this.density);
        hintBar.setBackground(barBg);
        hintBar.addView(hintIcon);
        hintBar.addView(this.dragHintText);
        this.dragHintBar = hintBar;
        FrameLayout.LayoutParams hintBarParams = new FrameLayout.LayoutParams(-2, -2);
        hintBarParams.gravity = 17;
        addView(this.dragHintBar, hintBarParams);

        LinearLayout warning = new LinearLayout(ctx);
        warning.setOrientation(0);
        warning.setGravity(16);
        warning.setPadding(cloudIconSize, iconGap, cloudIconSize, iconGap);
        GradientDrawable warningBg = new GradientDrawable();
        // Fixed warning background at alpha 200; unlike the other colours, it does not come from
        // the theme.
        warningBg.setColor(Color.argb(200, 139, 105, 20));
        warningBg.setCornerRadius(edge);
        warning.setBackground(warningBg);
        warning.setVisibility(8);
        TextView warningIcon = new TextView(ctx);
        warningIcon.setText("\u26a0");
        warningIcon.setTextSize(14.0F);
        warningIcon.setTextColor(ThemeAttrs.getThemeColor(ctx, R.attr.ptWarning));
        TextView warningText = new TextView(ctx);
        warningText.setText(R.string.degraded_warning_offline);
        warningText.setTextColor(-1);
        warningText.setTextSize(12.0F);
        this.offlineWarningText = warningText;
        warning.addView(warningIcon);
        ViewGroup.MarginLayoutParams warningTextParams = new LinearLayout.LayoutParams(-2, -2);
        warningTextParams.setMarginStart(iconMargin);
        warning.addView(this.offlineWarningText, warningTextParams);
        this.offlineWarning = warning;
        FrameLayout.LayoutParams warningParams = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 81 is bottom with horizontal centring. The warning sits 32dp above the bottom
        // edge and starts GONE.
        warningParams.gravity = 81;
        warningParams.bottomMargin = (int) (32.0F * this.density);
        addView(this.offlineWarning, warningParams);
    }

    /**
     * Centres the already measured hint bar on (centerX, centerY) and clamps it inside bounds,
     * re-measuring first when it is wider than maxWidth. hintWidth and hintHeight must be the
     * bar's current measured size, and horizontalPadding the width the bar adds around its text.
     * It also marks the menu as placed, which is what allows updateDragHintVisibility to show the
     * bar at all.
     */
    public static final void positionDragHint(int hintWidth, int hintHeight, FloatingIconMenu menu, int horizontalPadding,
            int heightSpec, Bounds bounds, int centerX, int centerY, int maxWidth) {
        View hint = menu.dragHintBar;
        if (hintWidth > maxWidth) {
            // Wrap the hint text so the bar fits into the available width
            TextView text = menu.dragHintText;
            int textWidth = maxWidth - horizontalPadding;
            int minTextWidth = (int) (48.0F * menu.density);
            // The text gets the room left after padding, but never less than 48dp, so a very
            // narrow maxWidth still leaves a usable text column.
            text.setMaxWidth(textWidth < minTextWidth ? minTextWidth : textWidth);
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the bar wraps up to maxWidth; a
            // negative maxWidth is turned into 0 for the spec.
            hint.measure(View.MeasureSpec.makeMeasureSpec(maxWidth < 0 ? 0 : maxWidth, Integer.MIN_VALUE), heightSpec);
            hintWidth = hint.getMeasuredWidth();
            hintHeight = hint.getMeasuredHeight();
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hint.getLayoutParams();
        params.gravity = menu.menuGravity;
        int left = centerX - hintWidth / 2;
        int minLeft = bounds.left;
        int maxLeft = bounds.right - hintWidth;
        // Example: centerX 500, width 300 and bounds 0..600 give left 350, which is clamped to
        // maxLeft 300. When the bar is wider than the bounds, maxLeft is raised to minLeft, so the
        // bar pins to the left edge.
        params.leftMargin = MathUtils.clamp(left, minLeft, maxLeft < minLeft ? minLeft : maxLeft);
        int top = centerY - hintHeight / 2;
        int minTop = bounds.top;
        int maxTop = bounds.bottom - hintHeight;
        // The same centring and clamping applies vertically; a bar taller than the bounds pins to
        // bounds.top.
        params.topMargin = MathUtils.clamp(top, minTop, maxTop < minTop ? minTop : maxTop);
        hint.setLayoutParams(params);
        menu.placed = true;
        menu.updateDragHintVisibility();
    }

    /**
     * Chooses INVISIBLE before the first placement so an unpositioned bar never appears, GONE when
     * the icon is suppressed or a partial region is already active, and VISIBLE otherwise.
     */
    public final void updateDragHintVisibility() {
        int visibility;
        if (!this.placed) {
            visibility = 4;
        } else if (!this.suppressIcon) {
            LiveRegion region = this.activeRegion;
            if (region == null || region.isFullScreen()) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        this.dragHintBar.setVisibility(visibility);
    }

    /**
     * Draws a solid divider-coloured outline, then overlays accent dashes on all four sides. Dash
     * and period are converted to pixels here; period is dash plus gap.
     */
    public final void drawSelectionFrame(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, this.dividerPaint);
        float dash = this.dashLength * this.density;
        float period = this.dashGap * this.density + dash;
        drawDashedLine(canvas, rect.left, rect.top, rect.right, rect.top, dash, period, true);
        drawDashedLine(canvas, rect.right, rect.top, rect.right, rect.bottom, dash, period, false);
        drawDashedLine(canvas, rect.left, rect.bottom, rect.right, rect.bottom, dash, period, true);
        drawDashedLine(canvas, rect.left, rect.top, rect.left, rect.bottom, dash, period, false);
    }

    /**
     * Draws dashes from start to end along one axis, using only the x values when horizontal and
     * only the y values otherwise. Dashes are laid on a fixed grid of multiples of period measured
     * from the origin, not from the line's start, so while a selection grows the dashes stay still
     * instead of sliding. Callers must pass start <= end on the drawing axis.
     */
    public final void drawDashedLine(Canvas canvas, float startX, float startY, float endX, float endY, float dash, float period, boolean horizontal) {
        Paint paint = this.dashPaint;
        if (horizontal) {
            // The int cast truncates toward zero, so for a negative start the grid point can land
            // after the start; the next line steps back one period. Example: startX -10 with
            // period 28 gives 0, which is corrected to -28.
            float phase = (int) (startX / period) * period;
            if (phase > startX) phase -= period;
            while (phase < endX) {
                float segStart = phase < startX ? startX : phase;
                float segEnd = phase + dash;
                if (segEnd > endX) segEnd = endX;
                // Example at density 2 (dash 16, period 28) with startX 50: the grid starts at 28,
                // and the dash 28..44 ends before 50 and is skipped. Dashes 56..72, 84..100 and so
                // on follow, with the last dash cut at endX.
                if (segEnd > segStart) canvas.drawLine(segStart, startY, segEnd, startY, paint);
                phase += period;
            }
        } else {
            float phase = (int) (startY / period) * period;
            if (phase > startY) phase -= period;
            while (phase < endY) {
                float segStart = phase < startY ? startY : phase;
                float segEnd = phase + dash;
                if (segEnd > endY) segEnd = endY;
                if (segEnd > segStart) canvas.drawLine(startX, segStart, startX, segEnd, paint);
                phase += period;
            }
        }
    }

    /**
     * Writes one debug line with the gesture duration since the down event, the selection size in
     * dp and the first pointer's tool type. It does nothing when no selection exists, so callers
     * must log before clearing selectionRect.
     */
    public final void logDragEvent(MotionEvent event, String label) {
        RectF rect = this.selectionRect;
        if (rect == null) return;
        long durationMs = event.getEventTime() - event.getDownTime();
        float width = rect.width();
        // Sizes are divided by density and truncated; for example, 301 px at density 2 is logged
        // as 150dp.
        int heightDp = (int) (rect.height() / this.density);
        int toolType = event.getToolType(0);
        StringBuilder builder = new StringBuilder();
        builder.append(label);
        builder.append(" ms=");
        builder.append(durationMs);
        builder.append(" w=");
        StringParts.append(builder, (int) (width / this.density), "dp h=", heightDp, "dp tool=");
        Log.d("IconMenuDrag", builder.append(toolType).toString());
    }

    /**
     * Wraps an icon in a rounded, card-coloured square with a 1dp divider stroke and uses the
     * label as its content description. The icon itself is hidden from accessibility, so the
     * button is announced once, by its label. A click goes to action through
     * CallbackClickListener.
     */
    public final FrameLayout createMenuButton(ImageView iconView, String labelText, Callback action) {
        float f = this.density;
        int iconPaddingPx = (int) (14.0F * f);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setPadding(iconPaddingPx, iconPaddingPx, iconPaddingPx, iconPaddingPx);
        iconView.setImportantForAccessibility(2);
        FrameLayout button = new FrameLayout(this.getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(this.cardColor);
        bg.setCornerRadius(9.0F * f);
        Context context = button.getContext();
        bg.setStroke((int) (1.0F * f), ThemeAttrs.getThemeColor(context, R.attr.ptDivider));
        button.setBackground(bg);
        button.setContentDescription(labelText);
        button.addView(iconView, new FrameLayout.LayoutParams(-1, -1));
        button.setOnClickListener(new CallbackClickListener(2, action));
        return button;
    }

    /**
     * Returns the vertical span (start, end) for the 48dp record-audio button next to a menu that
     * occupies top..bottom, or null when record audio is not shown. Placement below is preferred;
     * above is used when the button would come within edgeMargin of the screen bottom.
     */
    public final TextRange computeHintPlacement(int top, int bottom, Bounds screenBounds) {
        if (!this.showRecordAudio) {
            return null;
        }
        float density = this.density;
        int gap = (int) (11.0F * density);
        int buttonHeight = (int) (48.0F * density);
        // Place below the menu with a gap, else above it
        int belowStart = bottom + gap;
        int belowEnd = belowStart + buttonHeight;
        // Example at density 2 (gap 22, height 96, edgeMargin 32) with screen bottom 1700: a menu
        // ending at 1500 gives 1522..1618, which fits under 1668. A menu ending at 1600 would need
        // 1718, so with top 1000 the span becomes 882..978.
        if (belowEnd <= screenBounds.bottom - edgeMargin) {
            return new TextRange(belowStart, belowEnd, 1);
        }
        int aboveEnd = top - gap;
        return new TextRange(aboveEnd - buttonHeight, aboveEnd, 1);
    }

    public final LiveRegion getActiveRegion() {
        return this.activeRegion;
    }

    public final boolean getCaptureHighlighted() {
        return this.captureHighlighted;
    }

    public final boolean getCloudAvailable() {
        return this.cloudAvailable;
    }

    public final boolean getExitFlow() {
        return this.exitFlow;
    }

    public final String getHintModeLabel() {
        return this.hintModeLabel;
    }

    public final Callback getOnCaptureRegion() {
        return this.onCaptureRegion;
    }

    public final Callback getOnClearRegion() {
        return this.onClearRegion;
    }

    public final Callback getOnCloseRequested() {
        return this.onCloseRequested;
    }

    public final Callback getOnDismiss() {
        return this.onDismiss;
    }

    public final Callback getOnHideIcon() {
        return this.onHideIcon;
    }

    public final Callback getOnHideTemporary() {
        return this.onHideTemporary;
    }

    public final Callback getOnRecordAudio() {
        return this.onRecordAudio;
    }

    public final ClickAction2 getOnRegionSelected() {
        return this.onRegionSelected;
    }

    public final Callback getOnToggleLive() {
        return this.onToggleLive;
    }

    public final Callback getOnTranslateOnce() {
        return this.onTranslateOnce;
    }

    public final boolean getShowRecordAudio() {
        return this.showRecordAudio;
    }

    /**
     * Restores everything a drag hid: the panel, the record button only if it was visible at drag
     * start, the hint through its own visibility rule rather than forced on, and any extra panels.
     * It then redraws so the drag scrim is replaced.
     */
    public final void showMenu() {
        this.menuPanel.setVisibility(0);
        if (this.wasHandleVisible) {
            this.recordAudioButton.setVisibility(0);
        }
        this.updateDragHintVisibility();
        View view = this.extraPanelTop;
        if (view != null) {
            view.setVisibility(0);
        }
        View view2 = this.extraPanelBottom;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        this.invalidate();
    }

    /**
     * The capture and live buttons share one emphasis rule: when captureHighlighted is set,
     * capture gets the solid accent fill and live the pale tint; otherwise the reverse. In live
     * mode capture is toned down with the card fill, the muted second colour and a
     * divider-coloured last argument. A null region counts as full screen; a partial region
     * switches to the region icon and description.
     */
    public final void updateCaptureButton() {
        LiveRegion region = this.activeRegion;
        boolean isScreenMode;
        if (region != null) {
            isScreenMode = region.isFullScreen();
        } else {
            isScreenMode = true;
        }
        boolean live = this.liveMode;
        int fill = this.accentColor;
        // Worked cases: live gives a card fill with the muted colour; not live and highlighted
        // gives an accent fill with accentOn; not live and not highlighted gives an accentTint
        // fill with accent.
        int border = live ? this.textMutedColor : this.captureHighlighted ? this.accentOnColor : fill;
        if (live) {
            fill = this.cardColor;
        } else if (!this.captureHighlighted) {
            fill = this.accentTintColor;
        }
        int iconRes = isScreenMode ? R.drawable.ic_capture : R.drawable.ic_picture_in_picture_alt;
        String desc = this.getContext()
                .getString(isScreenMode ? R.string.floating_menu_capture_screen : R.string.floating_menu_btn_capture_region);
        Integer borderColor;
        if (this.liveMode) {
            Context context = this.getContext();
            borderColor = ThemeAttrs.getThemeColor(context, R.attr.ptDivider);
        } else {
            borderColor = null;
        }
        this.captureButton.bind(iconRes, desc, fill, border, borderColor);
    }

    /**
     * Swaps the wifi icon and its tint (accent when available, muted otherwise). It writes the
     * full status sentence, with the cloud display name filled in, onto cloudRow, the only cloud
     * view read by accessibility.
     */
    public final void updateCloudIcon() {
        int iconRes = this.cloudAvailable ? R.drawable.ic_wifi : R.drawable.ic_wifi_off;
        ImageView icon = this.cloudIcon;
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(this.cloudAvailable ? this.accentColor : this.textMutedColor));
        String desc = this.getContext()
                .getString(this.cloudAvailable ? R.string.floating_menu_pt_cloud_available : R.string.floating_menu_pt_cloud_unavailable,
                this.getContext().getString(R.string.pt_cloud_display_name));
        this.cloudRow.setContentDescription(desc);
    }

    /**
     * In live mode the button becomes a pause control on the danger colour. Otherwise it is a play
     * control whose label includes hintModeLabel when one is set. Its colours mirror
     * updateCaptureButton, so a highlighted capture means a tinted fill with accent content here.
     */
    public final void updateLiveButton() {
        int tagNone;
        if (this.liveMode) {
            String pauseText = this.getContext().getString(R.string.live_mode_pause_auto_label);
            tagNone = AutoSizeTagView.NONE;
            this.liveButton.bind(R.drawable.ic_pause, pauseText, this.dangerColor, this.textColor, null);
            return;
        }
        boolean highlighted = this.captureHighlighted;
        String hint = this.hintModeLabel;
        String translateLabel;
        if (hint == null || (translateLabel = this.getContext().getString(R.string.live_mode_auto_with_hint, hint)) == null) {
            translateLabel = this.getContext().getString(R.string.live_mode_auto_translate_label);
        }
        int accent = this.accentColor;
        int fill = !highlighted ? accent : this.accentTintColor;
        int tint = !highlighted ? this.accentOnColor : accent;
        tagNone = AutoSizeTagView.NONE;
        this.liveButton.bind(R.drawable.ic_play, translateLabel, fill, tint, null);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF rect = this.selectionRect;
        Paint scrim = this.scrimPaint;
        if (rect != null && this.dragging) {
            // Punch the selection out of the scrim
            int saveLayer = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null);
            canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), scrim);
            canvas.drawRect(rect, this.clearPaint);
            canvas.restoreToCount(saveLayer);
            drawSelectionFrame(canvas, rect);
            return;
        }
        LiveRegion region = this.activeRegion;
        if (region != null && !region.isFullScreen()) {
            float width = getWidth();
            float height = getHeight();
            // Region edges are fractions; for example, left 0.1 on a 1000 px wide view gives 100
            // px.
            float left = region.left * width;
            float top = region.top * height;
            float right = region.right * width;
            float bottom = region.bottom * height;
            RectF regionRect = this.tempRect;
            regionRect.set(left, top, right, bottom);
            canvas.drawRect(0.0F, 0.0F, width, height, scrim);
            canvas.drawRect(regionRect, this.fillPaint);
            drawSelectionFrame(canvas, regionRect);
            return;
        }
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), scrim);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        View panel = this.menuPanel;
        View recordButton = this.recordAudioButton;
        if (actionMasked != 0) {
            int slop = this.touchSlop;
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        return super.onTouchEvent(event);
                    }
                    // Cancel clears all gesture state; the menu is restored only if a drag had
                    // hidden it.
                    boolean wasDragging = this.dragging;
                    if (wasDragging) {
                        logDragEvent(event, "drag cancelled");
                    }
                    this.dragging = false;
                    this.touchTracking = false;
                    this.selectionRect = null;
                    if (wasDragging) {
                        showMenu();
                        return true;
                    }
                    invalidate();
                    return true;
                }
                // Moves from gestures that began on the menu or the record button are not tracked
                // and go to the superclass.
                if (!this.touchTracking) {
                    return super.onTouchEvent(event);
                }
                float dx = event.getX() - this.touchDownX;
                float dy = event.getY() - this.touchDownY;
                // Start a region drag once the finger moved past the touch slop
                if (!this.dragging && dy * dy + dx * dx > slop * slop) {
                    // Squared distances are compared, which avoids a square root. With a slop of
                    // 16 px, a move of (10, 13) gives 269 > 256 and starts the drag.
                    this.dragging = true;
                    panel.setVisibility(8);
                    // Must be read before the record button is hidden on the next line, otherwise
                    // showMenu would never restore it.
                    this.wasHandleVisible = recordButton.getVisibility() == 0;
                    recordButton.setVisibility(8);
                    this.dragHintBar.setVisibility(8);
                    View top = this.extraPanelTop;
                    if (top != null) {
                        top.setVisibility(8);
                    }
                    View bottom = this.extraPanelBottom;
                    if (bottom != null) {
                        bottom.setVisibility(8);
                    }
                }
                if (this.dragging) {
                    // The finger position is clamped into the view, and the rectangle spans from
                    // the down point to it using min and max. Dragging in any direction therefore
                    // yields left <= right and top <= bottom.
                    float x = MathUtils.clamp(event.getX(), 0.0F, getWidth());
                    float y = MathUtils.clamp(event.getY(), 0.0F, getHeight());
                    float left = Math.min(this.touchDownX, x);
                    float top = Math.min(this.touchDownY, y);
                    float right = Math.max(this.touchDownX, x);
                    float bottom = Math.max(this.touchDownY, y);
                    this.selectionRect = new RectF(left, top, right, bottom);
                    invalidate();
                    return true;
                }
            } else if (this.dragging) {
                // On up, a selection is accepted only when both sides exceed the touch slop and
                // the gesture lasted at least 150 ms since the down. For example, a 200 x 10 px
                // box with a slop of 16 is rejected.
                RectF rect = this.selectionRect;
                long durationMs = event.getEventTime() - event.getDownTime();
                boolean accepted;
                if (rect != null) {
                    float width = rect.width();
                    float minSize = slop;
                    accepted = width > minSize && rect.height() > minSize && durationMs >= 150L;
                } else {
                    accepted = false;
                }
                logDragEvent(event, accepted ? "drag accepted" : "drag rejected");
                // Gesture state is cleared before showMenu or onRegionSelected runs; rect keeps
                // the local copy used below.
                this.dragging = false;
                this.touchTracking = false;
                this.selectionRect = null;
                float width = getWidth();
                float height = getHeight();
                // A rejected selection, or a view with no size that would divide by zero below,
                // brings the menu back instead of reporting a region.
                if (rect == null || !accepted || !(width > 0.0F) || !(height > 0.0F)) {
                    showMenu();
                    return true;
                }
                ClickAction2 regionSelected = this.onRegionSelected;
                if (regionSelected != null) {
                    // Edges are sent as fractions of the view. In a 1000 x 2000 view, a rectangle
                    // spanning 100..600 by 200..1000 becomes left 0.1, right 0.6, top 0.1 and
                    // bottom 0.5, the form onDraw multiplies back out.
                    regionSelected.invoke(new LiveRegion("", rect.top / height, rect.bottom / height, rect.left / width,
                            rect.right / width, null, 32));
                    return true;
                }
            } else {
                // Any up that did not drag is treated as a tap outside the menu: tracking ends and
                // onDismiss runs if it is set.
                this.touchTracking = false;
                Callback dismiss = this.onDismiss;
                if (dismiss != null) {
                    dismiss.invoke();
                }
            }
            return true;
        }
        // Touches on the menu or the record button go to those views
        int[] location = new int[2];
        // Both sides of the hit test use screen coordinates, getLocationOnScreen and getRawX/Y, so
        // the test holds wherever this view sits in the window.
        panel.getLocationOnScreen(location);
        float panelX = location[0];
        if (new RectF(panelX, location[1], panel.getWidth() + panelX, (float) location[1] + panel.getHeight())
                .contains(event.getRawX(), event.getRawY())) {
            return super.onTouchEvent(event);
        }
        if (recordButton.getVisibility() == 0) {
            recordButton.getLocationOnScreen(location);
            float buttonX = location[0];
            if (new RectF(buttonX, location[1], recordButton.getWidth() + buttonX, (float) location[1] + recordButton.getHeight())
                    .contains(event.getRawX(), event.getRawY())) {
                return super.onTouchEvent(event);
            }
        }
        // Tracking starts only here; the down position becomes the fixed corner of any later
        // selection.
        this.touchTracking = true;
        this.touchDownX = event.getX();
        this.touchDownY = event.getY();
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Updates the hint visibility and the capture icon together, since both depend on whether the
     * region is partial.
     */
    public final void setActiveRegion(LiveRegion region) {
        this.activeRegion = region;
        this.updateDragHintVisibility();
        this.updateCaptureButton();
    }

    /**
     * Both buttons are rebound because their emphasis is paired.
     */
    public final void setCaptureHighlighted(boolean highlighted) {
        this.captureHighlighted = highlighted;
        this.updateLiveButton();
        this.updateCaptureButton();
    }

    public final void setCloudAvailable(boolean available) {
        this.cloudAvailable = available;
        this.updateCloudIcon();
    }

    /**
     * Switches the exit button between the ic_mode_off_on icon with the turn-off description and
     * the exit icon with the hide description.
     */
    public final void setExitFlow(boolean isExitFlow) {
        this.exitFlow = isExitFlow;
        int iconRes = isExitFlow ? R.drawable.ic_mode_off_on : R.drawable.ic_exit_to_app;
        this.exitIcon.setImageResource(iconRes);
        String label = this.getContext()
                .getString(isExitFlow ? R.string.floating_icon_close_label_turn_off : R.string.floating_icon_close_label_hide);
        this.exitButton.setContentDescription(label);
    }

    public final void setHintModeLabel(String label) {
        this.hintModeLabel = label;
        this.updateLiveButton();
    }

    /**
     * Live mode changes both buttons: live becomes pause, and capture is toned down.
     */
    public final void setLiveMode(boolean mode) {
        this.liveMode = mode;
        this.updateLiveButton();
        this.updateCaptureButton();
    }

    public final void setOnCaptureRegion(Callback onCaptureRegion) {
        this.onCaptureRegion = onCaptureRegion;
    }

    public final void setOnClearRegion(Callback onClearRegion) {
        this.onClearRegion = onClearRegion;
    }

    public final void setOnCloseRequested(Callback onCloseRequested) {
        this.onCloseRequested = onCloseRequested;
    }

    public final void setOnDismiss(Callback onDismiss) {
        this.onDismiss = onDismiss;
    }

    public final void setOnHideIcon(Callback onHideIcon) {
        this.onHideIcon = onHideIcon;
    }

    public final void setOnHideTemporary(Callback onHideTemporary) {
        this.onHideTemporary = onHideTemporary;
    }

    public final void setOnRecordAudio(Callback onRecordAudio) {
        this.onRecordAudio = onRecordAudio;
    }

    public final void setOnRegionSelected(ClickAction2 onRegionSelected) {
        this.onRegionSelected = onRegionSelected;
    }

    public final void setOnToggleLive(Callback onToggleLive) {
        this.onToggleLive = onToggleLive;
    }

    public final void setOnTranslateOnce(Callback onTranslateOnce) {
        this.onTranslateOnce = onTranslateOnce;
    }

    /**
     * Rebuilds the quick-settings rows from scratch on each call, removing all existing views
     * first. Each row is inflated from one of two layouts depending on whether it has an icon, and
     * gets a click listener bound to the row.
     */
    public final void setPanelRows(List<OverlayLabel> rows) {
        this.panelRows = rows;
        LinearLayout container = this.panelRowsContainer;
        Context context = container.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(context);
        container.removeAllViews();
        Iterator<OverlayLabel> iterator = rows.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            OverlayLabel row = iterator.next();
            int nextIndex = index + 1;
            // Dividers go only between rows, as 1dp lines inset 12dp at the start. So n rows give
            // n - 1 dividers, and an empty list leaves the container empty.
            if (index > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ThemeAttrs.getThemeColor(context, R.attr.ptDivider));
                ViewGroup.MarginLayoutParams dividerParams = new LinearLayout.LayoutParams(-1, (int) (1.0F * density));
                dividerParams.setMarginStart((int) (12.0F * density));
                container.addView(divider, dividerParams);
            }
            View rowView;
            if (row.iconRes == null) {
                // Value row: shows the current value, no chevron
                rowView = inflater.inflate(R.layout.settings_row_value, container, false);
                TextView valueView = (TextView) rowView.findViewById(R.id.tvRowValue);
                valueView.setText(row.text);
                // The value TextView is stored on the row object, which gives later code a handle
                // to its text.
                row.view = valueView;
                rowView.findViewById(R.id.ivRowChevron).setVisibility(8);
            } else {
                // Rows with an icon use the link layout, with the icon tinted in the muted text
                // colour; its chevron stays as the layout defines it.
                rowView = inflater.inflate(R.layout.settings_row_link, container, false);
                ImageView iconView = (ImageView) rowView.findViewById(R.id.ivRowIcon);
                iconView.setImageResource(row.iconRes);
                iconView.setImageTintList(ColorStateList.valueOf(this.textMutedColor));
            }
            int horizontalPadding = (int) (12.0F * density);
            rowView.setPaddingRelative(horizontalPadding, rowView.getPaddingTop(), horizontalPadding, rowView.getPaddingBottom());
            TextView titleView = (TextView) rowView.findViewById(R.id.tvRowTitle);
            titleView.setText(row.title);
            titleView.setMaxLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // The row key is stored as a tag under quickSettingRow, and the row itself is handed
            // to the click listener.
            rowView.setTag(R.id.quickSettingRow, row.key);
            rowView.setOnClickListener(new ClickActionListener2(28, row));
            // Each row is full width and 52dp high; titles are limited to one line and cut with an
            // ellipsis.
            container.addView(rowView, new LinearLayout.LayoutParams(-1, (int) (52.0F * density)));
            index = nextIndex;
        }
    }

    /**
     * Only stores the flag. computeHintPlacement reads it; the record button's visibility is not
     * changed here.
     */
    public final void setShowRecordAudio(boolean showRecordAudio) {
        this.showRecordAudio = showRecordAudio;
    }

    public final void setSingleScreen(boolean singleScreen) {}

    /** Shows the offline warning while live translation runs degraded, hides it otherwise. */
    public final void setShowDegradedWarning(boolean show) {
        this.offlineWarning.setVisibility(show ? 0 : 8);
    }
}
