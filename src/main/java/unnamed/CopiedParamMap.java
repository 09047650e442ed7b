/*
 * Builds a new parameter map that copies all entries of another map; the int constructor ignores
 * its argument and starts from EmptyMaps.EMPTY.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CopiedParamMap extends ParamMapBase {
    public CopiedParamMap(ParamMapBase source) {
        super();
        LinkedHashMap values = source.entries;
        this.entries.putAll(values);
    }

    public CopiedParamMap(int flags) {
        this(EmptyMaps.EMPTY);
    }
}
