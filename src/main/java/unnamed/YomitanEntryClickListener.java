package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvirix.R;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

/**
 * Handles two row actions. Variant 0 asks to confirm deletion. Any other variant reopens the zip
 * picker for outdated dictionaries, or otherwise opens the detail screen.
 */
public final class YomitanEntryClickListener implements View.OnClickListener {
    public final int variant;
    public final DictionaryRowViewHolder source;
    public final YomitanSettingsActivity activity;
    public final DictionaryRowAdapter state;

    /**
     * This argument order (holder, adapter, activity) selects variant 1.
     */
    public YomitanEntryClickListener(DictionaryRowViewHolder dictAdapter, DictionaryRowAdapter uiState, YomitanSettingsActivity activity) {
        this.variant = 1;
        this.source = dictAdapter;
        this.state = uiState;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.variant) {
            case 0: {
                int position = this.source.getAdapterPosition();
                // -1 means the holder is no longer bound to an adapter position, and the click
                // then does nothing.
                if (position != -1) {
                    DictionaryEntryRecord entry = (DictionaryEntryRecord) this.state.rows.get(position);
                    String message;
                    // Dictionaries made of more than one part get a different delete message.
                    if (entry.parts.size() > 1) {
                        message = this.activity.getString(R.string.yomitan_delete_message_multi);
                    } else {
                        message = this.activity.getString(R.string.yomitan_delete_message);
                    }
                    OverlayAlertBuilder builder = new OverlayAlertBuilder(this.activity);
                    builder.title = this.activity.getString(R.string.yomitan_delete_title, entry.title);
                    builder.message = message;
                    String confirmLabel = this.activity.getString(R.string.yomitan_delete_confirm);
                    OverlayAlertBuilder.addPositiveButton(builder, confirmLabel,
                            ThemeUtilsKt.getThemeColor(this.activity, R.attr.ptDanger),
                            ThemeUtilsKt.getThemeColor(this.activity, R.attr.ptAccentOn), null,
                            new DictionaryDialogListener(1, this.activity, entry), 8);
                    OverlayAlertBuilder.addNegativeButton(builder, null, null, 3);
                    builder.show();
                }
                return;
            }
            default: {
                int position = this.source.getAdapterPosition();
                if (position != -1) {
                    DictionaryEntryRecord entry = (DictionaryEntryRecord) this.state.rows.get(position);
                    // Outdated dictionaries go back through the zip file picker instead of opening
                    // their details.
                    if (state.outdatedKeys.contains(entry.id)) {
                        this.activity.filePicker.launch(YomitanSettingsActivity.ZIP_MIME_TYPES);
                    } else {
                        this.activity.startActivity(new Intent(this.activity, YomitanDictionaryDetailActivity.class)
                                .putExtra("yomitan_dict_id", entry.id)
                                .putExtra("yomitan_dict_title", entry.title));
                    }
                }
                return;
            }
        }
    }

    /**
     * This argument order (holder, activity, adapter) selects variant 0, the delete confirmation.
     */
    public YomitanEntryClickListener(DictionaryRowViewHolder dictAdapter, YomitanSettingsActivity activity, DictionaryRowAdapter uiState) {
        this.variant = 0;
        this.source = dictAdapter;
        this.activity = activity;
        this.state = uiState;
    }
}
