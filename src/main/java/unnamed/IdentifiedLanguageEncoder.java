/*
 * Singleton encoder that passes a pu5's a field to the context under one identifiedLanguage
 * descriptor. The descriptor is built once, at class load, from an fr4(1) keyed by sr4.class.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class IdentifiedLanguageEncoder implements x02 {

    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    public static final bs0 IDENTIFIED_LANGUAGE_DESCRIPTOR;

    static {
        HashMap properties = MapHelpers.mapOf(sr4.class, new fr4(1));
        IDENTIFIED_LANGUAGE_DESCRIPTOR = new bs0("identifiedLanguage", MapHelpers.readOnly(properties));
    }

    @Override
    public final void a(Object language, Object context) throws IOException {
        // The casts need a pu5 and a y02; any other argument throws ClassCastException.
        pu5 result = (pu5) language;
        ((y02) context).a(IDENTIFIED_LANGUAGE_DESCRIPTOR, result.a);
    }

}
