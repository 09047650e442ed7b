/*
 * Keeps the views of the Hub settings page, looked up once from a root view in the constructor, in
 * step with settings, stored update info and the live capture service. bindHubRow is the shared
 * renderer: bindHistoryRow and refreshUpdateRow each build a HubRowModel and pass it in with a row
 * view, and a greyed model loses its trailing icon and click handlers. bindLanguageRows wires the
 * language rows, shows a warning card for packs needing an update, and cancels and relaunches one
 * coroutine job on uiScope. refreshState recolours the overlay, audio and power widgets from
 * capture mode and status on each call, and in lifecycle mode ends by reapplying the scroll-based
 * toolbar fade.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.lorvirix.CaptureService;
import com.lorvirix.R;
import com.lorvirix.ui.GlowImageView;
import com.lorvirix.ui.ShimmerButton;
import com.lorvirix.ui.ShimmerLinearLayout;

import java.util.List;
import java.util.Objects;

/**
 * The Hub settings page. Binds the Hub rows (languages, update packs,
 * overlay icon, offline models), the capture-lifecycle widgets and the
 * language-pack job.
 */
public final class SettingsScreen {

    /**
     * Root of every lookup made by the constructor, setGroupTitle and bindHistoryRow;
     * bindLanguageRows also takes its context to look for an Activity.
     */
    public final View rootView;
    /**
     * Source of the languages, gesture bindings, toggles and the SharedPreferences that
     * refreshUpdateRow reads.
     */
    public final AnkiDeckApi settings;
    public final Context context;
    /**
     * Scope that bindLanguageRows launches the language-pack job in.
     */
    public final CoroutineScope uiScope;
    public final SourceHolder2 host;

    public final View rowSourceLang;
    public final View rowTargetLang;
    /**
     * Visible only when an Activity is available and at least one pack needs an update; otherwise
     * bindLanguageRows sets it to GONE.
     */
    public final com.google.android.material.card.MaterialCardView cardUpdateLanguagePacks;
    public final View rowUpdateLanguagePacks;
    /**
     * Set to GONE at the start of each bindLanguageRows, before the job is launched.
     */
    public final com.google.android.material.card.MaterialCardView cardOfflineModels;
    public final View rowOfflineModels;
    public final View rowOverlayIcon;

    /**
     * These three views are searched inside rowOverlayIcon rather than the whole root, so their
     * ids only need to exist within that row.
     */
    public final FrameLayout overlayIconPreviewSlot;
    public final TextView overlayTitle;
    public final ImageView overlayChevron;

    /**
     * Each holder wraps an icon, a title and a detail view from rowOverlayIcon; refreshState
     * recolours all three on every call.
     */
    public final ResultDelegate dragGestureRow;
    public final ResultDelegate holdGestureRow;
    public final ResultDelegate tapGestureRow;

    /**
     * The lifecycle button and power card are VISIBLE only in lifecycle mode; refreshState sets
     * both from the same visibility value.
     */
    public final ShimmerButton captureLifecycleButton;
    public final ShimmerLinearLayout powerCard;
    public final FrameLayout powerIconBlock;
    public final ImageView powerIconGlyph;
    public final View powerStateHalo;
    public final View powerStateDot;
    public final TextView powerStateLabel;
    public final TextView powerTitle;
    public final TextView powerSubtitle;
    public final com.google.android.material.materialswitch.MaterialSwitch powerSwitch;
    /**
     * Shown only when lifecycle mode is off, the opposite of the lifecycle button and power card.
     */
    public final View gameScreenControlsRow;
    public final com.google.android.material.materialswitch.MaterialSwitch gameScreenControlsSwitch;

    // Audio recording row.
    public final View audioRecordingRow;
    public final View audioRecordingDivider;
    public final ImageView audioRecordingGlyph;
    public final TextView audioRecordingTitle;

