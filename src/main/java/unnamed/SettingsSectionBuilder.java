/*
 * Serves two separate roles that share the same untyped fields. With no arguments, it holds corner
 * treatments, corner sizes and edge treatments for buildState to turn into a Material shape. With
 * a context, scope, repository and callback, it renders the audio-source settings: one header and
 * one card of rows per usable source, filled by coroutines it launches, with the current selection
 * marked. Which casts are valid depends on the constructor used, so the methods of one role fail
 * on an object built for the other.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lorvirix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionBuilder {

    public Object context;
    public Object scope;
    public Object listener;
    public Object request;
    public Object choices;
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomLeftCorner;
    public Object bottomRightCorner;
    public Object groupContainers;
    public Object gameAudioSwitch;
    public Object job;

    /**
     * Shape role: four rounded corner treatments, all corner sizes zero, and plain edges;
     * setCornerSize changes the sizes before buildState.
     */
    public SettingsSectionBuilder() {
        this.context = new RoundedCornerTreatment();
        this.scope = new RoundedCornerTreatment();
        this.listener = new RoundedCornerTreatment();
        this.request = new RoundedCornerTreatment();
        this.topLeftCorner = new AbsoluteCornerSize(0.0f);
        this.topRightCorner = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCorner = new AbsoluteCornerSize(0.0f);
        this.bottomRightCorner = new AbsoluteCornerSize(0.0f);
        this.choices = new EdgeTreatment();
        this.groupContainers = new EdgeTreatment();
        this.gameAudioSwitch = new EdgeTreatment();
        this.job = new EdgeTreatment();
    }

    /**
     * Leaves every field null.
     */
    public SettingsSectionBuilder(int i) {
    }

    /**
     * Audio role: the fields hold the context, scope, callback, request and current selection
     * (source id, choice id, label, attribution); choices maps a source id to its candidate list,
     * and groupContainers maps a source id to its row layout.
     */
    public SettingsSectionBuilder(Context context, CoroutineScope scope, Repository2 repository2, Function2 callback) {
        Category2 pair = repository2.languages;
        this.context = (Object) context;
        this.scope = (Object) scope;
        this.listener = (Object) callback;
        // A word request passes the word only when it is non-null and not blank, so a word of "  "
        // becomes null, and it carries no sentence context; a sentence request passes no word but
        // passes the sentence context.
        this.request = repository2.isWord ? new ModelRequest(repository2.text, repository2.word != null ? StringUtils.isBlank(repository2.word) ? null : repository2.word : null, pair, SpeechUnit.WORD, null) : new ModelRequest(repository2.text, null, pair, SpeechUnit.SENTENCE, repository2.sentenceContext);
        this.topLeftCorner = (Object) repository2.selectedSourceId;
        this.topRightCorner = (Object) repository2.selectedChoiceId;
        this.bottomLeftCorner = (Object) repository2.selectedLabel;
        this.bottomRightCorner = (Object) repository2.attribution;
        this.choices = (Object) new HashMap();
        this.groupContainers = (Object) new HashMap();
    }

    /**
     * Cancels the previous job first, so only one of these coroutines runs at a time; it also
     * prepares the main scope and stops any speech before launching.
     */
    public void bindState(Transformer transformer) {
        Job previous = (Job) this.job;
        if (previous != null) {
            previous.cancel(null);
        }
        CoroutineScope contextScope = MainScope.SCOPE;
        MainScope.prepare();
        SpeechEngineHelper speechEngine = SpeechEngineHelper.INSTANCE;
        SpeechEngineHelper.stopSpeech();
        // The stored job is the one the next call cancels.
        this.job = CoroutineBuilders.launch((CoroutineScope) this.scope, null, null, new SuspendCoroutineBody(transformer, this, (ContinuationImpl) null, 3), 3);
    }

    /** bindState under the name the audio-source load calls. */
    public void request(Transformer task) {
        bindState(task);
    }

    /**
     * Valid only for an object built with the no-arg constructor, because the casts fail on the
     * Context, scope and other values of the audio role.
     */
    public ShapeAppearanceModel buildState() {
        ShapeAppearanceModel.Builder model = ShapeAppearanceModel.builder();
        model.setTopLeftCorner((CornerTreatment) context);
        model.setTopRightCorner((CornerTreatment) scope);
        model.setBottomLeftCorner((CornerTreatment) listener);
        model.setBottomRightCorner((CornerTreatment) request);
        model.setTopLeftCornerSize((CornerSize) topLeftCorner);
        model.setTopRightCornerSize((CornerSize) topRightCorner);
        model.setBottomLeftCornerSize((CornerSize) bottomLeftCorner);
        model.setBottomRightCornerSize((CornerSize) bottomRightCorner);
        model.setTopEdge((EdgeTreatment) choices);
        model.setRightEdge((EdgeTreatment) groupContainers);
        model.setBottomEdge((EdgeTreatment) gameAudioSwitch);
        model.setLeftEdge((EdgeTreatment) job);
        return model.build();
    }

    public void renderGroups(final LinearLayout container) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        Context context = (Context) this.context;
        LayoutInflater from = LayoutInflater.from(context);
        // Stroke width is 1dp in pixels, truncated but never below 1: a density of 0.75 gives 0,
        // which becomes 1, and a density of 2.625 gives 2.
        int i = (int) (1.0f * context.getResources().getDisplayMetrics().density);
        int strokeWidth = i < 1 ? 1 : i;
        Iterable sources = ModelSourceProvider.SOURCES;
        ArrayList matching = new ArrayList<>();
        // Keeps only the sources that both support this request and are supported on this device,
        // in SOURCES order.
        for (Object source : sources) {
            AudioSource candidate = (AudioSource) source;
            if (candidate.supports((ModelRequest) request) && candidate.isSupported(context)) {
                matching.add(source);
            }
        }
        for (Object source : matching) {
            AudioSource group = (AudioSource) source;
            View inflate = from.inflate(R.layout.settings_group_header, container, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tvGroupTitle);
            textView.setText(group.displayName(context));
            CoroutineBuilders.launch(scope, null, null, new BitmapContinuation2(group, this, textView, null, 6), 3);
            container.addView(inflate);
            // Only the "tts" group gets a speed-slider row between its header and its card.
            if (Context2.areEqual(group.getId(), "tts")) {
                View ttsRow = from.inflate(R.layout.section_tts_speed, container, false);
                float[] speedSteps = SpeedSliderBinder.SPEED_STEPS;
                SpeedSliderBinder.bind(ttsRow, new AnkiDeckApi(context), new IndexedCallback(9, this));
                container.addView(ttsRow);
            }
            LinearLayout groupRows = StringUtils2.createLinearLayout(context, 1);
            groupRows.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            MaterialCardView cardView = new MaterialCardView(context);
            cardView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            cardView.setCardBackgroundColor(ThemeUtilsKt.resolveColor(context, R.attr.ptCard));
            cardView.setRadius(context.getResources().getDimension(R.dimen.pt_radius));
            cardView.setCardElevation(0.0f);
            cardView.setStrokeColor(ThemeUtilsKt.resolveColor(context, R.attr.ptDivider));
            cardView.setStrokeWidth(strokeWidth);
            cardView.addView(groupRows);
            container.addView(cardView);
            ((HashMap) groupContainers).put(group.getId(), (Object) groupRows);
            // For "game_audio", when the API object built from the context reports it is not
            // enabled, no candidates load; instead a single switch row with a hint appears, and
            // its switch is stored in gameAudioSwitch, starts unchecked, and is also handed to the
            // row's click listener.
            if (Context2.areEqual(group.getId(), "game_audio") && !new AnkiDeckApi(context).isEnabled()) {
                groupRows.removeAllViews();
                View gameRow = LayoutInflater.from(context).inflate(R.layout.settings_row_switch, groupRows, false);
                ((TextView) gameRow.findViewById(R.id.tvRowTitle)).setText(context.getString(R.string.anki_game_audio_row_title));
                TextView subtitle = (TextView) gameRow.findViewById(R.id.tvRowSubtitle);
                subtitle.setText(context.getString(R.string.audio_source_game_enable_hint));
                subtitle.setVisibility(0);
                MaterialSwitch sw = (MaterialSwitch) gameRow.findViewById(R.id.switchRowToggle);
                gameAudioSwitch = sw;
                sw.setChecked(false);
                sw.setOnCheckedChangeListener(new GameAudioSwitchListener(1, this));
                gameRow.setOnClickListener(new ToggleClickListener(sw, 2));
                groupRows.addView(gameRow);
            } else {
                // Every other group first shows a loading row, which addMessageRow replaces later,
                // and then starts a coroutine for this source.
                String loading = context.getString(R.string.audio_loading);
                addMessageRow(groupRows, loading);
                CoroutineBuilders.launch(scope, null, null, new BitmapContinuation3(this, group, null, 4), 3);
            }
        }
    }

    /**
     * Rebuilds the container from the candidates stored for this source; a missing entry and an
     * empty list both show the "no results" row.
     */
    public void renderChoices(AudioSource product, LinearLayout container) {
        String s;
        Context context = (Context) this.context;
        container.removeAllViews();
        List list = (List) ((HashMap) choices).get(product.getId());
        if (list == null) {
            list = EmptyList2.INSTANCE;
        }
        if (list.isEmpty()) {
            String string = context.getString(R.string.audio_no_results);
            addMessageRow(container, string);
            return;
        }
        LayoutInflater from = LayoutInflater.from(context);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // The index can only turn negative through int overflow, which is reported as an
            // error.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            AudioCandidate candidate = (AudioCandidate) obj;
            // Dividers go between rows only, never before the first one.
            if (i > 0) {
                container.addView(from.inflate(R.layout.settings_row_divider, container, false));
            }
            View row = from.inflate(R.layout.settings_row_choice, container, false);
            ((TextView) row.findViewById(R.id.tvRowTitle)).setText(candidate.title.resolve(context));
            TextView subtitle = (TextView) row.findViewById(R.id.tvRowSubtitle);
            ResolvableText resolvableText = candidate.subtitle;
            if (resolvableText != null) {
                s = resolvableText.resolve(context);
            } else {
                s = null;
            }
            subtitle.setText(s == null ? "" : s);
            // The subtitle is shown only when it resolves to non-blank text; 0 is VISIBLE and 8 is
            // GONE.
            subtitle.setVisibility(s != null && !StringUtils.isBlank(s) ? 0 : 8);
            boolean sourceSelected = Context2.areEqual((String) this.topLeftCorner, product.getId());
            // The check mark shows only on rows of the selected source, and there only for the row
            // whose key matches the selected choice id; under "game_audio" every row is checked.
            // Example: with source "tts" and choice "a", only the "tts" row with key "a" shows it.
            boolean isSelected = sourceSelected && (Context2.areEqual((String) this.topRightCorner, candidate.key) || Context2.areEqual(product.getId(), "game_audio"));
            ImageView check = (ImageView) row.findViewById(R.id.ivCheck);
            check.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.resolveColor(context, R.attr.ptAccent)));
            check.setVisibility(isSelected ? 0 : 8);
            row.setOnClickListener(new ClickHandler2((Object) this, (Object) product, (Object) candidate, 4));
            container.addView(row);
            i = i2;
        }
    }

    /**
     * Replaces everything in the container with one title-only row, hiding its subtitle and check
     * mark.
     */
    public void addMessageRow(LinearLayout container, String message) {
        container.removeAllViews();
        View row = LayoutInflater.from((Context) this.context).inflate(R.layout.settings_row_choice, container, false);
        ((TextView) row.findViewById(R.id.tvRowTitle)).setText(message);
        ((TextView) row.findViewById(R.id.tvRowSubtitle)).setVisibility(8);
        ((ImageView) row.findViewById(R.id.ivCheck)).setVisibility(8);
        container.addView(row);
    }

    public int dpToPx(int dp) {
        // The result is truncated: 3dp at a density of 2.625 gives 7.875, which becomes 7.
        return (int) (((float) dp) * ((Context) this.context).getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the resource id the theme attribute finally resolves to, following references; it is
     * 0 when the value is not a resource.
     */
    public int resolveAttrResId(int attr) {
        TypedValue typedValue = new TypedValue();
        ((Context) this.context).getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Replaces all four corner sizes with the same absolute size and leaves the treatments as they
     * were; this is meaningful only in the shape role.
     */
    public void setCornerSize(float size) {
        this.topLeftCorner = new AbsoluteCornerSize(size);
        this.topRightCorner = new AbsoluteCornerSize(size);
        this.bottomLeftCorner = new AbsoluteCornerSize(size);
        this.bottomRightCorner = new AbsoluteCornerSize(size);
    }

    /**
     * Gives NONE unless both the source id and the choice id are set; the label and the
     * attribution may still be null.
     */
    public Translation createConfig() {
        String str = (String) this.topLeftCorner;
        String str2 = (String) this.topRightCorner;
        if (str == null || str2 == null) {
            return Translation.NONE;
        }
        return new SelectedSource(str, str2, (String) this.bottomLeftCorner, (Attribution) this.bottomRightCorner);
    }
}
