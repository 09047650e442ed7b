package unnamed;

import java.util.LinkedHashMap;

/**
 * The OCR sessions kept open between captures, by SessionKey; the memory trim closes them all.
 */
public final class SessionCache {
    public final LinkedHashMap entries = new LinkedHashMap();
}
