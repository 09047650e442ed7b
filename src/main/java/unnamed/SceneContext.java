package unnamed;

/**
 * What a capture's scenes are read against when deciding what to speak (the pill's speech options).
 * The resolver reads nothing from it yet.
 */
public final class SceneContext {
}
