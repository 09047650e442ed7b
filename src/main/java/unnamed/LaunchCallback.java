package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** A result contract selected by kind (3: request one runtime permission). */
public final class LaunchCallback extends ActivityResultContract {
    public final int kind;
    public final ActivityResultContract contract;

    public LaunchCallback(int kind) {
        this.kind = kind;
        this.contract = new ActivityResultContracts.RequestPermission();
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        return this.contract.createIntent(context, input);
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object input) {
        return this.contract.getSynchronousResult(context, input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return this.contract.parseResult(resultCode, intent);
    }
}
