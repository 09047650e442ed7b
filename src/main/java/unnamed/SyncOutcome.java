package unnamed;

import java.io.File;

/**
 * Outcome of one dictionary import. Duplicate, SkippedOutcome, ImportCollectionResult and SingletonHolder are the
 * same outcomes under their shrunk names.
 */
public abstract class SyncOutcome {
    public static final SyncOutcome IoError = SingletonHolder.INSTANCE;

    public static final class Imported extends SyncOutcome {
        public final int count;
        public final int skipped;

        public Imported(int count, int skipped) {
            this.count = count;
            this.skipped = skipped;
        }
    }

    public static final class ImportDone extends SyncOutcome {
        public final File target;

        public ImportDone(File target) {
            this.target = target;
        }
    }

    public static final class Duplicate extends SyncOutcome {
        public final String title;

        public Duplicate(String title) {
            this.title = title;
        }
    }

    public static final class Invalid extends SyncOutcome {
        public final String reason;

        public Invalid(String reason) {
            this.reason = reason;
        }
    }

    public static final class NoSpace extends SyncOutcome {
        public final long required;
        public final long available;

        public NoSpace(long required, long available) {
            this.required = required;
            this.available = available;
        }
    }

    public static final class Skipped extends SyncOutcome {
        public final String reason;

        public Skipped(String reason) {
            this.reason = reason;
        }
    }
}
