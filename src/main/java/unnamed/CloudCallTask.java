/*
 * Executes the request held in cloudClient and converts the response into a result picked by kind:
 * 0 gives the status code with the raw body bytes, 1 a terms-accept result, 2 a key-check result,
 * 3 a terms result, and any other value a health result. invoke simply delegates to call. In every
 * branch the response is closed once: either closeFinally receives the thrown error before it
 * propagates, or close runs after parsing succeeds. Kinds 1 and 3 also log the status, with error
 * text parsed from the body whenever the code is not 200.
 */
package unnamed;

import android.util.Log;

import java.util.List;

// Runs one cloud request and maps its response according to kind.
public final class CloudCallTask implements Supplier {
    public final int kind;
    public final HttpCall cloudClient;

    public CloudCallTask(HttpCall client, int kind) {
        this.kind = kind;
        this.cloudClient = client;
    }

    @Override
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object call() {
        // Appended to a log line in place of the suffix when no error was parsed, so the line ends
        // right after the status code.
        String empty = "";
        // Only kinds 1 and 3 ever set this.
        String errorSuffix = null;
        switch (kind) {
            case 0:
                {
                    HttpResponse response = cloudClient.execute();
                    RawResponse raw;
                    try {
                        int code = response.code;
                        List sharedValues = SharedLists.values;
                        // The body stream is read with a cap of 16777216 bytes, that is 16 MiB,
                        // and the bytes are paired with the status code.
                        byte[] bytes = StreamUtils.readLimited(response.body.source().inputStream(), 16777216L);
                        raw = new RawResponse(code, bytes);
                    } catch (Throwable e) {
                        try {
                            // Rethrowing inside try lets the finally pass the response and the
                            // error to closeFinally before the error leaves call; the close below
                            // is then skipped, so the response is not closed twice.
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return raw;
                }
            case 1:
                {
                    HttpResponse response = cloudClient.execute();
                    int code = response.code;
                    TermsAcceptResult result;
                    try {
                        // At most 4096 bytes of the body are requested as text, and the same
                        // string feeds both the error lookup and the result parser.
                        String body = response.peekBody(4096L).string();
                        String error;
                        // A 200 needs no error lookup; for example, code 403 with a parsed error
                        // of x logs terms accept status=403 error=x, while 200 logs terms accept
                        // status=200.
                        if (code == 200) {
                            error = null;
                        } else {
                            error = CloudParser.parseError(body);
                        }
                        if (error != null) {
                            errorSuffix = " error=".concat(error);
                        }
                        Log.i("PtCloud", "terms accept status=" + code + (errorSuffix != null ? errorSuffix : empty));
                        result = CloudParser.parseTermsAccept(code, body);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return result;
                }
            case 2:
                {
                    HttpResponse response = cloudClient.execute();
                    int code = response.code;
                    KeyCheckResult result;
                    try {
                        Log.i("PtCloud", "key check status=" + code);
                        // The parser gets a reader over the response rather than a peeked string,
                        // so no size limit is applied at this point.
                        result = CloudParser.parseKeyCheck(code, new ResponseBodyReader(response, 0));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return result;
                }
            case 3:
                {
                    HttpResponse response = cloudClient.execute();
                    int code = response.code;
                    TermsResult result;
                    try {
                        // Terms bodies may be up to 65536 bytes here, sixteen times the cap used
                        // for the accept reply.
                        String body = response.peekBody(65536L).string();
                        String error;
                        if (code == 200) {
                            error = null;
                        } else {
                            error = CloudParser.parseError(body);
                        }
                        if (error != null) {
                            errorSuffix = " error=".concat(error);
                        }
                        Log.i("PtCloud", "terms status=" + code + (errorSuffix != null ? errorSuffix : empty));
                        result = CloudParser.parseTerms(code, body);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return result;
                }
            // Covers kind 4 and every other value not matched above, negative ones included.
            default:
                {
                    HttpResponse response = cloudClient.execute();
                    int code = response.code;
                    HealthResult result;
                    try {
                        Log.i("PtCloud", "health status=" + code);
                        result = CloudParser.parseHealth(code, new ResponseBodyReader(response, 1));
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(response, e);
                        }
                    }
                    response.close();
                    return result;
                }
        }
    }
}
