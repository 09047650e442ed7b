package unnamed;

/** SessionStateNames.concatFive under the name the sentence glossary calls it by. */
public final class CalendarModelJsonAdapter {
    public static String concatFive(String a, String b, String c, String d, String e) {
        return SessionStateNames.concatFive(a, b, c, d, e);
    }
}
