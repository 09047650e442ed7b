package unnamed;

/**
 * What a grouped load hands on: a ListPair (the two lists) is the outcome a two-argument handler
 * takes (ActionHandler2 kind 26); other outcomes are passed over.
 */
public interface GroupSource {
}
