package app.dictionary;

import com.atilika.kuromoji.ipadic.Tokenizer;

import kotlin.jvm.functions.Function0;

/** Builds the Kuromoji tokenizer behind Deinflector.lookupFactory, on first use. */
public final class RuleSetProvider implements Function0 {
    public static final RuleSetProvider INSTANCE = new RuleSetProvider();

    @Override
    public final Object invoke() {
        return new Tokenizer();
    }
}
