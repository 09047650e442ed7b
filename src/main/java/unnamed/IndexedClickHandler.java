package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.lorvirix.ui.TranslationServicesActivity;

import kotlin.Unit;

/**
 * The settings button of a translation-error row (kind 5): opens the translation services on the
 * display the row is shown on.
 */
public final class IndexedClickHandler implements Supplier {
    public final Object target;
    public final Object key;
    public final int index;
    public final int kind;

    public IndexedClickHandler(Object target, Object key, int index, int kind) {
        this.target = target;
        this.key = key;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        TranslationController overlay = (TranslationController) this.target;
        Context context = ((Context) overlay.context).getApplicationContext();
        Intent intent = new Intent(context, TranslationServicesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(this.index).toBundle());
        return Unit.INSTANCE;
    }
}
