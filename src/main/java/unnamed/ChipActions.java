package unnamed;

/** Reads the chip of a row action id, "chip:KIND:VALUE". */
public final class ChipActions {
    public static ChipAction parse(String actionId) {
        if (!actionId.startsWith("chip:")) {
            return null;
        }
        String rest = actionId.substring(5);
        int colon = rest.indexOf(':');
        if (colon < 0) {
            return null;
        }
        return new ChipAction(rest.substring(0, colon), rest.substring(colon + 1));
    }
}
