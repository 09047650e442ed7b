package unnamed;

/**
 * Where the main screen's shown text takes its language from; MainActivity keeps one, and the
 * overlay requests it makes carry it along.
 */
public interface LanguageSource {
}
