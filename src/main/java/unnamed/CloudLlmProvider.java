package unnamed;

/**
 * The theme helpers under the name the lookup view reads them; the work is in ThemeUtils.
 */
public abstract class CloudLlmProvider extends ThemeUtils {
}
