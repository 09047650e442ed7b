package com.lorvirix.processtext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.GroupTranslator;
import unnamed.PanelTranslation;
import unnamed.ProcessTextMapper;
import unnamed.ProcessTextSupplier;

/**
 * Opened from a text selection's "Translate" action ({@code ACTION_PROCESS_TEXT}): translates the
 * selected text ({@link Intent#EXTRA_PROCESS_TEXT}) with the app's translator and shows the
 * translation in a panel over the calling app. A tap on the panel closes it.
 */
public final class ProcessTextActivity extends Activity {
    public static final int FLAGS = 0;
    public final Lazy<GroupTranslator> translator = LazyKt.lazy(new ProcessTextSupplier(this, 0));
    public TextView panel;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence selected = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        if (selected == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        this.panel = new TextView(this);
        this.panel.setPadding(48, 48, 48, 48);
        this.panel.setText(selected);
        root.addView(this.panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        root.setOnClickListener(v -> finish());
        setContentView(root);
        String text = selected.toString();
        new Thread(() -> {
            PanelTranslation translation;
            try {
                translation = (PanelTranslation) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> new ProcessTextMapper(this, 0).invoke(text, continuation));
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(() -> show(translation));
        }, "ProcessText").start();
    }

    /** Shows the translation in the panel; with none, the activity closes. */
    public final void show(PanelTranslation translation) {
        if (isFinishing()) {
            return;
        }
        if (translation == null) {
            finish();
            return;
        }
        this.panel.setText(translation.text);
        this.panel.setVisibility(View.VISIBLE);
    }
}