    /**
     * Its alpha and visibility are set by updateToolbarAlpha from the scroll view's position.
     */
    public final View settingsToolbar;
    public final View discordRow;
    public final View donateRow;
    public final View checkUpdatesRow;
    public final NestedScrollView settingsScrollView;

    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread where these views
     * may be touched.
     */
    public final Handler mainHandler;
    /** mainHandler, under the name the refresh task reads. */
    public final Handler handler;
    public final TaskRunnable4 refreshTask;
    // The power card and the overlay section: both show whether the service runs.
    public final StatusRow primaryStatus = new StatusRow(new StatusIndicator(this));
    public final StatusRow secondaryStatus = new StatusRow(new StatusIndicator(this));
    /**
     * While true, refreshUpdateRow shows the checking text, a spinner and no click action.
     */
    public boolean checkingForUpdates = false;
    /**
     * Null until bindLanguageRows runs with an Activity; each later call cancels the previous job
     * before replacing it.
     */
    public Job languagePackJob;

    /**
     * Every view lookup happens once here; an id missing from the layout leaves that final field
     * null for the methods that later use it.
     */
    public SettingsScreen(View root, AnkiDeckApi settings, Context context, CoroutineScope uiScope, SourceHolder2 host) {
        this.rootView = root;
        this.settings = settings;
        this.context = context;
        this.uiScope = uiScope;
        this.host = host;

        this.rowSourceLang = root.findViewById(R.id.rowSourceLang);
        this.rowTargetLang = root.findViewById(R.id.rowTargetLang);
        this.cardUpdateLanguagePacks = root.findViewById(R.id.cardUpdateLanguagePacks);
        this.rowUpdateLanguagePacks = root.findViewById(R.id.rowUpdateLanguagePacks);
        this.cardOfflineModels = root.findViewById(R.id.cardOfflineModels);
        this.rowOfflineModels = root.findViewById(R.id.rowOfflineModels);
        this.rowOverlayIcon = root.findViewById(R.id.rowOverlayIcon);
        // These lookups go through rowOverlayIcon, so the ids resolve inside that row only.
        this.overlayIconPreviewSlot = this.rowOverlayIcon.findViewById(R.id.overlayIconPreviewSlot);
        this.overlayTitle = this.rowOverlayIcon.findViewById(R.id.tvRowTitle);
        this.overlayChevron = this.rowOverlayIcon.findViewById(R.id.ivOverlayIconChevron);
        this.dragGestureRow = this.findGestureRow(R.id.iconGestureDrag, R.id.tvGestureDrag, R.id.tvActionDrag);
        this.holdGestureRow = this.findGestureRow(R.id.iconGestureHold, R.id.tvGestureHold, R.id.tvActionHold);
        this.tapGestureRow = this.findGestureRow(R.id.iconGestureTap, R.id.tvGestureTap, R.id.tvActionTap);
        this.captureLifecycleButton = root.findViewById(R.id.btnCaptureLifecycle);
        this.powerCard = root.findViewById(R.id.powerCard);
        this.powerIconBlock = root.findViewById(R.id.powerIconBlock);
        this.powerIconGlyph = root.findViewById(R.id.powerIconGlyph);
        this.powerStateHalo = root.findViewById(R.id.powerStateHalo);
        this.powerStateDot = root.findViewById(R.id.powerStateDot);
        this.powerStateLabel = root.findViewById(R.id.powerStateLabel);
        this.powerTitle = root.findViewById(R.id.powerTitle);
        this.powerSubtitle = root.findViewById(R.id.powerSubtitle);
        this.powerSwitch = root.findViewById(R.id.powerSwitch);
        this.gameScreenControlsRow = root.findViewById(R.id.rowGameScreenControls);
        this.gameScreenControlsSwitch = root.findViewById(R.id.switchGameScreenControls);
        this.audioRecordingRow = root.findViewById(R.id.rowAudioRecording);
        this.audioRecordingDivider = root.findViewById(R.id.dividerAudioRecording);
        this.audioRecordingGlyph = root.findViewById(R.id.ivAudioRecordingGlyph);
        this.audioRecordingTitle = root.findViewById(R.id.tvAudioRecordingTitle);
        this.settingsToolbar = root.findViewById(R.id.settingsToolbar);
        this.discordRow = root.findViewById(R.id.rowDiscord);
        this.donateRow = root.findViewById(R.id.rowDonate);
        this.checkUpdatesRow = root.findViewById(R.id.rowCheckUpdates);
        this.settingsScrollView = root.findViewById(R.id.settingsScrollView);
        LinearLayout debugSection = root.findViewById(R.id.llDebugSection);

        this.mainHandler = new Handler(Looper.getMainLooper());
        // Both fields refer to the same Handler object.
        this.handler = this.mainHandler;
        this.refreshTask = new TaskRunnable4(15, this);
    }

