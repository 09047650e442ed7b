package unnamed;

import android.content.Context;

/** BergamotBackend under the name the application's backend list builds it. */
public class AppBackend extends BergamotBackend {
    public AppBackend(Context context, ValueSource enabled) {
        super(context, enabled);
    }
}
