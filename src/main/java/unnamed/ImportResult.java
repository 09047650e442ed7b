package unnamed;

/**
 * Outcome of importing a local audio database: done, too little free space (InsufficientSpace), not an audio
 * database (InvalidFormat), or failed.
 */
public interface ImportResult {
    ImportResult Success = new Done();

    static ImportResult InvalidFormat(String reason) {
        return new InvalidFormat(reason);
    }

    static ImportResult Failure(String message) {
        return new Failed(message);
    }

    final class Done implements ImportResult {
        @Override
        public String toString() {
            return "Success";
        }
    }

    final class Failed implements ImportResult {
        public final String message;

        public Failed(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "Failure(message=" + this.message + ")";
        }
    }
}
