package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnkiApiContext {

    public static final Uri uri = Uri.parse("content://com.ichi2.anki.flashcards");

    public static final MutableStateFlow flow = StateFlowKt.MutableStateFlow(0);

    public final Context context;

    public AnkiApiContext(Context context) {
        this.context = context;
    }

    public final boolean isInstalled() {
        return this.context.getPackageManager().resolveContentProvider("com.ichi2.anki.flashcards", 0) != null;
    }

    public final boolean isAnkiInstalled() {
        return isInstalled();
    }

    public final boolean isAvailable() {
        return isInstalled();
    }

    public final boolean isApiAvailable() {
        return isInstalled();
    }

    public final boolean isReady() {
        return isInstalled();
    }

    public final boolean hasPermission() {
        return this.context.checkSelfPermission("com.ichi2.anki.permission.READ_WRITE_DATABASE") == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean getCanAccess() {
        return hasPermission();
    }

    public final boolean isConfigured() {
        return isInstalled() && hasPermission();
    }

    public final boolean hasDeck() {
        return loadDecks().containsKey(Long.valueOf(new AnkiDeckApi(this.context).getDeckId()));
    }

    public final LinkedHashMap loadDecks() {
        LinkedHashMap decks = new LinkedHashMap();
        Cursor cursor = this.context.getContentResolver().query(Uri.withAppendedPath(uri, "decks"), new String[]{"deck_id", "deck_name"}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    decks.put(Long.valueOf(cursor.getLong(0)), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return decks;
    }

    public final LinkedHashMap loadModels() {
        LinkedHashMap models = new LinkedHashMap();
        Cursor cursor = this.context.getContentResolver().query(Uri.withAppendedPath(uri, "models"), new String[]{"_id", "name"}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    models.put(Long.valueOf(cursor.getLong(0)), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return models;
    }

    public final Pair loadDeckData() {
        LinkedHashMap byId = loadDecks();
        LinkedHashMap byName = new LinkedHashMap();
        for (Object entry : byId.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            byName.put(e.getValue(), e.getKey());
        }
        return new Pair(byId, byName);
    }

    public final ModelInfo defaultModel(Long deckId, ResultData mode) {
        return findModel(mode == ResultData.SENTENCE ? NoteTypes.sentenceModel : NoteTypes.wordModel);
    }

    /** The AnkiDroid note type named like [model]; it is added to AnkiDroid when it is missing. */
    public final ModelInfo findModel(NoteModel model) {
        for (ModelInfo info : listModels()) {
            if (info.modelName.equals(model.name)) {
                return info;
            }
        }
        ContentResolver resolver = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("name", model.name);
        values.put("field_names", String.join("\u001f", (List<String>) model.fieldNames));
        values.put("num_cards", 1);
        values.put("css", model.css);
        values.put("sort_field_index", 0);
        values.put("type", 0);
        Uri modelUri = resolver.insert(Uri.withAppendedPath(uri, "models"), values);
        if (modelUri == null) {
            return null;
        }
        long modelId = Long.parseLong(modelUri.getLastPathSegment());
        ContentValues template = new ContentValues();
        template.put("name", "Card 1");
        template.put("qfmt", model.frontTemplate);
        template.put("afmt", model.backTemplate);
        resolver.update(Uri.withAppendedPath(modelUri, "templates/0"), template, null, null);
        return new ModelInfo(modelId, model.name, new ArrayList<String>((List<String>) model.fieldNames), 0);
    }

    public final List<ModelInfo> listModels() {
        ArrayList<ModelInfo> models = new ArrayList<>();
        Cursor cursor = this.context.getContentResolver().query(Uri.withAppendedPath(uri, "models"), new String[]{"_id", "name", "field_names", "type"}, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String fields = cursor.getString(2);
                    List<String> names = fields == null ? new ArrayList<String>() : Arrays.asList(fields.split("\u001f", -1));
                    models.add(new ModelInfo(cursor.getLong(0), cursor.getString(1), names, cursor.getInt(3)));
                }
            } finally {
                cursor.close();
            }
        }
        return models;
    }

    /** Hands a file to AnkiDroid's media store; returns the file name AnkiDroid gave it, or null. */
    public final String storeFile(String path, String preferredName) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("file_uri", Uri.fromFile(file).toString());
        values.put("preferred_name", preferredName);
        Uri stored = this.context.getContentResolver().insert(Uri.withAppendedPath(uri, "media"), values);
        if (stored == null || stored.getPath() == null) {
            return null;
        }
        return new File(stored.getPath()).getName();
    }

    public final String storeScreenshot(String path) {
        String name = storeFile(path, "lorvirix_" + System.currentTimeMillis());
        return name == null ? null : "<img src=\"" + name + "\">";
    }

    public final String storeAudio(String path) {
        String name = storeFile(path, "lorvirix_audio_" + System.currentTimeMillis());
        return name == null ? null : "[sound:" + name + "]";
    }

    /**
     * Hands each file of the list (paths) to AnkiDroid's media store; returns the names it gave
     * them, in order, leaving out the files that could not be stored.
     */
    public final ArrayList process(ArrayList paths) {
        ArrayList names = new ArrayList();
        for (Object path : paths) {
            String name = path == null ? null : storeFile(path.toString(), new File(path.toString()).getName());
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    /** Stores each pending audio file under its key; entries that can't be stored are left out. */
    public final Map<String, String> storeMedia(Map<String, ?> pending) {
        LinkedHashMap<String, String> stored = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : pending.entrySet()) {
            Object value = entry.getValue();
            String block = value == null ? null : storeAudio(value.toString());
            if (block != null) {
                stored.put(entry.getKey(), block);
            }
        }
        return stored;
    }

    /** Adds a note of the source's model with the given field values, its cards in the given deck. */
    public final boolean addNote(ModelHolder source, long deckId, List<String> fields) {
        ContentResolver resolver = this.context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("mid", source.getModel().modelId);
        values.put("flds", String.join("\u001f", fields));
        values.put("tags", "LorviRix");
        Uri noteUri = resolver.insert(Uri.withAppendedPath(uri, "notes"), values);
        if (noteUri == null) {
            return false;
        }
        if (deckId >= 0L) {
            Uri cardsUri = Uri.withAppendedPath(noteUri, "cards");
            Cursor cursor = resolver.query(cardsUri, new String[]{"ord"}, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        ContentValues card = new ContentValues();
                        card.put("deck_id", deckId);
                        resolver.update(Uri.withAppendedPath(cardsUri, cursor.getString(0)), card, null, null);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return true;
    }
}
