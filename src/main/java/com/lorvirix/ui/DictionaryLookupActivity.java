/*
 * Dictionary search screen. The constructor only sets up holders for a SegmentationViewModel and
 * for the settings object. onContentReady then binds the views and builds a DefinitionsController
 * over the results container. It also fills the language-pair label, wires the search field and
 * clear button, and launches a coroutine. onResume and onDestroy pass on to that controller, so
 * they rely on onContentReady having run first.
 */
package com.lorvirix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lorvirix.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import unnamed.ActivityItemSource;
import unnamed.AnkiDeckApi;
import unnamed.BaseLayoutActivity;
import unnamed.Category2;
import unnamed.CategoryLookup;
import unnamed.CharUtil2;
import unnamed.Coroutines;
import unnamed.DefinitionsController;
import unnamed.DefinitionsControllers;
import unnamed.DictionaryLookupCallbacks;
import unnamed.DictionaryLookupContinuation2;
import unnamed.EditTextClickListener;
import unnamed.FilterFlag;
import unnamed.InstanceProvider;
import unnamed.LanguageNames;
import unnamed.LazyViewModelProvider;
import unnamed.SegmentationViewModel;
import unnamed.SearchTextWatcher;
import unnamed.fr5;

/**
 * Dictionary search screen: a search field, the language pair in use and
 * a list of results.
 */
public final class DictionaryLookupActivity extends BaseLayoutActivity {

    public static final int NONE = 0;

    /**
     * These view fields stay null until onContentReady assigns them.
     */
    public LinearLayout resultsContainer;
    public MaterialCardView resultsCard;
    public TextView countText;
    public View loadingView;
    public DefinitionsController resultList;
    public List pendingEntries;
    public final int layoutId;
    public final LazyViewModelProvider viewModel;
    public final FilterFlag settingsLazy;

    public DictionaryLookupActivity() {
        layoutId = R.layout.activity_dictionary_lookup;
        var owner = new ActivityItemSource(this, 0);
        // The view model class and three ActivityItemSource suppliers are stored here. The view
        // model is reached later through getValue on this holder, once the activity exists.
        viewModel = new LazyViewModelProvider(
                Reflection.getOrCreateKotlinClass(SegmentationViewModel.class),
                new ActivityItemSource(this, 1),
                owner,
                new ActivityItemSource(this, 2));
        var settingsProvider = new InstanceProvider(16, this);
        // The settings are read through this holder's getValue, as getSettings does.
        settingsLazy = new FilterFlag(settingsProvider);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        var layoutResults = findViewById(R.id.llResults);
        resultsContainer = (LinearLayout) layoutResults;
        var resultsCardView = findViewById(R.id.cardResults);
        resultsCard = (MaterialCardView) resultsCardView;
        var tvCount = findViewById(R.id.tvCount);
        countText = (TextView) tvCount;
        var pbLoading = findViewById(R.id.pbLoading);
        loadingView = pbLoading;

        // Must come after resultsContainer is assigned, because the container is passed in.
        // onResume and onDestroy then call into the controller stored here.
        resultList = DefinitionsControllers.create(this, resultsContainer, fr5.a(this),
                new DictionaryLookupCallbacks(this));

        // Language-pair label
        TextView tvLangPair = findViewById(R.id.tvLangPair);
        // A tag that CategoryLookup knows takes its name from Category2. Any other tag falls back
        // to the Java locale display name.
        Category2 source = CategoryLookup.fromTag(getSettings().sourceLangTag());
        String sourceName;
        if (source != null) {
            sourceName = Category2.displayName(source);
        } else {
            sourceName = Locale.forLanguageTag(getSettings().sourceLangTag())
                    .getDisplayLanguage(Locale.getDefault());
            // The guard is needed because getDisplayLanguage returns an empty string for an
            // unrecognised tag, and charAt(0) would then throw. Only the first letter is
            // title-cased: "de" shown in a French default locale gives "allemand", which becomes
            // "Allemand".
            if (sourceName.length() > 0) {
                sourceName = CharUtil2.titlecase(sourceName.charAt(0), Locale.getDefault())
                        + sourceName.substring(1);
            }
        }
        // The target name comes from LanguageNames, using the target tag, the target language and
        // a Locale built from that same tag.
        tvLangPair.setText(getString(R.string.dictionary_lang_pair,
                sourceName,
                LanguageNames.displayName(
                        getSettings().targetLangTag(),
                        getSettings().targetLanguage(),
                        Locale.forLanguageTag(getSettings().targetLangTag()))));

        // Search input
        EditText etSearch = findViewById(R.id.etSearch);
        ImageButton btnClear = findViewById(R.id.btnClear);
        // The watcher is given the clear button, and the clear button's listener is given the
        // field, so each can act on the other.
        etSearch.addTextChangedListener(new SearchTextWatcher(btnClear, this, 1));
        btnClear.setOnClickListener(new EditTextClickListener(etSearch, 1));

        // Launched last, so every view field and resultList are already assigned when the
        // coroutine body runs.
        Coroutines.launch(fr5.a(this), null, null, new DictionaryLookupContinuation2(this, null, 1), 3);
    }

    public final AnkiDeckApi getSettings() {
        // Each call goes back through the holder, so the code above calls getValue once per
        // settings read.
        return (AnkiDeckApi) settingsLazy.getValue();
    }

    @Override
    public final void onDestroy() {
        // The controller is destroyed before the activity's own teardown in super.onDestroy.
        resultList.destroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The controller resumes only after the activity itself has resumed.
        resultList.resume();
    }

}
