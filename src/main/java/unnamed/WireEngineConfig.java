/*
 * Immutable record of five optional engine strings, with value-based equals, hashCode and
 * toString. The constructor's seen bitmask decides which arguments are kept, so arguments whose
 * bit is clear are ignored.
 */
package unnamed;

public final class WireEngineConfig {
    public static final WireEngineConfigCompanion Companion = new WireEngineConfigCompanion();
    public final String ocr;
    public final String head;
    public final String detArm;
    public final String translator;
    public final String service;

    /**
     * Bits 1, 2, 4, 8 and 16 select ocr, head, detArm, translator and service, and a clear bit
     * stores null whatever was passed. For example, seen 5 keeps ocr and detArm and leaves the
     * other three null.
     */
    public WireEngineConfig(int seen, String ocr, String head, String detArm, String translator, String service) {
        if ((seen & 1) == 0) {
            this.ocr = null;
        } else {
            this.ocr = ocr;
        }
        if ((seen & 2) == 0) {
            this.head = null;
        } else {
            this.head = head;
        }
        if ((seen & 4) == 0) {
            this.detArm = null;
        } else {
            this.detArm = detArm;
        }
        if ((seen & 8) == 0) {
            this.translator = null;
        } else {
            this.translator = translator;
        }
        if ((seen & 16) == 0) {
            this.service = null;
        } else {
            this.service = service;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WireEngineConfig)) {
            return false;
        }
        WireEngineConfig wireEngineConfig = (WireEngineConfig) other;
        return Checks.areEqual(this.ocr, wireEngineConfig.ocr) && Checks.areEqual(this.head, wireEngineConfig.head) && Checks.areEqual(this.detArm, wireEngineConfig.detArm) && Checks.areEqual(this.translator, wireEngineConfig.translator) && Checks.areEqual(this.service, wireEngineConfig.service);
    }

    @Override
    public final int hashCode() {
        String str = this.ocr;
        // Uses a 31-multiplier chain with null counted as 0, following the same five fields as
        // equals, so a config with every field null hashes to 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.head;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.detArm;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.translator;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.service;
        return iHashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field, showing absent ones as null.
        return "WireEngine(ocr=" + this.ocr + ", head=" + this.head + ", detArm=" + this.detArm + ", translator=" + this.translator + ", service=" + this.service + ")";
    }
}
