package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;

public final class TatoebaResponse {
    public static final TatoebaResponseCompanion Companion = new TatoebaResponseCompanion();
    public final List results;

    // Bit 0 of the mask marks that "results" was present in the decoded input.
    public TatoebaResponse(int seen, List results) {
        if ((seen & 1) == 0) {
            this.results = null;
            return;
        }
        this.results = results;
    }

    public static final class TatoebaResponseCompanion {
        public final KSerializer serializer() {
            return TatoebaResponseSerializer.INSTANCE;
        }
    }
}
