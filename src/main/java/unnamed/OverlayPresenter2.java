package unnamed;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * What a card editor shown in an overlay asks of the window that presents it: alerts, a view of
 * its own, result handlers and activities started for a result.
 */
public interface OverlayPresenter2 {
    void showAlert(OverlayAlertBuilder builder);

    void attachView(View view);

    void addHandler(Function2 handler);

    void removeHandler(Function2 handler);

    void launchForResult(Intent intent, Transformer callback);
}
