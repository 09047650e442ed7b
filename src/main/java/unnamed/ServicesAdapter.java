/*
 * Fills a list with rows from one of two sources picked by mode: configured translation service
 * instances or saved screen regions. onCreateViewHolder inflates the row layout for the mode.
 * onBindViewHolder reads the item at the position from the source's list and sets every view and
 * listener on the holder again. getItemCount reads the size of that same list. Both row kinds
 * switch their controls on a flag held by the source (editing for regions, hasChanges for
 * services), and theme colours are read on each bind. Rows therefore only reflect either one after
 * they are bound again.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.R;
import com.lorvirix.ui.RegionPreviewView;
import com.lorvirix.ui.TranslationServicesActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * One adapter serves two lists chosen by mode. Mode 0 binds service rows from a
 * OnlineServicesSection. Any other mode binds region rows from a RegionPickerSheet. source must
 * match the mode, or the casts in bind and count throw ClassCastException.
 */
public final class ServicesAdapter extends RecyclerAdapterBase {
    /**
     * 0 selects service rows, and every other value selects region rows; creating, binding and
     * counting all follow this split.
     */
    public final int mode;
    /**
     * Either an OnlineServicesSection or a RegionPickerSheet. Its lists and flags are read at bind
     * time each time, not copied here.
     */
    public final Object source;

