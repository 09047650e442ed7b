/*
 * Resolves the clicked item's id through SerializerRegistry.byMenuId. Only when the result differs
 * from the activity's selectedPreset does it store it, clear selectedModel, fill the URL and
 * request fields from the first and second parts of its defaults, empty the manual-voices and key
 * fields, and call refreshForm.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lorvirix.ui.OnlineTtsServiceActivity;

/** Click listener for the service popup menu; switches the activity to the service
 *  selected by menu item id and resets its fields. */

public final class ServiceMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final OnlineTtsServiceActivity activity;

    public ServiceMenuClickListener(OnlineTtsServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SerializerRegistry service = (SerializerRegistry)SerializerRegistry.byMenuId.get(item.getItemId());
        // A null lookup result fails here with NullPointerException before the activity is
        // touched.
        service.getClass();
        OnlineTtsServiceActivity activity = this.activity;
        // Compared by reference, so picking the already selected service leaves every field,
        // including typed text, as it is.
        if(service != activity.selectedPreset) {
            activity.selectedPreset = service;
            // The model chosen for the previous service is dropped.
            activity.selectedModel = null;
            TextView urlField = activity.etUrl;
            // Each view field must be set before a click. A null one goes to
            // throwUninitializedPropertyAccessException with the field's name, and by then
            // selectedPreset, selectedModel and any earlier fields have already changed.
            if(urlField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etUrl");
                throw null;
            }

            urlField.setText((String)service.defaults().first);
            TextView requestField = activity.etRequest;
            if(requestField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etRequest");
                throw null;
            }

            requestField.setText((String)service.defaults().second);
            TextView voicesField = activity.etManualVoices;
            if(voicesField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etManualVoices");
                throw null;
            }

            voicesField.setText("");
            TextView keyField = activity.etKey;
            if(keyField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etKey");
                throw null;
            }

            keyField.setText("");
            activity.refreshForm();
        }

        // Returns true for every item, telling PopupMenu the click was consumed.
        return true;
    }
}
