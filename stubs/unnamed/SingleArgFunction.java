// Stand-in for kotlin.jvm.functions.Function1 under the name HiddenWordsStore.withDatabase takes its block (see ClickAction2).
package unnamed;

public interface SingleArgFunction<P, R> extends ClickAction2<P, R> {
}
