/*
 * Host side of a lookup: it supplies a session, dismisses, and receives the result strings and
 * map.
 */
package app.lookup;

import java.util.Map;

public interface LookupResultHost {
    c.f_2 getSession();

    void dismiss();

    void showResult(String original, String translation, String senses, String words, String readings, Map map);
}
