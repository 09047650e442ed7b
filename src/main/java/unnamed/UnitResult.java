package unnamed;

import kotlin.Unit;

/**
 * Kotlin's Unit under its shrunk name (Kotlin files import kotlin.Unit under this name).
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
