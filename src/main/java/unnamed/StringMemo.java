/*
 * Transforms strings through a ClickAction2 delegate, casting its result to String.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StringMemo {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final ClickAction2 delegate;

    public StringMemo(final ClickAction2 delegate) {
        this.delegate = delegate;
    }

    // Blank input passes through unchanged.
    public final String resolve(String text) {
        // Null text throws NullPointerException here, before the blank check.
        text.getClass();
        if (StringUtils2.isBlank(text)) {
            return text;
        }
        return (String) this.delegate.transform(text);
    }
}
