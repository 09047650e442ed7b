// Stand-in for kotlin.sequences.SequencesKt___SequencesJvmKt, the facade part the code's SequencesKt copy extends;
// nothing of it is called.
package unnamed;

public abstract class IterableBase {
}
