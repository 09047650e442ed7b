package unnamed;

/**
 * An entry picked in the LLM backend screen's choice menu; the screen keeps the last one picked.
 */
public final class BackendChoice {
}
