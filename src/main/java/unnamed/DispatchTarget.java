package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirix.R;

/**
 * Progress dialog drawn as a view over the host's window: a scrim with a card holding the title,
 * the message, a progress bar and a cancel button. Cancelling, a back press or the host going
 * away hands the reason to the handler once.
 */
public class DispatchTarget implements ProgressReporter {
    public final Context context;
    public final String title;
    public final String message;
    public final String cancelText;
    public final Transformer handler;
    public FrameLayout root;
    public TextView messageView;
    public ProgressBar progressBar;
    public Button button;
    public ValueProducer onClose;
    public ValueProducer removeTask;
    public Disposable disposable;
    public boolean released;
    public boolean dismissable;

    public DispatchTarget(Context context, String title, String message, String cancelText, Transformer handler) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.handler = handler;
    }

    public final FrameLayout getRoot() {
        FrameLayout frameLayout = this.root;
        if (frameLayout != null) {
            return frameLayout;
        }
        Context ctx = this.context;
        float density = ctx.getResources().getDisplayMetrics().density;
        int pad = (int) (20.0f * density);
        frameLayout = new FrameLayout(ctx);
        frameLayout.setBackgroundColor(0x99000000);
        frameLayout.setClickable(true);
        LinearLayout card = new LinearLayout(ctx);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ThemeUtilsKt.getThemeColor(ctx, R.attr.ptCard));
        background.setCornerRadius(16.0f * density);
        card.setBackground(background);
        TextView titleView = new TextView(ctx);
        titleView.setText(this.title);
        titleView.setTextSize(18.0f);
        titleView.setTextColor(ThemeUtilsKt.getThemeColor(ctx, R.attr.ptText));
        card.addView(titleView);
        TextView messageView = new TextView(ctx);
        messageView.setText(this.message);
        messageView.setTextColor(ThemeUtilsKt.getThemeColor(ctx, R.attr.ptTextMuted));
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        card.addView(messageView);
        ProgressBar progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        card.addView(progressBar, new LinearLayout.LayoutParams(-1, -2));
        Button button = new Button(ctx);
        button.setText(this.cancelText);
        button.setOnClickListener(v -> dispatch(DismissReason.USER));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.gravity = Gravity.END;
        card.addView(button, buttonParams);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        cardParams.leftMargin = pad;
        cardParams.rightMargin = pad;
        frameLayout.addView(card, cardParams);
        this.root = frameLayout;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.button = button;
        return frameLayout;
    }

    public final FrameLayout getOverlayLayout() {
        return getRoot();
    }

    public final void setMessage(String text) {
        getRoot();
        this.messageView.setText(text);
    }

    /** The message line, as the model installer sets it. */
    public final void onRejected(String text) {
        setMessage(text);
    }

    public final void setProgress(int percent) {
        getRoot();
        this.progressBar.setIndeterminate(false);
        this.progressBar.setProgress(percent);
    }

    public final void setProgress(Integer percent) {
        if (percent == null) {
            setIndeterminate(true);
        } else {
            setProgress(percent.intValue());
        }
    }

    public final void setIndeterminate(boolean indeterminate) {
        getRoot();
        this.progressBar.setIndeterminate(indeterminate);
    }

    public final void setVisible(boolean visible) {
        getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void resetUi() {
        setMessage(this.message);
        setProgress(0);
        this.button.setVisibility(View.VISIBLE);
    }

    /** Closes the dialog without telling the handler. */
    public final void dismiss() {
        if (this.released) {
            return;
        }
        this.released = true;
        ValueProducer close = this.onClose;
        if (close != null) {
            close.invoke();
        }
        ValueProducer remove = this.removeTask;
        if (remove != null) {
            remove.invoke();
        }
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** Closes the dialog and hands the reason to the handler, once. */
    public final void dispatch(Object reason) {
        if (this.released) {
            return;
        }
        dismiss();
        this.handler.transform(reason);
    }

    public final void dismiss(Object reason) {
        dispatch(reason);
    }
}
