/*
 * Coroutine body that turns a text into a reading string. It takes a Transliterator from the
 * fragment's transliteratorProvider and tokenizes the text with the Kuromoji Tokenizer from
 * Deinflector.lookupFactory, collecting one string per token. The strings go to Y0 with " " and a
 * w0.j_2 built from the transliterator. d makes a new instance through e with the given
 * continuation and runs n on it, so each start uses a fresh object with the same fragment and
 * text.
 */
package app.lookup;

import android.icu.text.Transliterator;

import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.ui.TranslationResultFragment;

import app.dictionary.Deinflector;

import java.util.ArrayList;
import java.util.List;

public final class ReadingsCoroutine extends v4.i_2 implements a5.p_2 {
    public final TranslationResultFragment fragment;
    public final String text;

    public ReadingsCoroutine(TranslationResultFragment fragment, String string, t4.e_2 continuation) {
        super(continuation);
        this.fragment = fragment;
        this.text = string;
    }

    @Override
    public final Object d(Object coroutineScope, Object object) {
        return ((ReadingsCoroutine) this.e((j5.x_2) coroutineScope, (t4.e_2) object)).n(p4.h_2.a);
    }

    @Override
    public final t4.e_2 e(Object object, t4.e_2 continuation) {
        return new ReadingsCoroutine(this.fragment, this.text, continuation);
    }

    @Override
    public final Object n(Object object) {
        vc.k0(object);
        Transliterator transliterator = (Transliterator) this.fragment.transliteratorProvider.a();
        // Without a transliterator the result is "" and the text is never tokenized.
        if (transliterator == null) {
            return "";
        }
        p4.d_2 tokenizerLazy = Deinflector.lookupFactory;
        String string = this.text;
        cf.j("text", (Object) string);
        List<Token> tokens = ((Tokenizer) Deinflector.lookupFactory.a()).tokenize(string);
        cf.i("tokenize(...)", (Object) tokens);
        Iterable<Token> iterable = tokens;
        ArrayList arrayList2 = new ArrayList(q4.i_2.R0(iterable));
        for (Token token : iterable) {
            String string5 = token.getReading();
            // A token whose reading is null, empty or "*" contributes its surface form instead, so
            // every token adds exactly one string.
            if (string5 == null || string5.length() == 0 || cf.d(string5, "*")) {
                string5 = token.getSurface();
            }
            arrayList2.add(string5);
        }
        return q4.l_2.Y0(arrayList2, " ", null, null, new w0.j_2(6, transliterator), 30);
    }
}
