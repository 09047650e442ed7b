// Stand-in for kotlin.jvm.functions.Function0 under the name WordLookupView uses for its touch callbacks.
package unnamed;

public interface TouchCallback<R> extends Supplier<R> {
}