    public ServicesAdapter(int mode, Object source) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup viewGroup) {
        // Rows are inflated with attachToRoot false, so the list attaches them to the parent
        // itself.
        switch (mode) {
            case 0: {
                return new ConfigRowViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_online_service, viewGroup, false)));
            }
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_region_row, viewGroup, false);
        return new RegionRowViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        // The default branch binds a region row and returns. Mode 0 falls through its empty case
        // to the service-row code after the switch.
        switch (mode) {
            default: {
                RegionRowViewHolder regionRowViewHolder = (RegionRowViewHolder)viewHolderBase;
                ImageView deleteIcon = regionRowViewHolder.deleteIcon;
                ImageView dragHandle = regionRowViewHolder.dragHandle;
                RadioButton radioButton = regionRowViewHolder.radioButton;
                RegionPreviewView regionPreviewView = regionRowViewHolder.preview;
                RegionPickerSheet regionPickerSheet = (RegionPickerSheet)source;
                LiveRegion liveRegion = (LiveRegion)regionPickerSheet.regions.get(position);
                View view = regionRowViewHolder.itemView;
                Context context = view.getContext();
                // density turns dp sizes into pixels below; pt_radius needs no conversion because
                // getDimension already returns pixels.
                float density = context.getResources().getDisplayMetrics().density;
                float radius = context.getResources().getDimension(R.dimen.pt_radius);
                int count = regionPickerSheet.regions.size();
                regionRowViewHolder.labelText.setText(liveRegion.label(context));
                LiveRegion current = (LiveRegion)ListUtils.getOrNull(position, regionPickerSheet.regions);
                // A row is selected when its region's id equals the sheet's selectedRegion. The
                // same flag drives the radio button, the preview highlight and the row tint.
                boolean selected = Equality.areEqual(current != null ? current.id : null, regionPickerSheet.selectedRegion);
                radioButton.setChecked(selected);
                int accent = ThemeAttrs.getThemeColor(context, R.attr.ptAccent);
                int divider = ThemeAttrs.getThemeColor(context, R.attr.ptDivider);
                Display display = regionPickerSheet.getCurrentDisplay();
                // With no current display, the preview keeps the ratio it already had. For a 1080
                // by 2400 mode, rotation 0 or 2 gives 1080/2400 = 0.45, and rotation 1 or 3 (a
                // quarter turn) gives 2400/1080 ≈ 2.22.
                if (display != null) {
                    float width = display.getMode().getPhysicalWidth();
                    float height = display.getMode().getPhysicalHeight();
                    boolean rotated = display.getRotation() == 1 || display.getRotation() == 3;
                    float numerator = rotated ? height : width;
                    float ratio = numerator / (float)(rotated ? width : height);
                    regionPreviewView.setDisplayRatio(ratio);
                }
                regionPreviewView.setSurfaceColor(ThemeAttrs.getThemeColor(context, R.attr.ptSurface));
                regionPreviewView.setAccentColor(accent);
                regionPreviewView.setMutedColor(ThemeAttrs.getThemeColor(context, R.attr.ptTextMuted));
                // The region bounds are written straight to public fields, so invalidate is needed
                // for the preview to redraw with them.
                regionPreviewView.regionLeft = liveRegion.left;
                regionPreviewView.regionTop = liveRegion.top;
                regionPreviewView.regionRight = liveRegion.right;
                regionPreviewView.regionBottom = liveRegion.bottom;
                regionPreviewView.invalidate();
                regionPreviewView.setRegionSelected(selected);
                // The tint list pairs the first state set with the accent colour. The empty set,
                // which matches any state, gets the divider colour.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{accent, divider});
                radioButton.setButtonTintList(colorStateList);
                int card = ThemeAttrs.getThemeColor(context, R.attr.ptCard);
                int tint = ThemeAttrs.getThemeColor(context, R.attr.ptAccent);
                // Card colour mixed 10% toward the accent, used for the selected row outside edit mode
                float redPart = Color.red(tint) * 0.1f;
                // Each channel is truncated to an int. For example, card red 200 and accent red
                // 100 give 200*0.9 + 100*0.1 = 190.
                int red = (int)(Color.red(card) * 0.9f + redPart);
                float greenPart = Color.green(tint) * 0.1f;
                int green = (int)(Color.green(card) * 0.9f + greenPart);
                float bluePart = Color.blue(tint) * 0.1f;
                int tinted = Color.rgb(red, green, (int)(Color.blue(card) * 0.9f + bluePart));
                // In edit mode every row uses the plain card colour, so the selection tint only
                // shows outside edit mode.
                int background = !selected || regionPickerSheet.editing ? card : tinted;
                int stroke = ThemeAttrs.getThemeColor(context, R.attr.ptDivider);
                // Only the first row rounds its top corners and only the last rounds its bottom
                // corners, so the rows stack into one rounded card. A list with a single row gets
                // all four corners rounded.
                float topRadius = position == 0 ? radius : 0.0f;
                float bottomRadius = position == count - 1 ? radius : 0.0f;
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(background);
                // setCornerRadii takes an x and y radius for top-left, top-right, bottom-right and
                // bottom-left in turn, so the first four entries are the two top corners.
                float[] radii = new float[8];
                radii[0] = topRadius;
                radii[1] = topRadius;
                radii[2] = topRadius;
                radii[3] = topRadius;
                radii[4] = bottomRadius;
                radii[5] = bottomRadius;
                radii[6] = bottomRadius;
                radii[7] = bottomRadius;
                gradientDrawable.setCornerRadii(radii);
                // The stroke is 1dp truncated to whole pixels: density 2.75 gives 2 px, and a
                // density below 1 gives 0.
                gradientDrawable.setStroke((int)(1.0f * density), stroke);
                view.setBackground(gradientDrawable);
                // Edit mode swaps the radio button for the drag handle and the delete icon. Their
                // listeners are set again on every bind because a recycled holder may have served
                // another row.
                if (regionPickerSheet.editing) {
                    radioButton.setVisibility(8);
                    dragHandle.setVisibility(0);
                    deleteIcon.setVisibility(0);
                    dragHandle.setOnTouchListener(new ClickHandler3(1, regionPickerSheet, regionRowViewHolder));
                    deleteIcon.setOnClickListener(new RegionClickListener(regionRowViewHolder, regionPickerSheet, 0));
                    view.setOnClickListener(new RegionClickListener(regionRowViewHolder, regionPickerSheet, 1));
                } else {
                    radioButton.setVisibility(0);
                    dragHandle.setVisibility(8);
                    deleteIcon.setVisibility(8);
                    // Outside edit mode only the row itself gets a click listener, and the handle
                    // and delete icon are hidden.
                    view.setOnClickListener(new ClickHandler2(regionRowViewHolder, regionPickerSheet, this, 10));
                }
                return;
            }
            case 0:
        }
        ConfigRowViewHolder serviceViewHolder = (ConfigRowViewHolder)viewHolderBase;
        View sectionModel = serviceViewHolder.sectionModel;
        View rowModel = serviceViewHolder.rowModel;
        View dragHandle = serviceViewHolder.dragHandle;
        View deleteIcon = serviceViewHolder.deleteIcon;
        MaterialSwitch rowToggle = serviceViewHolder.rowToggle;
        OnlineServicesSection servicesAdapterState = (OnlineServicesSection)source;
        ArrayList services = servicesAdapterState.services;
        ServiceInstance serviceInstance = (ServiceInstance)services.get(position);
        String serviceId = serviceInstance.id;
        boolean enabled = serviceInstance.enabled;
        // A non-null lookup result drives the two subtitle lines. A null result sends binding to
        // the later branch that hides both lines.
        TranslationInput serviceLookupResult = ServiceLookup.lookup(serviceId);
        TextView titleText = serviceViewHolder.titleText;
        TranslationServicesActivity activity = servicesAdapterState.activity;
        titleText.setText(TranslatorFactory.backendDisplayName(activity, serviceInstance));
        View llmBadge = serviceViewHolder.llmBadge;
        TranslationBackend translatorEngine = serviceInstance.translator;
        // The LLM badge here, and the model section further down, both follow the backend's isLlm
        // flag.
        llmBadge.setVisibility(translatorEngine.isLlm ? 0 : 8);
        TextView keyTail = serviceViewHolder.keyTail;
        // Only the last four characters of the stored key are shown, through the key-tail format
        // string. A blank key hides the line.
        String key = ServiceRegistry.loadKey(serviceInstance.id);
        if (StringUtils2.isBlank(key)) {
            keyTail.setVisibility(8);
        } else {
            keyTail.setText(activity.getString(R.string.tr_service_key_tail_fmt, StringUtils2.takeLast(4, key)));
            keyTail.setVisibility(0);
        }
        View itemView = serviceViewHolder.itemView;
        if (serviceLookupResult != null) {
            BackendStatus backendStatus = serviceLookupResult.getStatus();
            // findViewById returns null when the inflated layout lacks the id, so each subtitle is
            // checked before it is used.
            TextView subtitle2 = (TextView)itemView.findViewById(R.id.tvRowSubtitle2);
            if (subtitle2 != null) {
                // Each status type sets the text, the tone through applyStatusColor, the style and
                // the visibility. A hidden status hides the line, and loading shows italic in the
                // neutral tone. TextInfo brings its own tone and italic flag, and an account
                // requirement shows its message in the neutral tone.
                if (backendStatus instanceof HiddenStatus) {
                    subtitle2.setVisibility(8);
                } else {
                    Tone neutral = Tone.Neutral;
                    if (backendStatus instanceof LoadingStatus) {
                        subtitle2.setText(activity.getString(R.string.tr_service_status_loading));
                        servicesAdapterState.applyStatusColor(subtitle2, neutral);
                        subtitle2.setTypeface(null, 2);
                        subtitle2.setVisibility(0);
                    } else if (backendStatus instanceof TextInfo) {
                        TextInfo textInfo = (TextInfo)backendStatus;
                        subtitle2.setText(textInfo.resolve(activity));
                        servicesAdapterState.applyStatusColor(subtitle2, textInfo.tone);
                        subtitle2.setTypeface(null, textInfo.italic ? 2 : 0);
                        subtitle2.setVisibility(0);
                    } else if (backendStatus instanceof Account2) {
                        subtitle2.setText(activity.getString(((Account2)backendStatus).requirement.messageRes));
                        servicesAdapterState.applyStatusColor(subtitle2, neutral);
                        subtitle2.setTypeface(null, 0);
                        subtitle2.setVisibility(0);
                    } else {
                        // A status of any other type goes to ErrorReporter.throwAssertionError.
                        // The return then ends binding for this row before the toggle, model and
                        // divider views are set.
                        if (!(backendStatus instanceof Quota)) {
                            ErrorReporter.throwAssertionError();
                            return;
                        }
                        Quota quota = (Quota)backendStatus;
                        long limit = quota.limitBytes;
                        long used = quota.usedBytes;
                        Object[] usedArgs = new Object[]{used};
                        // The %,d pattern groups digits by the default locale, so 1234567 used
                        // against a limit of 2000000 reads as 1,234,567 and 2,000,000 in an
                        // English locale.
                        String usedText = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(usedArgs, 1));
                        Object[] limitArgs = new Object[]{limit};
                        String limitText = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(limitArgs, 1));
                        String quotaText = activity.getString(R.string.tr_service_status_quota_fmt, usedText, limitText);
                        Number resetEpochMs = quota.resetEpochMs;
                        // When a reset time is known, it is formatted as an abbreviated month and
                        // a day in the default locale and placed into the longer quota string. The
                        // plain quota text stays if that lookup returns null.
                        if (resetEpochMs != null) {
                            String resetText = new SimpleDateFormat("MMM d", Locale.getDefault())
                                    .format(new Date(resetEpochMs.longValue()));
                            String withReset = activity.getString(R.string.tr_service_status_quota_with_reset_fmt,
                                    quotaText, resetText);
                            if (withReset != null) {
                                quotaText = withReset;
                            }
                        }
                        subtitle2.setText(quotaText);
                        // The line switches to the danger tone once usage reaches the limit, and
                        // an equal value counts as reached.
                        servicesAdapterState.applyStatusColor(subtitle2, used >= limit ? Tone.Danger : neutral);
                        subtitle2.setTypeface(null, 0);
                        subtitle2.setVisibility(0);
                    }
                }
            }
            TextView subtitle3 = (TextView)itemView.findViewById(R.id.tvRowSubtitle3);
            if (subtitle3 != null) {
                // The highlight goes on the main row when the layout has one
                View rowMain = itemView.findViewById(R.id.rowMain);
                if (rowMain != null) {
                    itemView = rowMain;
                }
                // Only lookup results that are PlaybackSource2 can carry a duration. Any other
                // kind, or a null duration, hides the third line and clears the highlight.
                PlaybackSource2 playbackSource2 = serviceLookupResult instanceof PlaybackSource2 ? (PlaybackSource2)serviceLookupResult : null;
                Long duration = playbackSource2 != null ? playbackSource2.getDuration() : null;
                if (duration == null) {
                    subtitle3.setVisibility(8);
                    itemView.setBackground(null);
                } else {
                    subtitle3.setText(StatusFormatter.format(activity, playbackSource2.getTitle(), duration.longValue()));
                    servicesAdapterState.applyStatusColor(subtitle3, Tone.Warning);
                    subtitle3.setTypeface(null, 0);
                    subtitle3.setVisibility(0);
                    int card = ThemeAttrs.getThemeColor(activity, R.attr.ptCard);
                    int warning = ThemeAttrs.getThemeColor(activity, R.attr.ptWarning);
                    float density = activity.getResources().getDisplayMetrics().density;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(0);
                    // The highlight is filled with ThemeAttrs.blendColors of warning and card at
                    // 0.2, and outlined by a 1dp stroke in the warning colour.
                    gradientDrawable.setColor(ThemeAttrs.blendColors(0.2f, warning, card));
                    gradientDrawable.setStroke((int)(1.0f * density), warning);
                    itemView.setBackground(gradientDrawable);
                }
            }
        } else {
            // With no lookup result, both subtitles and the main row background are reset, so a
            // recycled holder does not keep another service's status.
            View subtitle2 = itemView.findViewById(R.id.tvRowSubtitle2);
            subtitle2.setVisibility(8);
            View subtitle3 = itemView.findViewById(R.id.tvRowSubtitle3);
            subtitle3.setVisibility(8);
            View rowMain = itemView.findViewById(R.id.rowMain);
            rowMain.setBackground(null);
        }
        // Clearing the listener before setChecked keeps this programmatic change from reaching
        // ServiceToggleListener; the new listener is attached only afterwards.
        rowToggle.setOnCheckedChangeListener(null);
        rowToggle.setChecked(enabled);
        // hasChanges switches the row to its edit controls: the toggle hides while the delete icon
        // and drag handle show. When hasChanges is false, the reverse applies.
        rowToggle.setVisibility(servicesAdapterState.hasChanges ? 8 : 0);
        rowToggle.setOnCheckedChangeListener(new ServiceToggleListener(this, serviceViewHolder));
        deleteIcon.setVisibility(servicesAdapterState.hasChanges ? 0 : 8);
        deleteIcon.setOnClickListener(new ConfigRowClickListener(serviceViewHolder, servicesAdapterState, 0));
        dragHandle.setVisibility(servicesAdapterState.hasChanges ? 0 : 8);
        dragHandle.setOnTouchListener(new ClickHandler3(2, servicesAdapterState, serviceViewHolder));
        serviceViewHolder.rowMain.setOnClickListener(new ConfigRowClickListener(serviceViewHolder, servicesAdapterState, 1));
        // The model section shows only for an enabled LLM backend, and is hidden in every other
        // case.
        if (translatorEngine.isLlm && enabled) {
            String model = serviceInstance.model;
            if (StringUtils2.isBlank(model)) {
                // No model chosen: show the default one for this engine and provider
                LlmProvider provider = serviceInstance.provider;
                // One engine has a single fixed default. Another chooses by the provider's
                // ordinal, with ordinals 0 and 7 sharing a string. The last two engine cases get
                // an empty string, so the title shows blank. An unmatched ordinal or engine calls
                // ErrorReporter.throwAssertionError and returns before the divider is set.
                switch (translatorEngine) {
                    case GEMINI:
                        model = "gemini-flash-lite-latest";
                        break;
                    case OPENAI:
                        switch (provider.ordinal()) {
                            case 0:
                            case 7:
                                model = "chat-latest";
                                break;
                            case 1:
                                model = "deepseek-v4-flash";
                                break;
                            case 2:
                                model = "mistral-small-2603";
                                break;
                            case 3:
                                model = "openai/gpt-oss-20b";
                                break;
                            case 4:
                                model = "google/gemini-2.5-flash-lite";
                                break;
                            case 5:
                                model = "claude-haiku-4-5-20251001";
                                break;
                            case 6:
                                model = "Index-Translate-35B-A3B";
                                break;
                            default:
                                ErrorReporter.throwAssertionError();
                                return;
                        }
                        break;
                    case DEEPL:
                    case LINGVA:
                        model = "";
                        break;
                    default:
                        ErrorReporter.throwAssertionError();
                        return;
                }
            }
            TextView modelTitle = (TextView)rowModel.findViewById(R.id.tvRowTitle);
            modelTitle.setText(model);
            modelTitle.setTypeface(Typeface.SANS_SERIF);
            modelTitle.setTextColor(ThemeAttrs.getThemeColor(activity, R.attr.ptTextMuted));
            ((TextView)rowModel.findViewById(R.id.tvRowValue)).setText("");
            float density = activity.getResources().getDisplayMetrics().density;
            int horizontalPadding = activity.getResources().getDimensionPixelSize(R.dimen.pt_row_h_padding);
            // Vertical padding is 6dp and the minimum height is 48dp, both truncated to pixels;
            // density 3 gives 18 px and 144 px.
            int verticalPadding = (int)(6.0f * density);
            rowModel.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            rowModel.setMinimumHeight((int)(48.0f * density));
            rowModel.setOnClickListener(new ButtonClickAction(11, servicesAdapterState, serviceInstance));
            sectionModel.setVisibility(0);
        } else {
            sectionModel.setVisibility(8);
        }
        // Only the last row hides its divider, so in a list of three rows the divider shows under
        // rows 0 and 1.
        serviceViewHolder.rowDivider.setVisibility(position == services.size() - 1 ? 8 : 0);
    }

    @Override
    public int getItemCount() {
        // Uses the same mode split as binding, so the count always comes from the list that
        // onBindViewHolder indexes into.
        switch (mode) {
            default: {
                return ((RegionPickerSheet)source).regions.size();
            }
            case 0:
        }
        return ((OnlineServicesSection)source).services.size();
    }
}
