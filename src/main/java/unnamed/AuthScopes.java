/*
 * Class loading creates one shared h64 from 0 and constructs profile and email Scope objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final h64 scopes = new h64(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
