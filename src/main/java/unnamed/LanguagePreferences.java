package unnamed;

import android.content.Context;

public final class LanguagePreferences {

    public final AnkiDeckApi settings;

    public LanguagePreferences(Context context) {
        this.settings = new AnkiDeckApi(context);
    }

    public final Category2 getSourceLanguage() {
        return this.settings.getSourceLanguage();
    }

    public final String getTargetCode() {
        return this.settings.getTargetLanguage();
    }

    public final ChineseVariant getTargetLanguage() {
        return this.settings.chineseVariant();
    }
}
