package unnamed;

/**
 * Companion of {@link YomitanRegistry}.
 */
public final class YomitanRegistryCompanion {
}
