package com.lorvirix.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.lang.ref.WeakReference;

import unnamed.ActivityFinisher;
import unnamed.HostActivity;
import unnamed.LanguageCompanion;
import unnamed.WordAnkiReviewSheet;

/**
 * Shows the word handed on by AnkiPermissionActivity as it will go to Anki, in the review sheet;
 * the screen closes with the sheet.
 */
public final class WordAnkiReviewActivity extends HostActivity {

    public static final ActivityFinisher Companion = new ActivityFinisher();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Companion.activityRef = new WeakReference(this);
        Fragment sheet = getSupportFragmentManager().findFragmentByTag("WordAnkiReviewSheet");
        if (sheet == null) {
            WordAnkiReviewSheet reviewSheet = WordAnkiReviewSheet.newInstance(
                    getIntent().getStringExtra("extra_word"),
                    getIntent().getStringExtra("extra_reading"),
                    getIntent().getStringExtra("extra_pos"),
                    getIntent().getStringExtra("extra_definition"),
                    getIntent().getStringExtra("extra_screenshot_path"),
                    getIntent().getIntExtra("extra_freq_score", 0),
                    getIntent().getStringExtra("extra_sentence_original"),
                    LanguageCompanion.fromCode(getIntent().getStringExtra("extra_source_lang")),
                    null);
            reviewSheet.show(getSupportFragmentManager(), "WordAnkiReviewSheet");
            sheet = reviewSheet;
        }
        sheet.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations()) {
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        Companion.release(this);
        super.onDestroy();
    }
}
