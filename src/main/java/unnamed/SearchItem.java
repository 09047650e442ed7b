/*
 * Serializable item holding a title; the constructor reads bit 0 of seen1 to tell whether a title
 * was supplied.
 */
package unnamed;

public final class SearchItem {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public final String title;

    public SearchItem(int seen1, String str) {
        // Example: seen1 0 sets the title to the empty string and ignores str; seen1 1 keeps str
        // as given.
        if ((seen1 & 1) == 0) {
            this.title = "";
            return;
        }
        this.title = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItem)) {
            return false;
        }
        SearchItem searchItem = (SearchItem) obj;
        if (!tb1.a(this.title, searchItem.title)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Matches equals, which compares only the title.
        return this.title.hashCode();
    }

    public final String toString() {
        return CommonHelpers.concatStrings("SearchItem(title=", this.title, ")");
    }
}
