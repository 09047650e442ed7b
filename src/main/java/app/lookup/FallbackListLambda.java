/*
 * Wrapper around another zero-argument callback. Mode 0 calls source only when it is non-null and
 * returns p4.h_2.a. Any other mode returns source's result cast to List and substitutes q4.n_2.b
 * when that call throws SSLPeerUnverifiedException.
 */
package app.lookup;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class FallbackListLambda extends b5.i_2 implements a5.a_2 {
    public final int mode;
    public final a5.a_2 source;

    public FallbackListLambda(int n, a5.a_2 callback) {
        super(0);
        this.mode = n;
        this.source = callback;
    }

    @Override
    public final Object a() {
        int n = this.mode;
        a5.a_2 object = this.source;
        switch (n) {
            case 0: {
                if (object != null) {
                    object.a();
                }
                return p4.h_2.a;
            }
            default: {
                List list;
                try {
                    // lets the catch clause compile; the source may throw it undeclared
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // This branch does no null check on source, and exceptions of any other type
                    // reach the caller.
                    list = (List) object.a();
                } catch (SSLPeerUnverifiedException sSLPeerUnverifiedException) {
                    list = q4.n_2.b;
                }
                return list;
            }
        }
    }
}
