/*
 * Drives the Ask card. The constructor binds the views under a root view and builds one header
 * ActionButton per preset from GrammarBreakdownFilter.buildGrammarBreakdown. It then wires the
 * listeners and starts in the idle NoOpAction state. Presets and typed questions follow the same
 * sequence: callback.onAskAttempt, then the Boolean from gate, then host.submit if it allows the
 * request or callback.onAskBlocked if not. render stores the new AskingBase state, fills the idle
 * or answer views from AskStateFormatter, and then re-runs updateWarningVisibility and
 * updateAskVisibility, which both read that state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.IBinder;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorvirix.R;
import com.lorvirix.ui.FlowLayout;
import com.lorvirix.ui.SectionHeaderRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AskSectionController {
    public final View answerView;
    public final View askCard;
    public final View idleView;
    public final AnkiDeckApi prefs;
    public final Context context;
    /**
     * Unboxed as a Boolean before each preset or question submission; the constructor builds it as
     * ValueProvider5(3) and shares the same object with stateProvider.
     */
    public final ey0 gate;
    /** gate under the name the input's touch listener (ClickHandler3 kind 0) reads it. */
    public final ey0 stateProvider;
    public final FlowLayout presetChips;
    public final EditText questionInput;

    /**
     * Current state; an instance of NoOpAction means idle, and the visibility methods and render
     * all branch on that test.
     */
    public AskingBase state;
    public final TextView bodyView;
    public final TextView titleView;
    public final TextView warningView;
    public final TextView footerView;
    public final TextView retryButton;
    public final ImageButton closeButton;
    public final ActionButton fontSizeButton;
    public final PopupController options;
    public final ImageButton sendButton;
    public final ActionButton toggleButton;
    public final AskCallbacks callback;
    /**
     * Header ActionButtons, one per preset read at construction time; refreshPresets relabels
     * these same objects instead of creating new ones.
     */
    public final ArrayList presetButtons;
    public final SectionHeaderRow headerRow;
    public final AskHost host;
    public final int chipMarginPx;
    public final HeaderMenuActions menuButtons;

    /**
     * Each getClass call on an argument or a looked-up view throws NullPointerException when it is
     * null, so a missing view id fails here and not on first use. The casts throw
     * ClassCastException if the layout holds a different widget type. callback is stored without
     * such a check.
     */
    public AskSectionController(View rootView, Context context, AnkiDeckApi prefs, AskHost host, PopupController options, AskCallbacks callback) {
        super();
        ey0 gateProvider = new ValueProvider5(3);
        rootView.getClass();
        context.getClass();
        prefs.getClass();
        host.getClass();
        options.getClass();
        this.context = context;
        this.prefs = prefs;
        this.host = host;
        this.options = options;
        this.callback = callback;
        this.gate = gateProvider;
        this.stateProvider = gateProvider;
        View headerRowView = rootView.findViewById(R.id.askHeaderRow);
        headerRowView.getClass();
        this.headerRow = (SectionHeaderRow) headerRowView;
        View askCardView = rootView.findViewById(R.id.cardAsk);
        askCardView.getClass();
        this.askCard = askCardView;
        View idleViewChild = rootView.findViewById(R.id.askIdle);
        idleViewChild.getClass();
        this.idleView = idleViewChild;
        View presetChipsView = rootView.findViewById(R.id.askPresetChips);
        presetChipsView.getClass();
        this.presetChips = (FlowLayout) presetChipsView;
        View questionInputView = rootView.findViewById(R.id.etAskQuestion);
        questionInputView.getClass();
        this.questionInput = (EditText) questionInputView;
        View sendButtonView = rootView.findViewById(R.id.btnAskSend);
        sendButtonView.getClass();
        this.sendButton = (ImageButton) sendButtonView;
        View answerViewChild = rootView.findViewById(R.id.askAnswer);
        answerViewChild.getClass();
        this.answerView = answerViewChild;
        View titleViewChild = rootView.findViewById(R.id.tvAskTitle);
        titleViewChild.getClass();
        this.titleView = (TextView) titleViewChild;
        View closeButtonView = rootView.findViewById(R.id.btnAskClose);
        closeButtonView.getClass();
        this.closeButton = (ImageButton) closeButtonView;
        View warningViewChild = rootView.findViewById(R.id.tvAskWarning);
        warningViewChild.getClass();
        this.warningView = (TextView) warningViewChild;
        View bodyViewChild = rootView.findViewById(R.id.tvAskBody);
        bodyViewChild.getClass();
        this.bodyView = (TextView) bodyViewChild;
        View retryButtonView = rootView.findViewById(R.id.btnAskRetry);
        retryButtonView.getClass();
        this.retryButton = (TextView) retryButtonView;
        View footerViewChild = rootView.findViewById(R.id.tvAskFooter);
        footerViewChild.getClass();
        this.footerView = (TextView) footerViewChild;
        // Six density-independent pixels converted to physical pixels and truncated: density 2.75
        // gives 16.5, stored as 16. It is used both as the chip end margin and as the FlowLayout
        // line spacing.
        this.chipMarginPx = (int) (context.getResources().getDisplayMetrics().density * 6.0F);
        // Presets are read once here to size and label the header buttons; refreshPresets reads
        // them again each time it runs.
        ArrayList grammarBreakdown = GrammarBreakdownFilter.buildGrammarBreakdown(context, prefs);
        ArrayList presetActions = new ArrayList<>(z30.l(grammarBreakdown, 10));
        Iterator iter = grammarBreakdown.iterator();

        while(iter.hasNext()) {
            AskPreset preset = (AskPreset)iter.next();
            // A generated id gives each preset button its own view id inside the header.
            int viewId = View.generateViewId();
            String viewText = preset.label;
            presetActions.add(new ActionButton(viewText, viewId, null, R.drawable.ic_send, 40));
        }

        this.presetButtons = presetActions;
        String contextStringResource = this.context.getString(R.string.cd_text_size);
        contextStringResource.getClass();
        this.fontSizeButton = new ActionButton(contextStringResource, R.id.btnFontSizeAsk, null, R.drawable.ic_format_size, 24);
        String contextStringResourceTwo = this.context.getString(R.string.cd_toggle_ask_visibility);
        contextStringResourceTwo.getClass();
        this.toggleButton = new ActionButton(contextStringResourceTwo, R.id.btnToggleAsk, null, R.drawable.ic_visibility, 24);
        ControllerCondition menuCondition = new ControllerCondition(this, 0);
        ControllerAction menuAction = new ControllerAction(this, 1);
        HeaderMenuActions menu = new HeaderMenuActions(menuCondition, menuAction);
        menu.secondaryCondition = new ControllerCondition(this, 1);
        this.menuButtons = menu;
        // Starting idle means the card follows the hide preference and the warning stays hidden
        // until a non-idle state is rendered.
        this.state = NoOpAction.INSTANCE;
        this.headerRow.setOverflowEnabled(false);
        SectionHeaderRow headerRow = this.headerRow;
        // The header gets the preset buttons combined through x30.S with fontSizeButton and then
        // with toggleButton, together with the btnMoreAsk id.
        headerRow.setActions(R.id.btnMoreAsk, x30.S(x30.S(this.presetButtons, this.fontSizeButton), this.toggleButton));
        this.fontSizeButton.listener = new ControllerAction(this, 2);
        this.toggleButton.listener = new ControllerAction(this, 0);
        this.presetChips.setLineSpacingPx(this.chipMarginPx);
        this.closeButton.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.context, R.attr.ptTextMuted)));
        this.closeButton.setOnClickListener(new ControllerClickListener(this, 0));
        this.retryButton.setOnClickListener(new ControllerClickListener(this, 1));
        SerializableFlag touchFlag = new SerializableFlag(0);
        this.questionInput.setOnTouchListener(new InputTouchListener(0, touchFlag, this));
        this.questionInput.setOnClickListener(new ControllerClickListener(this, 2));

        this.questionInput.setOnFocusChangeListener(new InputFocusListener(0, this));
        this.questionInput.addTextChangedListener(new InputTextWatcher(0, this));
        this.questionInput.setOnEditorActionListener(new InputEditorActionListener(0, this));

        this.sendButton.setOnClickListener(new ControllerClickListener(this, 3));
        // These calls match the initial views to the empty input, the current presets and the hide
        // preference. They must come after all the view binding above.
        this.updateSendButton();
        this.refreshPresets();
        this.updateAskVisibility();
    }

    public final void refreshPresets() {
        ArrayList presetsFlow = GrammarBreakdownFilter.buildGrammarBreakdown(this.context, this.prefs);
        // Chips are rebuilt from scratch on each call; removing the old ones first keeps repeated
        // calls from duplicating them.
        this.presetChips.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.presetChips.getContext());
        Iterator iter = presetsFlow.iterator();

        while(iter.hasNext()) {
            AskPreset preset = (AskPreset) iter.next();
            // Inflated without attaching, so the margin can be set on its layout params before the
            // explicit addView below.
            View chipView = inflater.inflate(R.layout.ask_preset_chip, this.presetChips, false);
            chipView.getClass();
            TextView chip = (TextView) chipView;
            ViewGroup.LayoutParams layoutParam = chip.getLayoutParams();
            layoutParam.getClass();
            ((ViewGroup.MarginLayoutParams) layoutParam).setMarginEnd(chipMarginPx);

            chip.setText(preset.label);
            chip.setOnClickListener(new MultiActionClickListener(6, this, preset));

            this.presetChips.addView(chip);
        }

        // x30.l0 combines the existing header buttons with the fresh presets. In each qf2 pair, a
        // is the button and b is the preset, and the button takes that preset's label, content
        // description and listener.
        ArrayList pairs = x30.l0(this.presetButtons, presetsFlow);
        iter = pairs.iterator();

        while(iter.hasNext()) {
            qf2 pair = (qf2)iter.next();
            ActionButton presetButtonView = (ActionButton) pair.a;
            AskPreset preset = (AskPreset) pair.b;
            presetButtonView.setLabel(preset.label);
            presetButtonView.setContentDescription(preset.label);
            presetButtonView.listener = new DispatchLambda(4, this, preset);
        }

    }

    /**
     * Returns true only when it changed the warning's visibility. The warning is shown only for a
     * non-idle state while prefs.shouldShowAskWarning() is true. Example: the warning is visible
     * and the state returns to idle. hasWarning is false and currentlyVisible is true, so the
     * warning becomes GONE and the method returns true.
     */
    public final boolean updateWarningVisibility() {
        boolean isAnswering = !(this.state instanceof NoOpAction);
        boolean hasWarning = false;
        if (isAnswering && this.prefs.shouldShowAskWarning()) {
            hasWarning = true;
        }

        boolean currentlyVisible = warningView.getVisibility() == View.VISIBLE;
        if (currentlyVisible == hasWarning) return false;

        warningView.setVisibility(hasWarning ? View.VISIBLE : View.GONE);
        return true;
    }

    /**
     * The card is hidden only when hide_ask_section is true and the state is idle, so any non-idle
     * state keeps it visible. When hidden, the toggle shows the off icon, the header label is
     * dimmed and the preset buttons are shown in the menu.
     */
    public final void updateAskVisibility() {
        SharedPreferences prefs = this.prefs.sharedPreferences;
        boolean hidden = false;
        if (prefs.getBoolean("hide_ask_section", false) && this.state instanceof NoOpAction) {
            hidden = true;
        }
        int visibility = hidden ? View.GONE : View.VISIBLE;
        this.askCard.setVisibility(visibility);
        int icon = hidden ? R.drawable.ic_visibility_off : R.drawable.ic_visibility;
        this.toggleButton.setIcon(icon);
        this.headerRow.setLabelDimmed(hidden);
        Iterator buttons = this.presetButtons.iterator();

        while(buttons.hasNext()) {
            Object button = buttons.next();
            ((ActionButton)button).setShownInMenu(hidden);
        }

        // XOR with true negates the test, so the font size button is shown in the menu only for a
        // non-idle state.
        boolean isAnswering = this.state instanceof NoOpAction ^ true;
        this.fontSizeButton.setShownInMenu(isAnswering);
    }

    public final void onItemClicked(AskPreset preset) {
        onPresetSelected(preset);
    }

    /**
     * onAskAttempt runs before the gate check, whichever way the check goes.
     */
    public final void onPresetSelected(AskPreset preset) {
        AskCallbacks callback = this.callback;
        callback.onAskAttempt();
        // The gate value is unboxed from Boolean, so a null value would throw NullPointerException
        // here.
        if ((Boolean) this.gate.get()) {
            // Store "grammar_breakdown" first in the preset recency list
            List front = y30.e("grammar_breakdown");
            ArrayList stored = this.prefs.getPresetRecency();
            ArrayList rest = new ArrayList<>();
            int size = stored.size();
            int index = 0;
            while (index < size) {
                Object key = stored.get(index);
                index++;
                // Entries for which tb1.a against the key returns true are left out of rest before
                // x30.R combines front and rest.
                if (!tb1.a((String) key, "grammar_breakdown")) {
                    rest.add(key);
                }
            }
            ArrayList recency = x30.R(front, rest);
            SharedPreferences.Editor editor = this.prefs.sharedPreferences.edit();
            // Saved with apply, which writes asynchronously, before the request is handed to
            // host.submit.
            editor.putString("ask_preset_recency", x30.I(recency, ",", null, null, null, 62));
            editor.apply();
            PresetKey request = new PresetKey(preset);
            this.host.submit(request, false);
        } else {
            callback.onAskBlocked();
        }
    }

    /**
     * state is stored first because updateWarningVisibility and updateAskVisibility at the end
     * read this.state.
     */
    public final void render(AskingBase state) {
        state.getClass();
        this.state = state;
        float fontSize = m16.c(this.prefs.sharedPreferences.getInt("", 16), 12, 28);
        TextView bodyView = this.bodyView;
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled pixels.
        bodyView.setTextSize(2, fontSize);
        boolean isIdle = state instanceof NoOpAction;
        // Leaving idle hides the soft keyboard and clears the input's focus.
        if (!isIdle) {
            this.hideKeyboard();
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the idle and answer views is
        // shown.
        idleView.setVisibility(isIdle ? 0 : 8);
        answerView.setVisibility(isIdle ^ true ? 0 : 8);
        Context context = this.context;
        AskAnswerModel vm = AskStateFormatter.format(context, state);
        // When AskStateFormatter.format returns null, the answer views are left untouched and the
        // preset chips and header buttons are refreshed.
        if (vm != null) {
            String titleText = (String)vm.title;
            String footer = (String)vm.footer;
            TextView titleView = this.titleView;
            titleView.setText(titleText);

            // Typeface style 0 is normal and 2 is italic; the title is italic only when no code
            // point satisfies CodePointPredicate(0).
            boolean noneMatch = titleText.codePoints().noneMatch(new CodePointPredicate(0));
            titleView.setTypeface(null, !noneMatch ? 0 : 2);

            bodyView.setText((String)vm.body);
            int colorAttrRes = vm.muted ? R.attr.ptTextMuted : R.attr.ptText;

            bodyView.setTextColor(ThemeUtilsKt.getThemeColor(context, colorAttrRes));
            TextView footerView = this.footerView;
            footerView.setText(footer);
            // The footer collapses entirely when the model has no footer text.
            int visibility = footer != null ? 0 : 8;
            footerView.setVisibility(visibility);

            visibility = vm.retryVisible ? 0 : 8;
            this.retryButton.setVisibility(visibility);
        } else {
            this.refreshPresets();
        }
        // These run after the views are filled and before onAskRendered, so the callback sees the
        // final visibility.
        this.updateWarningVisibility();
        this.updateAskVisibility();
        this.callback.onAskRendered();
    }

    /**
     * Nothing happens, not even onAskAttempt, when the text returned by wa3.Z is empty. The input
     * is cleared only when the gate allows the submission, so a blocked question stays in the
     * field.
     */
    public final void submitQuestion() {
        EditText input = this.questionInput;
        String question = wa3.Z(input.getText().toString()).toString();
        if (!(question.length() == 0)) {
            AskCallbacks callback = this.callback;
            callback.onAskAttempt();
            if ((Boolean) this.gate.get()) {
                input.getText().clear();
                QuestionPrompt request = new QuestionPrompt(question);
                this.host.submit(request, false);
            } else {
                callback.onAskBlocked();
            }
        }
    }

    /**
     * Send is enabled and accent-tinted only when wa3.C reports the text as not blank; otherwise
     * it is disabled and tinted with the hint colour.
     */
    public final void updateSendButton() {
        Editable text = this.questionInput.getText();
        text.getClass();
        boolean isBlank = wa3.C(text);
        ImageButton button = this.sendButton;
        button.setEnabled(!isBlank);
        int tintAttribute = isBlank ^ true ? R.attr.ptAccent : R.attr.ptTextHint;
        button.setImageTintList(ColorStateList.valueOf(ThemeUtilsKt.getThemeColor(this.context, tintAttribute)));
    }

    /**
     * Acts only when the question input has focus. Focus is cleared even when no
     * InputMethodManager is available.
     */
    public final void hideKeyboard() {
        EditText input = this.questionInput;
        if (input.isFocused()) {
            InputMethodManager imm = this.context.getSystemService(InputMethodManager.class);
            if(imm != null) {
                IBinder token = input.getWindowToken();
                imm.hideSoftInputFromWindow(token, 0);
            }
            input.clearFocus();
        }
    }
}
