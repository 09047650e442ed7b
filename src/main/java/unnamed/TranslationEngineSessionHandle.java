package unnamed;

import kotlinx.coroutines.Job;

/**
 * The running session of a translation engine: job is its coroutine, null when none runs.
 */
public final class TranslationEngineSessionHandle {
    public Job job;
}
