package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A clip player's state. index counts the play requests, so a posted state change of an earlier
 * request is dropped.
 */
public class Player {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int index;
    public PlayerState state = PlayerState.IDLE;

    public void setState(PlayerState state) {
        this.state = state;
    }
}
