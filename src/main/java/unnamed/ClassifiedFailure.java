package unnamed;

// Kotlin data class `Failed(classified)`: a source that always reports its classified failure.
public final class ClassifiedFailure implements PlaybackSource {

    public ClassifiedFailure(Classified classified) {
        this.classified = classified;
    }

    @Override
    public final ErrorInfo2 nextItem() {
        return classified.failure;
    }

    @Override
    public final void schedule(CooldownState state, long j) {
        // The time argument is unused; only the state is forwarded.
        classified.cooldown.update(state);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClassifiedFailure) {
                ClassifiedFailure local = (ClassifiedFailure) obj;
                if (classified.equals(local.classified)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        return this.classified.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(classified=" + classified + ")";
    }

    public final Classified classified;
}
