/*
 * A suspend lambda with two modes, chosen by kind, that both work on the input string. Kind 0
 * tokenizes the input with the Sudachi tokenizer. Any other kind fetches the input as a URL and
 * parses the body into a RemoteIndex. create makes a fresh instance with the same kind and input
 * and stores the given scope in it. invoke calls create and then runs invokeSuspend on that new
 * instance.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import android.util.Log;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class FetchIndexCoroutine extends vc3 implements uy0 {
    /**
     * Receiver set by create on the new instance before invokeSuspend reads it.
     */
    public Object scope;
    public final int kind;
    public final String input;

    public FetchIndexCoroutine(int i, y80 continuation, String str) {
        super(2, continuation);
        this.kind = i;
        this.input = str;
    }

    @Override
    public final y80 create(Object obj, y80 continuation) {
        switch (this.kind) {
            case 0:
                FetchIndexCoroutine fetchIndexCoroutine = new FetchIndexCoroutine(0, continuation, this.input);
                fetchIndexCoroutine.scope = obj;
                return fetchIndexCoroutine;
            default:
                FetchIndexCoroutine fetchIndexCoroutine2 = new FetchIndexCoroutine(1, continuation, this.input);
                fetchIndexCoroutine2.scope = obj;
                return fetchIndexCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        tp3 unit = tp3.a;
        ScopeProvider scopeProvider = (ScopeProvider) obj;
        y80 continuation = (y80) obj2;
        switch (i) {
            case 0:
                // Both branches build a fresh copy for each call, so the scope of one invocation
                // never lands on another.
                return ((FetchIndexCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            default:
                return ((FetchIndexCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                ScopeProvider scopeProvider = (ScopeProvider) this.scope;
                b26.b(obj);
                Object tokens;
                try {
                    SudachiTokenizer sudachiTokenizer = SudachiTokenizer.INSTANCE;
                    String gloss = this.input;
                    tokens = sudachiTokenizer.tokenize(null, gloss);
                } catch (Throwable th) {
                    // Any Throwable from tokenizing is wrapped as a FailureResult rather than
                    // thrown. The next line maps it to null.
                    tokens = new FailureResult(th);
                }
                List list = (List) (tokens instanceof FailureResult ? null : tokens);
                // Callers always get a list: EmptyList2.INSTANCE when tokenizing failed or
                // returned null.
                return list == null ? EmptyList2.INSTANCE : list;
            }
            default: {
                ScopeProvider scopeProvider2 = (ScopeProvider) this.scope;
                b26.b(obj);
                String url = this.input;
                try {
                    RequestBuilder builder = new RequestBuilder(9);
                    builder.normalizeUrl(url);
                    HttpRequest request = new HttpRequest(builder);
                    HttpClient client = (HttpClient) AccessChecker.client.getValue();
                    HttpResponse response = new HttpCall(client, request).perform();
                    RemoteIndex remoteIndex;
                    try {
                        // A response that is not OK yields null without the body being read.
                        if (!response.ok) {
                            remoteIndex = null;
                        } else {
                            InputStream stream = response.payload.content().openStream();
                            String contents;
                            try {
                                // readCapped returns null for a body above its cap. The log below
                                // reports that case as exceeding 256 KB.
                                contents = StreamUtils.readCapped(stream);
                            } catch (Throwable th) {
                                // If reading fails, the stream is closed with the error attached
                                // and the error is rethrown. On success it is closed normally
                                // right after.
                                CloseableUtils.closeAndSuppress(stream, th);
                                throw th;
                            }
                            stream.close();
                            if (contents == null) {
                                Log.d("YomitanUpdater", "remote index exceeds 256 KB for " + url);
                                remoteIndex = null;
                            } else {
                                Json json = JsonHolder.json;
                                // The body is decoded with the shared Json instance and
                                // RemoteIndex's serializer.
                                remoteIndex = (RemoteIndex) json.b((BinarySerializer) RemoteIndex.Companion.serializer(), contents);
                            }
                        }
                    } catch (Throwable th) {
                        // The response is closed on every exit. An error closes it here and is
                        // rethrown; a normal finish closes it just before returning.
                        CloseableUtils.closeAndSuppress(response, th);
                        throw th;
                    }
                    response.close();
                    return remoteIndex;
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e2) {
                    Log.d("YomitanUpdater", "remote index fetch failed for " + url + ": " + e2.getMessage());
                    return null;
                }
            }
        }
    }
}
