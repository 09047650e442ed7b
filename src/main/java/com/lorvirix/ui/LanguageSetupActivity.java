package com.lorvirix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.lorvirix.R;

import java.util.ArrayList;

import kotlin.Unit;
import unnamed.Category2;
import unnamed.Finishable;
import unnamed.LanguageRow;
import unnamed.SearchFolding;

import unnamed.BaseLayoutActivity;
import unnamed.LanguageListBuilder;
import unnamed.MultiRoleHolder;
import unnamed.SearchFolding;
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
        if ("pick_source".equals(mode)) {
            // A Yomitan dictionary's language: the picked tag goes back as picked_code, empty for any language.
            String current = getIntent().getStringExtra("pick_current");
            String title = getIntent().getStringExtra("pick_title");
            toolbar.setTitle(title);
            ArrayList rows = new ArrayList();
            rows.add(pickRow(getString(R.string.yomitan_source_language_any), "", current == null));
            for (Category2 language : Category2.values()) {
                rows.add(pickRow(Category2.displayName(language), language.tag, language.tag.equals(current)));
            }
            container.addView(builder.createPageView(container, new Finishable(title, rows, new ArrayList(), new ArrayList(), 9)));
            return;
        }
        View page = target ? builder.createToPage(container) : builder.createFromPage(container);
        container.addView(page);
    }

    private LanguageRow pickRow(String name, String code, boolean selected) {
        return new LanguageRow(SearchFolding.fold(name), SearchFolding.fold(name), selected, false, false, null, () -> {
            setResult(RESULT_OK, new Intent().putExtra("picked_code", code));
            finish();
            return Unit.INSTANCE;
        }, null);
    }

    public final void handleDismiss() {
        finish();
    }
}
