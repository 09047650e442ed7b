// Stands in for AnkiDroid's content provider (content://com.ichi2.anki.flashcards), which is another app: Robolectric
// runs register it under that authority. It stores the decks, models, media (with the bytes of each file) and notes it
// is given, in memory, so that an added card can be read back.
package com.ichi2.anki.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CardContentProvider extends ContentProvider {
    public final Map<Long, ContentValues> decks = new LinkedHashMap<>();
    public final Map<Long, ContentValues> models = new LinkedHashMap<>();
    public final Map<Long, ContentValues> notes = new LinkedHashMap<>();
    public final Map<String, ContentValues> media = new LinkedHashMap<>();
    private long nextId = 1000L;

    @Override
    public boolean onCreate() {
        ContentValues deck = new ContentValues();
        deck.put("deck_id", 1L);
        deck.put("deck_name", "Default");
        decks.put(1L, deck);
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        Map<Long, ContentValues> rows;
        if (path.size() == 1 && path.get(0).equals("decks")) {
            rows = decks;
        } else if (path.size() == 1 && path.get(0).equals("models")) {
            rows = models;
        } else if (path.size() == 1 && path.get(0).equals("notes")) {
            rows = notes;
        } else if (path.size() == 3 && path.get(0).equals("notes") && path.get(2).equals("cards")) {
            ContentValues note = notes.get(Long.valueOf(path.get(1)));
            rows = new LinkedHashMap<>();
            if (note != null) {
                ContentValues card = new ContentValues();
                card.put("ord", "0");
                card.put("deck_id", note.getAsLong("deck_id"));
                rows.put(0L, card);
            }
        } else {
            return null;
        }
        String[] columns = projection != null ? projection : new String[]{"_id"};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map.Entry<Long, ContentValues> row : rows.entrySet()) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = columns[i].equals("_id") ? row.getKey() : row.getValue().get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = uri.getLastPathSegment();
        long id = nextId++;
        if ("decks".equals(table)) {
            ContentValues deck = new ContentValues();
            deck.put("deck_id", id);
            deck.put("deck_name", values.getAsString("deck_name"));
            decks.put(id, deck);
        } else if ("models".equals(table)) {
            models.put(id, new ContentValues(values));
        } else if ("notes".equals(table)) {
            if (!models.containsKey(values.getAsLong("mid"))) {
                return null;
            }
            notes.put(id, new ContentValues(values));
        } else if ("media".equals(table)) {
            String name = values.getAsString("preferred_name");
            String file = Uri.parse(values.getAsString("file_uri")).getLastPathSegment();
            String stored = name + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
            ContentValues kept = new ContentValues(values);
            // AnkiDroid copies the file into its collection's media at once: its bytes are kept as "data".
            try {
                kept.put("data", java.nio.file.Files.readAllBytes(new java.io.File(Uri.parse(values.getAsString("file_uri")).getPath()).toPath()));
            } catch (java.io.IOException e) {
                return null;
            }
            media.put(stored, kept);
            return Uri.fromFile(new java.io.File("/" + stored));
        } else {
            return null;
        }
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 4 && path.get(0).equals("notes") && path.get(2).equals("cards")) {
            ContentValues note = notes.get(Long.valueOf(path.get(1)));
            if (note == null) {
                return 0;
            }
            note.put("deck_id", values.getAsLong("deck_id"));
            return 1;
        }
        if (path.size() == 4 && path.get(0).equals("models") && path.get(2).equals("templates")) {
            ContentValues model = models.get(Long.valueOf(path.get(1)));
            if (model == null) {
                return 0;
            }
            // A card template is kept beside the model's own values, under its index: its name is not the model's.
            for (String key : values.keySet()) {
                model.put("template" + path.get(3) + "_" + key, values.getAsString(key));
            }
            return 1;
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
