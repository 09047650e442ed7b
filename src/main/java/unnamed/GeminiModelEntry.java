package unnamed;

import java.util.List;

/**
 * One model of Gemini's /models list: its resource name ("models/...") and the methods it supports.
 */
public final class GeminiModelEntry {
    public final String name;
    public final List supportedMethods;

    // Bits 0 and 1 of seen mark which fields were present; absent ones take their empty defaults.
    public GeminiModelEntry(int seen, String name, List supportedMethods) {
        this.name = (seen & 1) == 0 ? "" : name;
        this.supportedMethods = (seen & 2) == 0 ? EmptyList2.INSTANCE : supportedMethods;
    }

    @Override
    public final String toString() {
        return "ModelEntry(name=" + this.name + ", supportedGenerationMethods=" + this.supportedMethods + ")";
    }
}
