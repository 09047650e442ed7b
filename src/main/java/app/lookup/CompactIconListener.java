/*
 * Saves the compact-overlay-icon switch state and redraws the owning fragment's preview bitmap. It
 * also makes any live accessibility service reset and update its overlay icon.
 */
package app.lookup;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.LorviRixAccessibilityService;

import app.ocr.PreferenceReader;

public final class CompactIconListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferenceReader prefs;
    public final OverlayFragment owner;

    public CompactIconListener(PreferenceReader _prefs, OverlayFragment _owner) {
        this.prefs = _prefs;
        this.owner = _owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        cf.j("$prefs", this.prefs);
        cf.j("this$0", this.owner);
        // The key is written directly with apply, which makes the new value visible to later reads
        // of these preferences at once while the disk write happens asynchronously.
        this.prefs.sharedPreferences.edit().putBoolean("compact_overlay_icon", isChecked).apply();
        ImageView imageView = this.owner.iconPreview;
        // Redrawing is skipped when iconPreview is null.
        if (imageView != null) {
            imageView.setImageBitmap(this.owner.createIconBitmap(isChecked));
        }
        LorviRixAccessibilityService service = LorviRixAccessibilityService.instance;
        // Both calls use the instance read once above, and reset always comes before update.
        if (service != null) {
            service.resetOverlayIcon();
        }
        if (service != null) {
            service.updateOverlayIcon();
        }
    }
}
