/*
 * Builds the source and target pages of a language picker. createFromPage and createToPage each
 * gather LanguageRow objects into a Finishable holding a header, a full list, a suggested list and
 * an empty pinned list. They hand it to createPageView, which inflates the page, wires the search
 * box and renders through populateSearchResults. That method picks which sections to show, and
 * addSection draws each one as a rounded group of rows with dividers, check marks and delete
 * buttons. The row factories decide per language whether a row is selected, removable or dimmed,
 * and which actions a tap or a delete runs.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.mlkit.nl.translate.TranslateLanguage;
import com.lorvirix.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.enums.EnumEntries;

public final class LanguageListBuilder {
   public final android.content.Context context;
   public final CoroutineScope scope;
   public final TranslationModelInstaller installer;
   public final SessionCallbacks callbacks;
   /**
    * The same object as callbacks, kept under a second field.
    */
   public final SessionCallbacks navigator;
   public final Handler mainHandler;
   public Job job;
   
   public LanguageListBuilder(android.content.Context context, CoroutineScope scope, TranslationModelInstaller installer, SessionCallbacks callbacks) {
      super();
      this.context = context;
      this.scope = scope;
      this.installer = installer;
      this.callbacks = callbacks;
      this.navigator = callbacks;
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Source page. Every Category2 entry, sorted with the UI locale's collator, forms the full
    * list. The entries also found in OcrModelManager.getAvailableLanguages form the suggested
    * list, in the same sorted order.
    */
   public final View createFromPage(ViewGroup container) {
      Locale uiLocale = Locale.getDefault();
      Collator collator = Collator.getInstance(uiLocale);
      EnumEntries entries = Category2.ENTRIES;
      Iterable sortedLanguages = x30.Y(entries, new CollatorComparator(collator, 1));
      Category2 currentFromLang = new LanguagePreferences(this.context).getSourceLanguage();
      // A stored source language that is no longer installed counts as none. No row is then
      // selected, and createDeviceCheckedRow excludes no row as a group match.
      if (!SuspendHelper.isSourceInstalled(this.context, currentFromLang)) currentFromLang = null;
      OcrModelManager manager = OcrModelManager.INSTANCE;
      Set testedLangs = x30.i0(OcrModelManager.getAvailableLanguages(this.context));
      List availableLanguages = new ArrayList();

      for (Object element : sortedLanguages) {
         Category2 language = (Category2)element;
         if (testedLangs.contains(language)) {
            availableLanguages.add(element);
         }
      }

      String header = this.context.getString(R.string.lang_translate_from);
      Iterable sortedAll = sortedLanguages;
      ArrayList allRows = new ArrayList(z30.l(sortedAll, 10));
      Iterator allIterator = sortedAll.iterator();

      while (allIterator.hasNext()) {
         Category2 language = (Category2)allIterator.next();
         LanguageRow row = createDeviceCheckedRow(currentFromLang, this, language);
         allRows.add(row);
      }

      Iterable allRows2 = allRows;
      // Each section gets its own LanguageRow objects: rows are built once for the full list and
      // again for the suggested list.
      ArrayList availRows = new ArrayList(z30.l(availableLanguages, 10));

      for (Object element : availableLanguages) {
         Category2 language = (Category2)element;
         LanguageRow row = createDeviceCheckedRow(currentFromLang, this, language);
         availRows.add(row);
      }

      Iterable iterable = availRows;
      List emptyList = lp0.a;
      // The pinned list is empty here, so an empty query shows only the suggested and full
      // sections.
      Finishable state = new Finishable(header, allRows2, iterable, emptyList, 9);
      return this.createPageView(container, state);
   }

   /**
    * Target page. The full list combines every ML Kit language code except "zh" with one row per
    * ChineseVariant entry, so Chinese appears as its variants rather than as a single code.
    */
   public final View createToPage(ViewGroup container) {
      Locale uiLocale = Locale.getDefault();
      Collator collator = Collator.getInstance(uiLocale);
      LanguagePreferences prefs = new LanguagePreferences(this.context);
      String currentToCode = prefs.getTargetCode();
      ChineseVariant currentToLang = prefs.getTargetLanguage();
      // isZh and zhInstalled are read once and shared by every Chinese variant row built below.
      boolean isZh = currentToCode.equals("zh");
      boolean zhInstalled = SuspendHelper.isModelDownloaded(this.context, "zh");
      Iterable allCodes = TranslateLanguage.getAllLanguages();
      ArrayList mlKitCodes = new ArrayList();

      for (Object element : allCodes) {
         String code = (String)element;
         if (!tb1.a(code, "zh")) {
            mlKitCodes.add(element);
         }
      }

      Iterable mlKitCodesIterable = mlKitCodes;
      ArrayList mlKitPairs = new ArrayList(z30.l(mlKitCodesIterable, 10));
      Iterator mlKitIterator = mlKitCodesIterable.iterator();

      while (mlKitIterator.hasNext()) {
         String code = (String)mlKitIterator.next();
         Locale defaultLocale = Locale.getDefault();
         String displayName = capitalizedDisplayName(code, defaultLocale);
         LanguageRow row = createLanguageCodeRow(this, currentToCode, code, displayName);
         // Each row is paired with its display name for the collator sort; after sorting, the
         // pairs are unwrapped back to rows.
         qf2 pair = new qf2(displayName, row);
         mlKitPairs.add(pair);
      }

      EnumEntries tagLanguages = ChineseVariant.ENTRIES;
      ArrayList tagPairs = new ArrayList(z30.l(tagLanguages, 10));
      Iterator tagIterator = tagLanguages.iterator();

      while (tagIterator.hasNext()) {
         ChineseVariant language = (ChineseVariant)tagIterator.next();
         String displayName = ChineseVariant.displayName(language);
         LanguageRow row = createLanguageTagRow(isZh, currentToLang, zhInstalled, this, language);
         qf2 pair = new qf2(displayName, row);
         tagPairs.add(pair);
      }

      // Plain codes and Chinese variants are merged before sorting, so the variants sit among the
      // other languages instead of at the end.
      List combinedToAll = x30.R(mlKitPairs, tagPairs);
      Iterable sortedGroup1 = x30.Y(combinedToAll, new CollatorComparator(collator, 2));
      String systemLangCode = Locale.getDefault().getLanguage();
      Iterable mlKitCodes2 = TranslateLanguage.getAllLanguages();
      ArrayList mlKitCodesWithoutZh = new ArrayList();

      for (Object element : mlKitCodes2) {
         String code = (String)element;
         if (!tb1.a(code, "zh")) {
            mlKitCodesWithoutZh.add(element);
         }
      }

      Iterable mlKitCodesWithoutZh2 = mlKitCodesWithoutZh;
      ArrayList availableCodes = new ArrayList();

      for (Object element : mlKitCodesWithoutZh2) {
         String code = (String)element;
         // Suggested codes are the system language plus any code whose model is already
         // downloaded. For example, with a French system and a German download, "fr" and "de" both
         // qualify, even if "fr" has no model.
         if (tb1.a(code, systemLangCode) || SuspendHelper.isModelDownloaded(this.context, code)) {
            availableCodes.add(element);
         }
      }

      Iterable availableCodesIterable = availableCodes;
      ArrayList group2Pairs = new ArrayList(z30.l(availableCodesIterable, 10));
      Iterator group2Iterator = availableCodesIterable.iterator();

      while (group2Iterator.hasNext()) {
         String code = (String)group2Iterator.next();
         Locale defaultLocale = Locale.getDefault();
         String displayName = capitalizedDisplayName(code, defaultLocale);
         LanguageRow row = createLanguageCodeRow(this, currentToCode, code, displayName);
         qf2 pair = new qf2(displayName, row);
         group2Pairs.add(pair);
      }

      List tagsToAppend;
      // At most one Chinese variant joins the suggestions, and only when the system language is
      // "zh" or the zh model is downloaded. When the target is already Chinese it is the chosen
      // variant; otherwise it is the variant matching the default locale. For example, system "fr"
      // with no zh model adds none.
      if (!tb1.a(systemLangCode, "zh") && !zhInstalled) {
         tagsToAppend = lp0.a;
      } else {
         ChineseVariant sysLangTag = isZh
            ? currentToLang
            : LanguageCompanion.fromLocale(Locale.getDefault());
         String displayName = ChineseVariant.displayName(sysLangTag);
         LanguageRow row = createLanguageTagRow(isZh, currentToLang, zhInstalled, this, sysLangTag);
         qf2 pair = new qf2(displayName, row);
         tagsToAppend = y30.e(pair);
      }

      List availableToAll = x30.R(group2Pairs, tagsToAppend);
      Iterable sortedGroup2 = x30.Y(availableToAll, new CollatorComparator(collator, 3));
      String toHeader = this.context.getString(R.string.lang_translate_to);
      Iterable sortedGroup1Rows = sortedGroup1;
      ArrayList sectionAllRows = new ArrayList(z30.l(sortedGroup1Rows, 10));

      for (Object element : sortedGroup1Rows) {
         // Only the row half of each sorted pair is kept.
         sectionAllRows.add((LanguageRow)((qf2)element).b);
      }

      ArrayList availRows = new ArrayList(z30.l(sortedGroup2, 10));

      for (Object element : sortedGroup2) {
         availRows.add((LanguageRow)((qf2)element).b);
      }

      List emptyList = lp0.a;
      Finishable state = new Finishable(toHeader, sectionAllRows, availRows, emptyList, 9);
      return this.createPageView(container, state);
   }

   /**
    * Rebuilds the page for a query, clearing the list first so each call starts from scratch. An
    * empty folded query shows the pinned section (without a header), then the suggested and full
    * sections; addSection skips any that are empty. Any other query searches only the full list,
    * so a language in both lists matches once.
    */
   public static final void populateSearchResults(LinearLayout languageList, TextView noResults, Finishable state, LanguageListBuilder languageListBuilder, String query) {
      ArrayList sectionAll = (ArrayList)state.all;
      ArrayList sectionSuggested = (ArrayList)state.suggested;
      List sectionPinned = (List)state.pinned;
      android.content.Context context = languageListBuilder.context;
      languageList.removeAllViews();
      // The query is folded the same way as row titles and endonyms, so matching and later
      // highlighting compare like text.
      String folded = wa3.Z((String)SearchFolding.fold(query).folded).toString();
      if (folded.length() == 0) {
         noResults.setVisibility(8);
         languageList.setVisibility(0);
         if (!sectionPinned.isEmpty()) {
            languageListBuilder.addSection(languageList, null, sectionPinned, null);
         }

         if (!sectionSuggested.isEmpty()) {
            languageListBuilder.addSection(languageList, context.getString(R.string.lang_section_suggested), sectionSuggested, null);
         }

         languageListBuilder.addSection(languageList, context.getString(R.string.lang_section_all), sectionAll, null);
      } else {
         ArrayList matchingRows = new ArrayList();
         Iterator iterator = sectionAll.iterator();

         while (iterator.hasNext()) {
            LanguageRow row = (LanguageRow)iterator.next();
            // A row matches when the folded query is found in either its folded title or its
            // folded endonym.
            if (wa3.r((String)row.title.folded, folded, false)
               || wa3.r((String)row.endonym.folded, folded, false)) {
               matchingRows.add(row);
            }
         }

         // With no matches the list is hidden and the no-results view shown; visibility 8 is GONE
         // and 0 is VISIBLE.
         if (matchingRows.isEmpty()) {
            languageList.setVisibility(8);
            noResults.setVisibility(0);
         } else {
            noResults.setVisibility(8);
            languageList.setVisibility(0);
            // The header comes from the plural resource using the match count, for example three
            // matches select the plural form for 3 and pass 3 as its argument.
            String matchHeader = context.getResources().getQuantityString(
               R.plurals.lang_search_match_count,
               matchingRows.size(),
               matchingRows.size()
            );
            // The folded query is passed on so each row can highlight its matched part.
            languageListBuilder.addSection(languageList, matchHeader, matchingRows, folded);
         }
      }
   }

   /**
    * Inflates one picker page without attaching it to container and returns it for the caller to
    * add. The header goes to callbacks.showHint on every call.
    */
   public final View createPageView(ViewGroup container, Finishable state) {
      String header = (String)state.title;
      this.callbacks.showHint(header);
      android.view.View pageView = LayoutInflater.from(this.context)
         .inflate(R.layout.page_language_list, container, false);
      LinearLayout languageList = pageView.findViewById(R.id.languageListRoot);
      TextView noResults = pageView.findViewById(R.id.tvNoResults);
      EditText searchInput = pageView.findViewById(R.id.etSearch);
      ImageView clearBtn = pageView.findViewById(R.id.ivSearchClear);
      ImageView searchIcon = pageView.findViewById(R.id.ivSearchIcon);
      android.view.View underline = pageView.findViewById(R.id.searchUnderline);
      clearBtn.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptTextMuted)));
      searchIcon.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptTextMuted)));
      // The filter object carries the same inputs populateSearchResults takes: the list, the
      // no-results view, the page state and this builder.
      OverlayContinuation filterLanguages = new OverlayContinuation(
         languageList,
         noResults,
         state,
         this,
         2
      );
      Handler searchHandler = new Handler(Looper.getMainLooper());
      BoxedValue searchRunnable = new BoxedValue(0);
      // The watcher gets the clear button, a BoxedValue starting at 0, a main-looper handler and
      // the filter. The handler and box are created per page, so pages do not share them.
      ClearButtonWatcher textWatcher = new ClearButtonWatcher(
         clearBtn,
         searchRunnable,
         searchHandler,
         filterLanguages
      );
      searchInput.addTextChangedListener(textWatcher);
      clearBtn.setOnClickListener(new ClearTextListener(searchInput, 2));
      searchInput.setOnEditorActionListener(new SearchEditorListener(this, searchInput));
      searchInput.setOnFocusChangeListener(new SearchFocusListener(this, underline, searchInput, searchIcon));
      // First render uses an empty query, so the page opens on its unfiltered sections.
      populateSearchResults(languageList, noResults, state, this, "");
      return pageView;
   }

   /**
    * Appends one group of rows to languageList. An empty list adds nothing, not even the header; a
    * null title adds the rows without a header.
    */
   public final void addSection(LinearLayout languageList, String sectionTitle, List items, String highlightQuery) {
      if (!items.isEmpty()) {
         android.content.Context context = this.context;
         LayoutInflater inflater = LayoutInflater.from(context);
         if (sectionTitle != null) {
            android.view.View header = inflater.inflate(R.layout.settings_group_header, languageList, false);
            TextView tvTitle = header.findViewById(R.id.tvGroupTitle);
            tvTitle.setText(sectionTitle);
            languageList.addView(header);
         }

         RoundedGroupLayout group = new RoundedGroupLayout(context);
         float radiusPx = group.getRadiusPx();
         int lastIndex = items.size() - 1;
         Iterator iterator = items.iterator();
         int index = 0;

         while (iterator.hasNext()) {
            Object item = iterator.next();
            int currentIndex = index + 1;
            // The counter only goes negative on int overflow, and that case ends in the throw.
            if (index < 0) {
               y30.k();
               throw null;
            }

            LanguageRow row = (LanguageRow)item;
            // Dividers go before every row except the first, so n rows get n - 1 dividers.
            if (index > 0) {
               android.view.View divider = LayoutInflater.from(context).inflate(
                  R.layout.settings_row_divider,
                  group,
                  false
               );
               group.addView(divider);
            }

            // Only the first and last rows get rounded corners
            float topRadius = index == 0 ? radiusPx : 0.0F;
            // In a single-row section index 0 equals lastIndex, so that row gets both radii.
            float bottomRadius = index == lastIndex ? radiusPx : 0.0F;
            android.view.View rowView = LayoutInflater.from(context)
               .inflate(R.layout.language_list_row, group, false);
            TextView tvTitle = rowView.findViewById(R.id.tvRowTitle);
            ContextProvider title = row.title;
            boolean selected = row.selected;
            ContextProvider endonym = row.endonym;
            tvTitle.setText(highlightMatch(title, highlightQuery));
            TextView tvEndonym = rowView.findViewById(R.id.tvRowEndonym);
            String note = row.note;
            // The note line takes priority. Otherwise the endonym shows only when it is not blank
            // and not the same text as the title, so a row whose title and endonym match shows a
            // single line.
            if (note != null) {
               tvEndonym.setVisibility(0);
               tvEndonym.setText(note);
            } else if (!wa3.C((String)endonym.original)
               && !StringSearch.sameText((String)endonym.original, (String)row.title.original)
            ) {
               tvEndonym.setVisibility(0);
               tvEndonym.setText(highlightMatch(endonym, highlightQuery));
            } else {
               tvEndonym.setVisibility(8);
            }

            // Dimmed rows are drawn at half opacity but still get the click listener below.
            float alpha = row.dimmed ? 0.5F : 1.0F;
            rowView.setAlpha(alpha);
            rowView.setOnClickListener(new RowClickAction(this, rowView, row, 8));
            FrameLayout deleteContainer = rowView.findViewById(R.id.btnDelete);
            ImageView deleteIcon = rowView.findViewById(R.id.ivDeleteIcon);
            deleteIcon.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted)));
            // A selected row shows an accent check mark in the delete slot, and the slot stops
            // taking clicks. A removable row that is not selected gets the delete listener. Other
            // rows keep the slot's visibility from the layout.
            if (selected) {
               deleteContainer.setVisibility(0);
               deleteIcon.setImageResource(R.drawable.ic_check);
               deleteIcon.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent)));
               deleteContainer.setClickable(false);
               deleteContainer.setFocusable(false);
               deleteContainer.setForeground(null);
            } else if (row.removable) {
               deleteContainer.setVisibility(0);
               deleteContainer.setOnClickListener(new ClickActionListener2(18, row));
            }

            if (selected) {
               // The selected background blends accent with the card colour at 0.1 for the fill,
               // and with the divider-over-card colour for a 1 dp stroke; for example, density 2.0
               // gives a 2 px stroke.
               float density = context.getResources().getDisplayMetrics().density;
               int accent = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
               int card = ThemeUtilsKt.getThemeColor(context, R.attr.ptCard);
               int divider = ThemeUtilsKt.getThemeColor(context, R.attr.ptDivider);
               int dividerOnCard = ThemeUtilsKt.compositeColorOverAlpha(divider, card);
               int fill = ThemeUtilsKt.blendColors(0.1F, accent, card);
               int stroke = ThemeUtilsKt.blendColors(0.1F, accent, dividerOnCard);
               GradientDrawable bg = new GradientDrawable();
               bg.setColor(fill);
               bg.setStroke((int)(1.0F * density), stroke);
               // Radii follow GradientDrawable's order of top-left, top-right, bottom-right,
               // bottom-left, each as an x,y pair. The first four values therefore round the top
               // and the last four the bottom, matching the group's outer corners.
               bg.setCornerRadii(new float[]{
                  topRadius, topRadius, topRadius, topRadius,
                  bottomRadius, bottomRadius, bottomRadius, bottomRadius
               });
               rowView.setBackground(bg);
            }

            group.addView(rowView);
            index = currentIndex;
         }

         languageList.addView(group);
      }
   }

   /**
    * Returns the original text, with the first occurrence of the query shown bold in the accent
    * colour. A null or empty query, or no match, returns the plain original. query must already be
    * folded, as populateSearchResults passes it.
    */
   public final CharSequence highlightMatch(ContextProvider stripped, String query) {
      String string = (String)stripped.original;
      if (query != null && query.length() != 0) {
         String folded = (String)stripped.folded;
         int idx = wa3.A(folded, query, 0, false, 6);
         if (idx < 0) return string;

         // Map the match in the folded text back to positions in the original text
         int[] offsets = (int[])stripped.offsets;
         // offsets maps each folded index to an original index. The end is the original position
         // of the last matched character plus its UTF-16 length, so a surrogate pair is covered
         // whole. For example, if "Español" folds to "espanol", query "pan" matches at 2,
         // offsets[4] is 4 for ñ, and the span covers 2 to 5, "pañ".
         int start = offsets[idx];
         int end = offsets[idx + query.length() - 1] + Character.charCount(string.codePointAt(offsets[idx + query.length() - 1]));

         SpannableString spannable = new SpannableString(string);
         spannable.setSpan(
            new ForegroundColorSpan(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccent)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         );
         spannable.setSpan(
            new StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         );
         return spannable;
      } else {
         return string;
      }
   }

   /**
    * Reads the source translation code and the current target code before anything starts, then
    * asks the installer for the source and new target pair. The ActionTask3 completion receives
    * the new code, the variant and the target code as it was before this selection.
    */
   public final void saveLanguageSelection(String targetLangCode, ChineseVariant targetLangSetting) {
      String sourceCode = LanguageProfiles.getProfile(new LanguagePreferences(this.context).getSourceLanguage()).translationCode;
      String currentTargetCode = new LanguagePreferences(this.context).getTargetCode();
      ActionTask3 onComplete = new ActionTask3(this, targetLangCode, targetLangSetting, currentTargetCode, 1);
      this.installer.installLanguage(sourceCode, targetLangCode, onComplete::invoke);
   }

   /**
    * Shows a dialog through callbacks.showDialog. Its Delete button is danger-coloured and runs
    * onSuccess through a ConditionalTask; the negative button is given no label or action here.
    */
   public final void showDeleteConfirmation(String languageName, String langCode, Supplier onSuccess) {
      OverlayAlertBuilder builder = new OverlayAlertBuilder(this.context);
      builder.message = languageName;
      builder.title = langCode;
      int dangerColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptDanger);
      int accentOnColor = ThemeUtilsKt.getThemeColor(this.context, R.attr.ptAccentOn);
      OverlayAlertBuilder.setPositiveButton(builder, "Delete", dangerColor, accentOnColor, null, new ConditionalTask(3, onSuccess), 8);
      OverlayAlertBuilder.setNegativeButton(builder, null, null, 3);
      this.callbacks.showDialog(builder);
   }

   /** The delete confirmation in the form the language rows ask for it (DispatchTask3). */
   public final void confirmDelete(String title, String message, Callback onConfirm) {
      showDeleteConfirmation(title, message, onConfirm::invoke);
   }

   /**
    * Names the language in uiLocale and uppercases its first character using that locale; for
    * example "de" in a French UI gives "allemand", then "Allemand". An empty name is returned
    * unchanged, since charAt(0) would fail on it.
    */
   public static final String capitalizedDisplayName(String languageCode, Locale uiLocale) {
      String displayLang = Locale.forLanguageTag(languageCode).getDisplayLanguage(uiLocale);
      if (displayLang.length() > 0) {
         displayLang = f45.e(displayLang.charAt(0), uiLocale) + displayLang.substring(1);
      }
      return displayLang;
   }

   /**
    * Row for SourceLanguageSheet: selected only for the current language, with both boolean flags
    * false and no note.
    */
   public static final LanguageRow createSourceRow(Category2 currentLang, SourceLanguageSheet sheet, Category2 lang) {
      return new LanguageRow(
         SearchFolding.fold(Category2.displayName(lang)),
         SearchFolding.fold(lang.displayNameIn(lang.nativeLocale())),
         lang == currentLang,
         false,
         false,
         null,
         new DispatchTask3(22, sheet, lang),
         new EmptyAction(4)
      );
   }

   public static final LanguageRow createDeviceCheckedRow(Category2 currentLang, LanguageListBuilder languageListBuilder, Category2 lang) {
      // With no current language nothing is selected and no row counts as a group match.
      boolean selected = currentLang != null && lang == currentLang;
      // Languages in the same group as the current one, the current one included, get false for
      // the fourth flag even when installed and ready.
      boolean groupMatch = currentLang != null && lang.group() == currentLang.group();
      OcrModelManager manager = OcrModelManager.INSTANCE;
      android.content.Context context = languageListBuilder.context;
      boolean available = SuspendHelper.isSourceInstalled(context, lang)
         && OcrModelManager.isLanguageReady(context, lang);
      // A row requires 64-bit when its profile has no bundled model and no compatible pack exists.
      // Such a row is never shown selected, carries the 64-bit note and gets true for the fifth
      // flag.
      boolean requires64Bit = LanguageProfiles.getProfile(lang).bundledModel == null
         && OcrModelManager.compatiblePacks(context, lang).isEmpty();
      return new LanguageRow(
         SearchFolding.fold(Category2.displayName(lang)),
         SearchFolding.fold(lang.displayNameIn(lang.nativeLocale())),
         selected && !requires64Bit,
         available && !groupMatch,
         requires64Bit,
         requires64Bit ? context.getString(R.string.lang_setup_requires_64bit) : null,
         new LanguageSetupTask(requires64Bit, languageListBuilder, lang),
         new DispatchTask3(24, languageListBuilder, lang)
      );
   }

   /**
    * A Chinese variant row is selected only when the target is Chinese and is that variant. It is
    * removable only when the zh model is downloaded and Chinese is not the current target, so the
    * model in use is never offered for deletion.
    */
   public static final LanguageRow createLanguageTagRow(boolean currentIsZh, ChineseVariant currentToLang, boolean zhAvailable, LanguageListBuilder languageListBuilder, ChineseVariant lang) {
      ContextProvider title = SearchFolding.fold(ChineseVariant.displayName(lang));
      String tagString = lang.tag;
      Locale tagLocale = Locale.forLanguageTag(tagString);
      // The endonym is the variant's name in its own tag locale.
      ContextProvider endonym = SearchFolding.fold(LocaleNames.localeDisplayName2(tagString, tagLocale));
      boolean selected = currentIsZh && lang == currentToLang;
      boolean removable = zhAvailable && !currentIsZh;
      DispatchTask3 selectAction = new DispatchTask3(23, languageListBuilder, lang);
      LanguageAction deleteAction = new LanguageAction(languageListBuilder, 1);
      return new LanguageRow(title, endonym, selected, removable, false, null, selectAction, deleteAction);
   }

   public static final LanguageRow createLanguageCodeRow(LanguageListBuilder languageListBuilder, String currentCode, String code, String displayName) {
      android.content.Context context = languageListBuilder.context;
      // "en" is never counted as available, so English never gets a delete button; any other code
      // needs a downloaded model.
      boolean available = !code.equals("en") && SuspendHelper.isModelDownloaded(context, code);
      boolean selected = code.equals(currentCode);
      ContextProvider title = SearchFolding.fold(displayName);
      Locale codeLocale = Locale.forLanguageTag(code);
      ContextProvider endonym = SearchFolding.fold(capitalizedDisplayName(code, codeLocale));
      // The current target cannot be removed, even when its model is downloaded.
      boolean removable = available && !selected;
      TargetCodeAction onSelect = new TargetCodeAction(languageListBuilder, code, 1);
      TaskRunnable5 onDelete = new TaskRunnable5(languageListBuilder, code, displayName, 9);
      return new LanguageRow(title, endonym, selected, removable, false, null, onSelect, onDelete);
   }
}
