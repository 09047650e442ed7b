/*
 * Holds one ContentSource choice per field of a note type and shows them as a card of tappable
 * rows. The constructor fills mappings once, either from settings saved under noteId or from
 * template defaults, so every name in fieldNames has an entry. buildRows reads that map to label
 * each row, applyStyle restyles a row's value text, and save writes the whole map back before
 * calling onChanged. Defaults picked in the constructor stay in memory only, until save runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Row list mapping each field of a note type to a {@link ContentSource}.
 *
 * Saved mappings are loaded on construction; when none are saved, defaults
 * are derived from the note type's name and field names. Changes are
 * persisted by {@link #save()}, which then fires the onChanged callback.
 */
public final class FieldMappingView {

    public final Context context;
    public final long noteId;
    public final String modelName;
    public final List<String> fieldNames;
    public final TernaryOperation operation;
    /** operation, as the field row click reads it. */
    public final TernaryOperation op;
    public final SuspendFunction2 onChanged;

    /**
     * Maps field name to chosen source, in fieldNames order. The constructor fills it for every
     * field, and save writes it out whole.
     */
    public final LinkedHashMap<String, ContentSource> mappings = new LinkedHashMap<>();

    /**
     * @param onChanged fired with (noteId, modelName) after the mapping
     *     has been saved.
     */
    public FieldMappingView(
            Context context,
            long noteId,
            String modelName,
            List<String> fieldNames,
            ResultData mode,
            TernaryOperation operation,
            SuspendFunction2 onChanged
    ) {
        this.context = context;
        this.noteId = noteId;
        this.modelName = modelName;
        this.fieldNames = fieldNames;
        this.operation = operation;
        this.op = operation;
        this.onChanged = onChanged;

        AppSettings priv = new AppSettings(context);
        // The saved mapping for this note type id. An empty map means nothing has been saved yet,
        // which triggers the template detection below.
        Map<String, ContentSource> saved = priv.getFieldMapping(noteId);
        Log.d("FieldMappingView", "init: model='" + modelName + "' id=" + noteId
                + " mode=" + mode + " fieldNames=" + fieldNames + " saved=" + saved);
        if (saved.isEmpty()) {
            // Nothing saved yet: pick defaults from a known card template.
            Map<String, ContentSource> jpmnDefaults = CardTypeMapper.JPMN_DEFAULTS;
            Map<String, ContentSource> lapisDefaults = CardTypeMapper.LAPIS_DEFAULTS;
            Map<String, ContentSource> migakuDefaults = CardTypeMapper.MIGAKU_DEFAULTS;
            Set<String> fieldSet = CollectionUtils.toSet(fieldNames);
            Locale locale = Locale.ROOT;
            // The name is lowercased with Locale.ROOT so the lowercase patterns below match
            // whatever the model name's case and the device locale. For example, "My LAPIS Cards"
            // becomes "my lapis cards" and matches "lapis".
            String lowerName = LocaleText.toLowerCase(locale, modelName, locale);
            Log.d("CardTypeMapper", "defaultsForModel: name='" + modelName + "' mode=" + mode
                    + " fieldCount=" + fieldNames.size());
            Log.d("CardTypeMapper", "  fields=" + fieldNames);
            // The checks run in a fixed order and the first hit wins: Migaku by name, then by its
            // flag fields, Lapis by name, then by MainDefinition plus Expression, JPMN by name,
            // then by PrimaryDefinition plus Word. So a model named "Lapis Migaku" gets the Migaku
            // defaults.
            if (TextMatch.contains(lowerName, "migaku", false)) {
                saved = keepFields(migakuDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: Migaku (name); applied=" + saved);
            } else if (fieldSet.contains("Is Vocabulary Card") || fieldSet.contains("Is Audio Card")) {
                saved = keepFields(migakuDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: Migaku (state-flag fingerprint); applied=" + saved);
            } else if (TextMatch.contains(lowerName, "lapis", false)) {
                saved = keepFields(lapisDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: Lapis (name); applied=" + saved);
            } else if (fieldSet.contains("MainDefinition") && fieldSet.contains("Expression")) {
                saved = keepFields(lapisDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: Lapis (fingerprint); applied=" + saved);
            } else if (TextMatch.contains(lowerName, "japanese mining note", false)
                    || TextMatch.contains(lowerName, "jpmn", false)) {
                saved = keepFields(jpmnDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: JPMN (name); applied=" + saved);
            } else if (fieldSet.contains("PrimaryDefinition") && fieldSet.contains("Word")) {
                saved = keepFields(jpmnDefaults, fieldSet);
                Log.d("CardTypeMapper", "  matched: JPMN (fingerprint); applied=" + saved);
            } else {
                // No template matched, so the mapping starts empty in both cases; isBasicShape
                // only decides which message is logged.
                boolean basicShape = CardTypeMapper.isBasicShape(fieldNames);
                saved = (Map) EmptyMap.INSTANCE;
                if (basicShape) {
                    Log.d("CardTypeMapper",
                            "  matched: Basic shape \u2014 handled via assembleBasicNote, no mapping");
                } else {
                    Log.d("CardTypeMapper", "  no template match \u2014 mapping will start blank");
                }
            }
        }
        // Every field gets an entry, with NONE where the chosen map has none. Entries for fields
        // this note type lacks are dropped here, so a stale saved field never appears as a row.
        for (String name : fieldNames) {
            ContentSource status = saved.get(name);
            mappings.put(name, status != null ? status : ContentSource.NONE);
        }
    }

    /** Entries of {@code defaults} whose field exists in {@code fields}, in the defaults' order. */
    private static LinkedHashMap<String, ContentSource> keepFields(
            Map<String, ContentSource> defaults, Set<String> fields) {
        // For example, defaults keyed Word, Reading, Audio with fields {Word, Audio, Notes} yield
        // Word and Audio only, still in the defaults' order.
        LinkedHashMap<String, ContentSource> applied = new LinkedHashMap<>();
        for (Map.Entry<String, ContentSource> entry : defaults.entrySet()) {
            if (fields.contains(entry.getKey())) {
                applied.put(entry.getKey(), entry.getValue());
            }
        }
        return applied;
    }

    /** Build the rows. Caller adds the returned view to a container. */
    public final RoundedGroupLayout buildRows(LinearLayout container) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RoundedGroupLayout card = new RoundedGroupLayout(context);
        int index = 0;
        for (String name : fieldNames) {
            // Dividers go only between rows, so n fields give n rows and n - 1 dividers.
            if (index > 0) {
                card.addView(inflater.inflate(R.layout.settings_row_divider, card, false));
            }
            index++;
            View row = inflater.inflate(R.layout.settings_row_value, card, false);
            TextView title = row.findViewById(R.id.tvRowTitle);
            TextView value = row.findViewById(R.id.tvRowValue);
            title.setText(name);
            ContentSource current = mappings.get(name);
            // Falls back to NONE for a name absent from mappings, so applyStyle never receives
            // null.
            if (current == null) current = ContentSource.NONE;
            applyStyle(value, current);
            row.setOnClickListener(new FieldRowClickListener(this, name, value, 1));
            card.addView(row);
        }
        return card;
    }

    /**
     * Shows the source's label. NONE stands out in italic hint color, and any other source uses
     * normal muted text. Both branches set typeface and color, so restyling a view after a change
     * leaves no trace of its earlier style.
     */
    public final void applyStyle(TextView view, ContentSource status) {
        view.setText(context.getString(status.labelRes));
        if (status == ContentSource.NONE) {
            view.setTypeface(null, Typeface.ITALIC);
            view.setTextColor(ThemeAttrs.getThemeColor(context, R.attr.ptTextHint));
        } else {
            view.setTypeface(null, Typeface.NORMAL);
            view.setTextColor(ThemeAttrs.getThemeColor(context, R.attr.ptTextMuted));
        }
    }

    /**
     * Records this note type as the last one used and stores the mapping under noteId. onChanged
     * runs only after all three settings writes have been issued.
     */
    public final void save() {
        AppSettings priv = new AppSettings(context);
        priv.setLastModelId(noteId);
        priv.setLastModelName(modelName);
        priv.setFieldMapping(noteId, mappings);
        onChanged.invoke(noteId, modelName);
    }

}
