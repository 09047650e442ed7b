package unnamed;

/**
 * The sheet that picks the source language: its rows hand the picked language's code to onSelect.
 */
public interface SourceLanguageSheet extends LanguageRowHandler {
}
