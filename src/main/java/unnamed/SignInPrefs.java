/*
 * Reads strings from the sign-in shared preferences file, opened in private mode (0). Each read is
 * serialized through a per-object ReentrantLock, and a static instance slot and lock are declared
 * alongside.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static SignInPrefs instance;
    public static final ReentrantLock INSTANCE_LOCK;
    public final ReentrantLock lock;
    public final SharedPreferences prefs;

    static {
        INSTANCE_LOCK = new ReentrantLock();
    }

    public SignInPrefs(Context context) {
        super();
        this.lock = new ReentrantLock();
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String readString(String key) {
        this.lock.lock();
        try {
            // Returns null when the key is absent; the unlock in finally runs even if the read
            // throws.
            return this.prefs.getString(key, null);
        }
        finally {
            this.lock.unlock();
        }
    }
}
