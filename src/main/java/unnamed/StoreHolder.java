package unnamed;

import java.util.LinkedHashMap;

public final class StoreHolder {

    public final LorviRixController store;

    public StoreHolder(MapBuilder declare6Handler) {
        new LinkedHashMap<>();
        this.store = new LorviRixController(declare6Handler);
    }

    /**
     * With no argument, the controller is built from mp0.a.
     */
    public StoreHolder() {
        new LinkedHashMap<>();
        this.store = new LorviRixController(mp0.a);
    }
}
