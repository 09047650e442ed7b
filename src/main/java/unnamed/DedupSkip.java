package unnamed;

public interface DedupSkip extends DedupResult {
}
