/*
 * Collects a title, an optional message and ordered buttons. show then builds a dimmed full-screen
 * overlay with a centred card and adds it directly to the WindowManager. Button clicks and taps on
 * the dimmed area are routed to a DialogWindow built from the same title, message and button list,
 * which receives the overlay as rootView once attached. All sizes are dp values multiplied by the
 * screen density.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.datepicker.l_2;
import com.lorvirix.R;

import java.util.ArrayList;

import common.DialogWindow;
import unnamed.Callback;

public final class OverlayDialog {
    public final Context context;
    public final WindowManager windowManager;

    /**
     * Title defaults to empty; a null message leaves the message view out entirely.
     */
    public String title = "";
    public String message;
    /**
     * Buttons are drawn top to bottom in the order they were added.
     */
    public final ArrayList<ButtonConfig> buttons = new ArrayList<>();

    public OverlayDialog(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
    }

    public static void addButton(OverlayDialog dialog, String label, int color, Callback onClick) {
        // Text colour -1 is opaque white, drawn over the given background colour.
        dialog.buttons.add(new ButtonConfig(label, color, -1, onClick));
    }

    public static void addCancelButton(OverlayDialog dialog) {
        // Colour 0 makes show give this button a transparent background, with grey text.
        dialog.buttons.add(new ButtonConfig("Cancel", 0, Color.parseColor("#AAAAAA"), new CallbackLambda(0, null)));
    }

    public final void show() {
        DialogWindow window = new DialogWindow(this.context, this.windowManager, this.title, this.message, this.buttons);
        float density = this.context.getResources().getDisplayMetrics().density;

        // Dimmed background
        FrameLayout overlay = new FrameLayout(this.context);
        overlay.setBackgroundColor(Color.argb(160, 0, 0, 0));
        // This listener covers taps on the dimmed area outside the card.
        overlay.setOnClickListener(new l_2(7, window));

        // Dialog card
        LinearLayout card = new LinearLayout(this.context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.parseColor("#F0222222"));
        cardBg.setCornerRadius(16 * density);
        card.setBackground(cardBg);
        int pad = (int) (24 * density);
        card.setPadding(pad, pad, pad, (int) (16 * density));
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        // The card needs its own click listener so taps on it are consumed there and never reach
        // the overlay listener underneath.
        card.setOnClickListener(new NoOpClickListener());

        // Logo icon
        int logoSize = (int) (56 * density);
        // The image is 1.5 times the frame and shifted by a negative offset so it stays centred
        // with its edges cropped. At density 2: frame 112 px, image 168 px, offset (112-168)/2 =
        // -28 px.
        int imgSize = (int) (logoSize * 1.5f);
        int offset = (logoSize - imgSize) / 2;
        FrameLayout logoFrame = new FrameLayout(this.context);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoSize, logoSize);
        logoParams.gravity = Gravity.CENTER_HORIZONTAL;
        logoParams.bottomMargin = (int) (16 * density);
        logoFrame.setLayoutParams(logoParams);
        // Clipping to the circular outline is what crops the oversized image.
        logoFrame.setClipToOutline(true);
        logoFrame.setOutlineProvider(new CircleOutlineProvider());
        ImageView logo = new ImageView(this.context);
        logo.setImageResource(R.mipmap.ic_launcher_img);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(imgSize, imgSize);
        innerParams.leftMargin = offset;
        innerParams.topMargin = offset;
        logo.setLayoutParams(innerParams);
        logoFrame.addView(logo);
        card.addView(logoFrame);

        // Title
        TextView titleView = new TextView(this.context);
        titleView.setText(this.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.bottomMargin = (int) (8 * density);
        titleView.setLayoutParams(titleParams);
        card.addView(titleView);

        // Message (optional)
        if (this.message != null) {
            TextView messageView = new TextView(this.context);
            messageView.setText(this.message);
            messageView.setTextColor(Color.parseColor("#AAAAAA"));
            messageView.setTextSize(13);
            messageView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            msgParams.gravity = Gravity.CENTER_HORIZONTAL;
            msgParams.bottomMargin = (int) (20 * density);
            messageView.setLayoutParams(msgParams);
            card.addView(messageView);
        }

        // Buttons
        int btnPadH = (int) (20 * density);
        int btnPadV = (int) (10 * density);
        int btnMarginV = (int) (8 * density);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                -1, LinearLayout.LayoutParams.WRAP_CONTENT);
        int btnIndex = 0;
        for (ButtonConfig btnConfig : this.buttons) {
            Button button = new Button(this.context);
            button.setText(btnConfig.label);
            button.setTextColor(btnConfig.textColor);
            button.setTextSize(14);
            button.setAllCaps(false);
            button.setPadding(btnPadH, btnPadV, btnPadH, btnPadV);
            // Each button gets its own copy of the full-width params so a margin set on one does
            // not affect the others.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(btnParams);
            // Every button except the last gets a bottom gap, so no extra space sits under the
            // final one.
            if (btnIndex < this.buttons.size() - 1) {
                lp.bottomMargin = btnMarginV;
            }
            button.setLayoutParams(lp);
            // A non-zero colour gives a rounded filled background; zero gives a flat transparent
            // button.
            if (btnConfig.color != 0) {
                GradientDrawable btnBg = new GradientDrawable();
                btnBg.setColor(btnConfig.color);
                btnBg.setCornerRadius(8 * density);
                button.setBackground(btnBg);
            } else {
                button.setBackgroundColor(Color.TRANSPARENT);
            }
            // Passes the tapped button's own config to the window.
            button.setOnClickListener(v -> window.onButton(btnConfig));
            card.addView(button);
            btnIndex++;
        }

        // Add card to overlay
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                (int) (280 * density),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card is 280 dp wide, as tall as its content, and centred in the overlay.
        cardParams.gravity = Gravity.CENTER;
        overlay.addView(card, cardParams);

        // Add to window
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams(
                -1,
                -1,
                2032,
                256,
                -3);
        // Width and height -1 make the overlay fill the screen; the remaining constructor
        // arguments are window type, flags and pixel format.
        this.windowManager.addView(overlay, wlp);

        // rootView is assigned only after addView, once the overlay is attached.
        window.rootView = overlay;
        // The card starts transparent at 90% scale and grows to full size over 150 ms with
        // deceleration.
        card.setAlpha(0.0f);
        card.setScaleX(0.9f);
        card.setScaleY(0.9f);
        card.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(150L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
