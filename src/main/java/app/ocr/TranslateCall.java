/*
 * Coroutine block that translates one text over HTTP. It builds a GET request from the settings'
 * source and target languages and the URL-encoded text. It runs the request synchronously on the
 * settings' HTTP client and joins the translated pieces from the JSON reply. A non-2xx status or a
 * missing body becomes an IOException, and every failure propagates unchanged out of n.
 */
package app.ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONArray;

import app.dispatch.TranslateSettings;

/** Suspend block that translates text through the public Google Translate endpoint. */
public final class TranslateCall extends v4.i_2 implements a5.p_2 {
    public final String text;
    public final TranslateSettings settings;

    public TranslateCall(String text, TranslateSettings settings, t4.e_2 completion) {
        super(completion);
        this.text = text;
        this.settings = settings;
    }

    /**
     * Builds a fresh copy for the given completion through e and runs its n directly.
     */
    @Override
    public final Object d(Object scope, Object completion) {
        return ((TranslateCall) e((j5.x_2) scope, (t4.e_2) completion)).n(p4.h_2.a);
    }

    /**
     * The copy shares text and settings; the scope argument is not used.
     */
    @Override
    public final t4.e_2 e(Object obj, t4.e_2 completion) {
        return new TranslateCall(this.text, this.settings, completion);
    }

    @Override
    public final Object n(Object obj) {
        try {
            vc.k0(obj);
            // URL-form encoding in UTF-8 turns "hello world?" into "hello+world%3F"; the language
            // codes are inserted without encoding.
            String encode = URLEncoder.encode(this.text, "UTF-8");
            TranslateSettings settings = this.settings;
            String url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + (String) settings.sourceLang
                    + "&tl=" + (String) settings.targetLang + "&dt=t&q=" + encode;
            q5.x_2 requestBuilder = new q5.x_2();
            requestBuilder.e(url);
            k.w_2 request = requestBuilder.a();
            q5.v_2 client = (q5.v_2) settings.httpClient;
            // The call is synchronous, so n blocks its thread until the reply arrives.
            q5.a0_2 response = new u5.i_2(client, request, false).c();
            int code = response.e;
            String translation;
            try {
                // Accepts 200 to 299; a 404 throws "Translate error 404".
                if (200 > code || code >= 300) {
                    throw new IOException("Translate error " + code);
                }
                q5.c0_2 body = response.h;
                String json;
                if (body == null || (json = body.a()) == null) {
                    throw new IOException("Empty response");
                }
                // The first array holds one entry per sentence; its first item is the translated text.
                JSONArray sentences = new JSONArray(json).getJSONArray(0);
                StringBuilder builder = new StringBuilder();
                int length = sentences.length();
                for (int i = 0; i < length; i++) {
                    // Entries that are not arrays are skipped, and optString yields an empty
                    // string when an entry has no first item. Sentence entries starting with "Hola
                    // " and "mundo" join to "Hola mundo".
                    JSONArray sentence = sentences.optJSONArray(i);
                    if (sentence != null) {
                        builder.append(sentence.optString(0));
                    }
                }
                translation = builder.toString();
                cf.i("toString(...)", translation);
                if (i5.k_2.u0(translation)) {
                    throw new IOException("Blank translation in response");
                }
            } catch (Throwable error) {
                // Rethrows the same error after vc.j receives the response and that error; on
                // success vc.j gets null instead, so it is reached once on either path.
                try {
                    throw error;
                } finally {
                    vc.j(response, error);
                }
            }
            vc.j(response, null);
            return translation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions unchanged. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
