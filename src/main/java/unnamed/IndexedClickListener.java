package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvirix.ui.AddOnlineServiceActivity;

/** Kind 21: the add-service row of the online services section opens the add-service screen. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        OnlineServicesSection section = (OnlineServicesSection) this.target;
        section.activity.startActivity(new Intent(section.activity, AddOnlineServiceActivity.class));
    }
}
