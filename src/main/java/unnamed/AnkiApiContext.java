package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AnkiApiContext {

    public static final Uri uri = Uri.parse("content://com.ichi2.anki.flashcards");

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
}
