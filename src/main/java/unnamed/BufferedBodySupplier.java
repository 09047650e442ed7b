/*
 * Supplies the start of an OkHttp response body as text, up to 4096 bytes, whatever the kind
 * value. Peeking leaves the body itself unread, so the response can still be consumed afterwards.
 */
package unnamed;

import okhttp3.Response;

public final class BufferedBodySupplier implements Supplier {

    public final int kind;
    
    public final Response source;

    public BufferedBodySupplier(Response source, int kind) {

        this.kind = kind;

        this.source = source;
        
    }

    @Override
    public final Object invoke() {
        // invoke and get return the same result, so callers through either interface see one
        // behaviour.
        return get();
    }

    @Override
    public final Object get() {

        int kind = this.kind;

        Response source = this.source;

        // Kotlin let the read's IOException through unchecked; Java must wrap it.
        try {
        switch (kind) {

            case 0:

                return source.peekBody(4096L).string();

            default:

                return source.peekBody(4096L).string();

        }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }

        
    }

}
