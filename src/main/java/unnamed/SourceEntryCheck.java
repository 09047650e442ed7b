package unnamed;

/** The check MultiComparator ranks entry groups by: an entry that carries no priority. */
public final class SourceEntryCheck {

    public static boolean matches(SourceEntry entry) {
        return entry.priority == null;
    }
}
