package unnamed;

import java.util.List;

// One installed Yomitan dictionary as listed in the settings: its id, title, optional display name,
// color and description, and the parts (sections) it holds, with the fields of its index.json.
public final class DictionaryEntryRecord {
    public final String id;
    public final String title;
    public final String displayName;
    public final Integer color;
    public final String description;
    public final List parts;
    public final String revision;
    public final String sourceLang;
    public final String targetLang;
    public final int entryCount;
    // The sections (YomitanCategory) the dictionary has data for.
    public final List<YomitanCategory> languages;
    public final long importedAt;
    public final long updatedAt;
    public final String attribution;
    public final String url;
    public final boolean outdated;
    public final String updateUrl;
    public final String downloadUrl;
    public final boolean autoUpdate;
    // The source language under the name the detail screen's language pick (TextOverrideJob, mode 1) sets and reads.
    public final String note;

    public DictionaryEntryRecord(String id, String title, String displayName, Integer color, String description, List parts) {
        this(id, title, null, null, null, 0, parts, 0L, 0L, null, null, displayName, description, color, false, null, null, true, null);
    }

    public DictionaryEntryRecord(String id, String title, String revision, String sourceLang, String targetLang, int entryCount, List<YomitanCategory> languages, long importedAt, long updatedAt, String attribution, String url, String displayName, String description, Integer color, boolean outdated, String updateUrl, String downloadUrl, boolean autoUpdate, String note) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.color = color;
        this.description = description;
        this.parts = languages;
        this.revision = revision;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.entryCount = entryCount;
        this.languages = languages;
        this.importedAt = importedAt;
        this.updatedAt = updatedAt;
        this.attribution = attribution;
        this.url = url;
        this.outdated = outdated;
        this.updateUrl = updateUrl;
        this.downloadUrl = downloadUrl;
        this.autoUpdate = autoUpdate;
        this.note = sourceLang;
    }
}
