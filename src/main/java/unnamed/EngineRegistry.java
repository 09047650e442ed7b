package unnamed;

/**
 * What the results panel warms up when a words lookup starts on its own: the dictionary registry
 * (ReadingRepository) is read ahead of the lookup.
 */
public final class EngineRegistry {
    public final ReadingRepository manager = ReadingRepository.INSTANCE;
}
