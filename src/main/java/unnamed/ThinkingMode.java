package unnamed;

/**
 * Whether an LLM backend is asked to think before it answers (the settings screen's thinking switch).
 */
public enum ThinkingMode {
    OFF,
    ON
}