    /**
     * Searches the three ids inside rowOverlayIcon and wraps the found views, in icon, title,
     * detail order, with the code 1.
     */
    public final ResultDelegate findGestureRow(int icon, int title, int detail) {
        return new ResultDelegate(this.rowOverlayIcon.findViewById(icon), this.rowOverlayIcon.findViewById(title), this.rowOverlayIcon.findViewById(detail), 1);
    }

    /**
     * Casts holder.context to ImageView and holder.state and holder.owner to TextView; color tints
     * the icon and the state text, while owner gets the description ranked against hint in
     * subColor.
     */
    public static void applyGestureRow(ResultDelegate holder, ItemFilter description, ReadingType hint, int color, int subColor) {
        ((ImageView) holder.context).setImageTintList(ColorStateList.valueOf(color));
        ((TextView) holder.state).setTextColor(color);
        ((TextView) holder.owner).setText(description.rank(hint));
        ((TextView) holder.owner).setTextColor(subColor);
    }

    /**
     * Does nothing when the row or either child is absent, so groups without a title or badge view
     * are accepted; the badge is always set to GONE (8).
     */
    public static void setGroupTitle(SettingsScreen screen, int id, String title) {
        View row = screen.rootView.findViewById(id);
        if (row != null) {
            TextView titleView = row.findViewById(R.id.tvGroupTitle);
            if (titleView != null) {
                titleView.setText(title);
            }
            TextView badge = row.findViewById(R.id.tvGroupBadge);
            if (badge != null) {
                badge.setVisibility(8);
            }
        }
    }

