package unnamed;

/**
 * Where the home screen's capture and translation stands: in progress, translating, translated,
 * no text, failed.
 */
public abstract class BaseResult {
}
