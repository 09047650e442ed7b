package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.lorvirix.R;

import unnamed.BaseLayoutActivity;
import unnamed.LanguageListBuilder;
import unnamed.MultiRoleHolder;
import unnamed.SourceHolder2;
import unnamed.TranslationModelInstaller;

public final class LanguageSetupActivity extends BaseLayoutActivity {

    public static SourceHolder2 sourceHolder;

    public final int layoutId = R.layout.activity_language_setup;
    public Toolbar toolbar;
    public LanguageListBuilder builder;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        String mode = getIntent().getStringExtra("mode");
        boolean target = "target".equals(mode);
        toolbar.setTitle(target ? R.string.lang_translate_to : R.string.lang_translate_from);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        MultiRoleHolder callbacks = new MultiRoleHolder(7, this);
        builder = new LanguageListBuilder(this, scope, new TranslationModelInstaller(this, scope, callbacks), callbacks);
        FrameLayout container = (FrameLayout) findViewById(R.id.languageSetupContainer);
        View page = target ? builder.createToPage(container) : builder.createFromPage(container);
        container.addView(page);
    }

    public final void handleDismiss() {
        finish();
    }
}