    /**
     * A model counts as greyed when disabledReason is non-null; that reason then replaces the
     * summary, all colours drop to ptTextHint, and the trailing icon, spinner and click handlers
     * are removed.
     */
    public final void bindHubRow(View view, HubRowModel model) {
        boolean greyed = model.disabledReason != null;
        TrailingIcon trailing = model.trailing;
        String title = model.title;
        String subtitle = model.disabledReason;

        GlowImageView iconView = view.findViewById(R.id.hubRowIcon);
        iconView.setImageResource(model.iconRes);
        iconView.setImageTintList(ColorStateList.valueOf(ThemeColors.getThemeColor(this.context,
                greyed ? R.attr.ptTextHint : model.iconTintAttr)));
        // The chip background and glow are reset on every bind, so a row view bound before keeps
        // none of its earlier styling.
        view.findViewById(R.id.hubRowChip).setBackgroundResource(R.drawable.bg_hub_chip);
        iconView.setGlowing(false);

        TextView titleView = view.findViewById(R.id.hubRowTitle);
        titleView.setText(title);
        titleView.setTextColor(ThemeColors.getThemeColor(this.context,
                greyed ? R.attr.ptTextHint : (model.titleColorAttr != null ? model.titleColorAttr : R.attr.ptText)));

        TextView summaryView = view.findViewById(R.id.hubRowSummary);
        // Example: disabledReason "Offline" shows "Offline" in hint colour whatever the summary
        // is; a null or empty text hides the view with GONE (8) instead of leaving a blank line.
        CharSequence summaryText = subtitle != null ? subtitle : model.summary;
        if (summaryText != null && summaryText.length() != 0) {
            summaryView.setText(summaryText);
            summaryView.setVisibility(0);
        } else {
            summaryView.setVisibility(8);
        }
        summaryView.setTextColor(ThemeColors.getThemeColor(this.context,
                greyed ? R.attr.ptTextHint : R.attr.ptTextMuted));

        ImageView trailingView = view.findViewById(R.id.hubRowTrailing);
        Integer trailingResId = null;
        // Ordinals 0, 1 and 2 pick chevron, open-in-new and lock; 3 and 4 leave trailingResId
        // null, which hides the view, and any other ordinal ends in
        // ThrowHelper.throwAssertionError.
        if (!greyed) {
            switch (trailing.ordinal()) {
                case 2:
                    trailingResId = R.drawable.ic_lock;
                    break;
                case 1:
                    trailingResId = R.drawable.ic_open_in_new;
                    break;
                case 0:
                    trailingResId = R.drawable.ic_chevron_right;
                    break;
                case 3:
                case 4:
                    break;
                default:
                    ThrowHelper.throwAssertionError();
                    return;
            }
        }
        if (trailingResId == null) {
            trailingView.setVisibility(8);
        } else {
            trailingView.setImageResource(trailingResId);
            trailingView.setVisibility(0);
        }

        View spinnerView = view.findViewById(R.id.hubRowProgress);
        // The spinner is VISIBLE (0) only for PROGRESS on a row that is not greyed, otherwise GONE
        // (8).
        spinnerView.setVisibility(!greyed && (trailing == TrailingIcon.PROGRESS) ? 0 : 8);

        view.findViewById(R.id.hubRowDivider).setVisibility(
                !model.hideDivider ? 0 : 8);

        // For a greyed row the description reads title, ". " and reason, for example "History.
        // Offline"; passing null otherwise clears a description left by an earlier greyed bind.
        view.setContentDescription(greyed ? StringConcat.concatThree(title, ". ", subtitle) : null);

        // Both branches set the listener and the clickable flag, so rebinding a row from enabled
        // to greyed removes the old handler instead of keeping it.
        Supplier clickAction = greyed ? null : model.onClick;
        if (clickAction != null) {
            view.setClickable(true);
            view.setOnClickListener(new CallbackClickListener(9, clickAction));
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // The long-click handler follows the same rule: null when greyed or absent, and
        // long-clickable is then switched off.
        Supplier longClickAction = greyed ? null : model.onLongClick;
        if (longClickAction != null) {
            view.setOnLongClickListener(new CallbackLongClickListener(1, longClickAction));
        } else {
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
        }
    }

    /**
     * The history flag comes from a new AnkiDeckApi built on the context each time, and chooses
     * between the on and off summary strings.
     */
    public final void bindHistoryRow() {
        View row = this.rootView.findViewById(R.id.rowToolHistory);
        bindHubRow(row, new HubRowModel(
                R.drawable.ic_history,
                0,
                this.context.getString(R.string.settings_cell_history),
                null,
                new AnkiDeckApi(this.context).isHistoryEnabled()
                        ? this.context.getString(R.string.settings_cell_history_summary_on)
                        : this.context.getString(R.string.settings_cell_history_summary_off),
                null, false, new RowAction(this, 7), null, null, 1834
        ));
    }

    /**
     * Rebinds the language section; without an Activity context the missing list is
     * EmptyList2.INSTANCE, the update card stays hidden and no job is launched.
     */
    public final void bindLanguageRows() {
        this.rowSourceLang.setOnClickListener(new RowClickListener(this, 4));
        this.rowTargetLang.setOnClickListener(new RowClickListener(this, 5));

        Context context = this.rootView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        List missing = activity != null ? ContextChecks.findPacksNeedingUpdate(activity) : EmptyList2.INSTANCE;
        if (!missing.isEmpty() && activity != null) {
            this.cardUpdateLanguagePacks.setVisibility(0);
            View row = this.rowUpdateLanguagePacks;
            TextView tvTitle = row.findViewById(R.id.tvRowTitle);
            tvTitle.setText(this.rootView.getContext().getString(R.string.lang_section_update_packs_title));
            TextView tvSubtitle = row.findViewById(R.id.tvRowSubtitle);
            // Lists the packs one per line, each item turned into text by an ActionDispatcher with
            // code 4 and the activity.
            tvSubtitle.setText(CollectionUtils.joinToString(missing, "\n", null, null, new ActionDispatcher(4, activity), 30));
            // The click listener receives the same list that the subtitle shows.
            row.setOnClickListener(new MultiActionClickListener(14, this, missing));

            Context ctx = this.context;
            int bgColorDefault = ThemeColors.getThemeColor(ctx, R.attr.ptCard);
            int warningColor = ThemeColors.getThemeColor(ctx, R.attr.ptWarning);
            // Mixes the warning colour into the card colour with factor 0.2 for the background,
            // while the stroke uses the full warning colour.
            int bgColor = ThemeColors.blendColors(0.2F, warningColor, bgColorDefault);
            this.cardUpdateLanguagePacks.setCardBackgroundColor(bgColor);
            this.cardUpdateLanguagePacks.setStrokeColor(warningColor);
        } else {
            this.cardUpdateLanguagePacks.setVisibility(8);
        }

        // Cancelling first means only the most recently launched job keeps running when this
        // method is called repeatedly.
        Job existingJob = this.languagePackJob;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        this.cardOfflineModels.setVisibility(8);
        if (activity != null) {
            Category2 source = this.settings.getSourceLanguage();
            String target = this.settings.getTargetLanguage();
            // The task gets the target language, this screen and the source language, and is
            // launched on uiScope.
            ResumableTask jobTask = new ResumableTask(target, this, source, null, 9);
            this.languagePackJob = CoroutineLauncher.launch(this.uiScope, null, null, jobTask, 3);
        }
    }

    /**
     * If the accessibility service is already on, the overlay icon needs no new grant, so the
     * stuck dialog opens instead of the enable prompt.
     */
    public final void requestOverlayIconAccess() {
        Context ctx = this.context;
        if (TileAccessHelper.isServiceEnabled(ctx)) {
            showAccessibilityStuckDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setTitle(R.string.overlay_icon_a11y_required_title);
            String msg = ctx.getString(R.string.overlay_icon_a11y_required_message);
            // On API 33 and above, the restricted-settings addendum is appended after a blank
            // line; a null addendum leaves the message as it was.
            if (Build.VERSION.SDK_INT >= 33) {
                String addendum = ctx.getString(R.string.a11y_restricted_settings_addendum);
                msg = addendum != null ? StringConcat.concatThree(msg, "\n\n", addendum) : msg;
            }
            builder.setMessage(msg);
            // The positive button gets code 1 here and code 0 in showAccessibilityStuckDialog, so
            // one listener class serves both dialogs.
            builder.setPositiveButton(R.string.btn_open_a11y_settings, new AccessibilitySettingsListener(this, 1));
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        }
    }

    public final void showAccessibilityStuckDialog() {
        Context ctx = this.context;
        String msg = ctx.getString(R.string.a11y_stuck_message);
        // Devices from one manufacturer get an extra paragraph after a blank line.
        if (StringSearch.textEquals(Build.MANUFACTURER, "Xiaomi")) {
            msg = StringConcat.concatThree(msg, "\n\n", ctx.getString(R.string.a11y_stuck_message_xiaomi));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(R.string.a11y_stuck_title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.btn_open_a11y_settings, new AccessibilitySettingsListener(this, 0));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /**
     * "clipboard" is the value of Context.CLIPBOARD_SERVICE; the link is stored as a plain-text
     * clip labelled "URL", and the toast length 0 is LENGTH_SHORT.
     */
    public final void copyLink(String url) {
        Context ctx = this.context;
        Object svc = ctx.getSystemService("clipboard");
        ClipboardManager clipboard = (ClipboardManager) svc;
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", url));
        Toast.makeText(ctx, ctx.getString(R.string.toast_link_copied), 0).show();
    }

    /** updateToolbarAlpha, under the name the scroll listener calls. */
    public final void onScrolled(int scrollY) {
        updateToolbarAlpha(scrollY);
    }

    // Fades the toolbar in between 100dp and 172dp of scroll.
    public final void updateToolbarAlpha(int scrollY) {
        float density = this.context.getResources().getDisplayMetrics().density;
        float t = (float) scrollY - 100.0F * density;
        float fadeRange = 72.0F * density;
        float alpha = MathUtil.clamp(t / fadeRange, 0.0F, 1.0F);
        View toolbar = this.settingsToolbar;
        toolbar.setAlpha(alpha);
        // At alpha 0 the toolbar becomes INVISIBLE (4), which stops it drawing but keeps its
        // layout space.
        toolbar.setVisibility(alpha == 0.0F ? 4 : 0);
    }

    /** Redraws the update row after checkingForUpdates changed. */
    public final void refresh() {
        refreshUpdateRow();
    }

    /** The long-press of a link row: the link goes to the clipboard. */
    public final void handleLink(String url) {
        copyLink(url);
    }

    /**
     * Rebuilds the check-updates row from the stored tag and checkingForUpdates through
     * bindHubRow.
     */
    public final void refreshUpdateRow() {
        SharedPreferences prefs = this.settings.prefs;
        String available = prefs.getString("update_available_tag", "");
        if (available == null) available = "";
        // A missing or empty tag counts as no update; a non-empty tag counts only when
        // UpdateChecker.isNewerVersion accepts it.
        boolean hasUpdate = available.length() > 0 && UpdateChecker.isNewerVersion(available);

        int iconColorAttr = hasUpdate ? R.attr.ptWarning : R.attr.ptAccent;
        int titleStringId = hasUpdate
                ? R.string.settings_support_check_updates_title_available
                : R.string.settings_support_check_updates_title;
        Integer titleColorAttr = hasUpdate ? R.attr.ptWarning : null;
        String subtitle = this.checkingForUpdates
                ? this.context.getString(R.string.settings_support_check_updates_checking)
                : this.context.getString(R.string.settings_support_check_updates_subtitle, "4.0.0");
        TrailingIcon trailing = this.checkingForUpdates ? TrailingIcon.PROGRESS : TrailingIcon.CHEVRON;
        // No click action while a check runs, so the row cannot start a second one; bindHubRow
        // then clears the listener.
        Supplier clickAction = this.checkingForUpdates ? null : new RowAction(this, 6);

        bindHubRow(this.checkUpdatesRow, new HubRowModel(
                R.drawable.ic_update, iconColorAttr,
                Objects.requireNonNull(this.context.getString(titleStringId)), titleColorAttr,
                subtitle, trailing, false, clickAction, null, null, 1856
        ));
    }

    /**
     * Audio-recording state: DARK when there is no capture session with
     * consent or RECORD_AUDIO is not granted, FAILED when the audio buffer
     * reports a failure, otherwise RECORDING.
     */
    public final AudioRecordingState currentAudioState() {
        // Reads the running capture service through its static instance; a null instance gives a
        // null session and so DARK.
        CaptureService svc = CaptureService.instance;
        MediaProjectionController session = svc != null
                ? svc.captureSessionIfReady() : null;
        boolean readyToRecord = session != null
                && session.hasConsent()
                && PermissionChecks.checkPermission(this.context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        // Returns DARK when there is no session, no consent, or the RECORD_AUDIO permission is not
        // granted.
        if (!readyToRecord) return AudioRecordingState.DARK;
        AudioBuffer buffer = null;
        if (svc != null) {
            FilterFlag lazy = svc.lazyOverlayInput;
            // The value is read only once isInitialized is true; an input not yet created leaves
            // buffer null, which counts as no failure.
            if (lazy.isInitialized()) buffer = (AudioBuffer) lazy.getValue();
        }
        // Past the early return only the buffer test can differ, so a failed buffer gives FAILED
        // and anything else gives RECORDING.
        boolean recording = session != null
                && session.hasConsent()
                && PermissionChecks.checkPermission(this.context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
                && (buffer == null || !buffer.failed);
        return recording ? AudioRecordingState.RECORDING
                : AudioRecordingState.FAILED;
    }

    /**
     * Recomputes every capture-dependent widget from current state, so it can be called again
     * whenever that state changes.
     */
    public final void refreshState() {
        boolean lifecycleMode = CaptureLifecycleHelper.isLifecycleModeEnabled(this.context);
        int visibility = lifecycleMode ? 0 : 8;
        this.captureLifecycleButton.setVisibility(visibility);
        this.powerCard.setVisibility(visibility);
        this.gameScreenControlsRow.setVisibility(lifecycleMode ? 8 : 0);
        // The switch mirrors the stored setting on every call, even while its row is hidden.
        this.gameScreenControlsSwitch.setChecked(this.settings.isGameScreenControlsEnabled());
        boolean captureActive = CaptureLifecycleHelper.isCaptureRunning(this.context);

        // The audio recording row shows only when opted in and capture is running.
        boolean recordingOptIn = this.settings.isAudioRecordingEnabled();
        boolean visible = recordingOptIn && captureActive;
        this.audioRecordingRow.setVisibility(visible ? 0 : 8);
        this.audioRecordingDivider.setVisibility(visible ? 0 : 8);
        if (visible) {
            AudioRecordingState audioState = currentAudioState();
            int titleRes;
            // Ordinals 0, 1 and 2 choose the start, active and failed titles; the second switch
            // picks hint, accent and danger tints by the same ordinals.
            switch (audioState.ordinal()) {
                case 0:
                    titleRes = R.string.audio_recording_row_start;
                    break;
                case 1:
                    titleRes = R.string.audio_recording_row_active;
                    break;
                case 2:
                    titleRes = R.string.audio_recording_row_failed;
                    break;
                default:
                    ThrowHelper.throwAssertionError();
                    return;
            }
            this.audioRecordingTitle.setText(titleRes);
            int dotColor;
            switch (audioState.ordinal()) {
                case 0:
                    dotColor = R.attr.ptTextHint;
                    break;
                case 1:
                    dotColor = R.attr.ptAccent;
                    break;
                case 2:
                    dotColor = R.attr.ptDanger;
                    break;
                default:
                    ThrowHelper.throwAssertionError();
                    return;
            }
            this.audioRecordingGlyph.setImageTintList(ColorStateList.valueOf(
                    ThemeColors.getThemeColor(this.context, dotColor)));
        }
        // In lifecycle mode the overlay section follows the running capture; otherwise it follows
        // the game-screen-controls setting.
        boolean liveSystemOn = lifecycleMode ? captureActive : this.settings.isGameScreenControlsEnabled();
        int labelColorAttr = liveSystemOn ? R.attr.ptTextMuted : R.attr.ptTextHint;
        int cellColorAttr = liveSystemOn ? R.attr.ptText : R.attr.ptTextHint;
        int subColorAttr = liveSystemOn ? R.attr.ptAccent : R.attr.ptTextHint;
        int labelColor = ThemeColors.getThemeColor(this.context, labelColorAttr);
        int cellColor = ThemeColors.getThemeColor(this.context, cellColorAttr);
        int subColor = ThemeColors.getThemeColor(this.context, subColorAttr);
        this.overlayTitle.setTextColor(labelColor);
        this.overlayChevron.setImageTintList(ColorStateList.valueOf(labelColor));
        IconGestureBindings bindings = this.settings.getGestureBindings();
        // subColor is passed as applyGestureRow's color, tinting each icon and title, and
        // cellColor as its subColor for the action text.
        applyGestureRow(this.dragGestureRow, bindings.drag, bindings.hint, subColor, cellColor);
        applyGestureRow(this.holdGestureRow, bindings.hold, bindings.hint, subColor, cellColor);
        applyGestureRow(this.tapGestureRow, bindings.tap, bindings.hint, subColor, cellColor);
        // The preview is drawn at half opacity while the live system is off.
        this.overlayIconPreviewSlot.setAlpha(liveSystemOn ? 1.0f : 0.5f);

        // Everything below styles widgets that are only visible in lifecycle mode.
        if (!lifecycleMode) return;
        this.captureLifecycleButton.setText(captureActive
                ? R.string.capture_lifecycle_stop : R.string.capture_lifecycle_start);
        if (captureActive) {
            // Transparent, outlined look while capture is running.
            this.captureLifecycleButton.setBackgroundTintList(ColorStateList.valueOf(0));
            this.captureLifecycleButton.setTextColor(ThemeColors.getThemeColor(this.context, R.attr.ptText));
            this.captureLifecycleButton.setIconTint(ColorStateList.valueOf(
                    ThemeColors.getThemeColor(this.context, R.attr.ptText)));
            this.captureLifecycleButton.setStrokeColor(ColorStateList.valueOf(
                    ThemeColors.getThemeColor(this.context, R.attr.ptTextMuted)));
            // One dp of stroke, truncated to whole pixels, for example 2 px at density 2.75.
            this.captureLifecycleButton.setStrokeWidth((int) (1.0f
                    * this.context.getResources().getDisplayMetrics().density));
        } else {
            // Filled accent look while capture is stopped.
            this.captureLifecycleButton.setBackgroundTintList(ColorStateList.valueOf(
                    ThemeColors.getThemeColor(this.context, R.attr.ptAccent)));
            this.captureLifecycleButton.setTextColor(ThemeColors.getThemeColor(this.context, R.attr.ptAccentOn));
            this.captureLifecycleButton.setIconTint(ColorStateList.valueOf(
                    ThemeColors.getThemeColor(this.context, R.attr.ptAccentOn)));
            this.captureLifecycleButton.setStrokeWidth(0);
        }
        // Shape 0 is GradientDrawable.RECTANGLE, with 12dp rounded corners and a 1dp stroke.
        float density = this.context.getResources().getDisplayMetrics().density;
        GradientDrawable iconBg = new GradientDrawable();
        iconBg.setShape(0);
        iconBg.setCornerRadius(12.0F * density);
        iconBg.setColor(ThemeColors.getThemeColor(this.context, captureActive ? R.attr.ptAccentTint : R.attr.ptElevated));
        iconBg.setStroke((int) (1.0F * density), ThemeColors.getThemeColor(this.context,
                captureActive ? R.attr.ptAccent : R.attr.ptOutline));
        this.powerIconBlock.setBackground(iconBg);
        this.powerIconGlyph.setImageTintList(ColorStateList.valueOf(
                ThemeColors.getThemeColor(this.context, captureActive ? R.attr.ptAccent : R.attr.ptTextMuted)));
        this.powerStateLabel.setText(captureActive
                ? R.string.capture_lifecycle_state_on : R.string.capture_lifecycle_state_off);
        this.powerStateLabel.setTextColor(ThemeColors.getThemeColor(this.context,
                captureActive ? R.attr.ptAccent : R.attr.ptTextMuted));
        GradientDrawable dotBg = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, giving a round state dot.
        dotBg.setShape(1);
        dotBg.setColor(ThemeColors.getThemeColor(this.context, captureActive ? R.attr.ptAccent : R.attr.ptTextHint));
        this.powerStateDot.setBackground(dotBg);
        if (captureActive) {
            GradientDrawable haloBg = new GradientDrawable();
            haloBg.setShape(1);
            haloBg.setColor(ThemeColors.getThemeColor(this.context, R.attr.ptAccentTint));
            this.powerStateHalo.setBackground(haloBg);
            this.powerStateHalo.setVisibility(0);
        } else {
            // INVISIBLE (4) hides the halo but keeps its space, so the dot does not shift when
            // capture starts.
            this.powerStateHalo.setVisibility(4);
        }
        // The capture mode for this device decides how a running live overlay is detected.
        boolean liveOverlayOn;
        // The modern mode applies on API 30 and above unless CaptureConfig.forceLegacy is set; the
        // chosen mode decides whether the accessibility service or a consented projection session
        // marks the overlay as on.
        if ((!CaptureConfig.forceLegacy && Build.VERSION.SDK_INT >= 30
                ? ModernCaptureMode.INSTANCE : LegacyCaptureMode.INSTANCE).usesAccessibilityService()) {
            liveOverlayOn = TileAccessHelper.isServiceEnabled(this.context);
        } else {
            CaptureService service = CaptureService.instance;
            MediaProjectionController session = service != null ? service.captureSessionIfReady() : null;
            liveOverlayOn = session != null && session.hasConsent();
        }
        // A running overlay wins over standby: standby shows only when capture is active but the
        // overlay is not on, and off otherwise.
        this.powerSubtitle.setText(liveOverlayOn ? R.string.capture_lifecycle_on_subtitle
                : captureActive ? R.string.capture_lifecycle_standby_subtitle
                : R.string.capture_lifecycle_off_subtitle);
        this.powerSwitch.setChecked(captureActive);
        // Reapplies the toolbar fade for the current scroll position, since this point is reached
        // only in lifecycle mode.
        this.updateToolbarAlpha(this.settingsScrollView.getScrollY());
    }
}
