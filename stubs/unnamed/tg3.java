// Stand-in for kotlinx.coroutines.internal.ThreadState (R8 name tg3), the accumulator of the thread-context fold;
// the code's ThreadStateHolder is that state.
package unnamed;

public abstract class tg3 {
}
