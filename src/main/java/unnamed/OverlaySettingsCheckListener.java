/*
 * One listener class serves six overlay switches, chosen by the which index given at construction.
 * Each switch stores its checked state as a boolean preference. Some switches also act on the
 * running CaptureService singleton so that the change takes effect. Indices 0 and 3 stop live mode
 * if it is running, and index 2 also updates the in-memory furigana setting and refreshes the
 * overlays. Any index other than 0 to 4 writes auto_copy_original.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;

public final class OverlaySettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int which;
   public final CaptureOverlaySettingsActivity activity;

   public OverlaySettingsCheckListener(CaptureOverlaySettingsActivity activity, int which) {
      super();
      this.which = which;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      CaptureService service;
      // getClass() throws NullPointerException for a null button.
      button.getClass();
      switch(this.which) {
      case 0:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "hide_game_overlays", checked);
         // The static instance is null when no service exists, so it is checked before each use.
         service = CaptureService.instance;
         if (service != null && service.isLive()) {
            service = CaptureService.instance;
            if (service != null) {
               service.stopLive2();
            }
         }
         break;

      case 1:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "touches_refresh_translation", checked);
         break;

      case 2:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "filter_furigana", checked);
         // Sets the in-memory flag together with the stored preference, before the overlays are
         // refreshed.
         SettingsHolder.get().furiganaFilterEnabled = checked;
         service = CaptureService.instance;
         if (service != null) {
            service.refreshLiveOverlays();
         }
         break;

      case 3:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "vertical_text_grow", checked);
         service = CaptureService.instance;
         if (service != null && service.isLive()) {
            service = CaptureService.instance;
            if (service != null) {
               service.stopLive2();
            }
         }
         break;

      case 4:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "edge_indicator_enabled", checked);
         break;

      // Any value of which other than 0 to 4 lands here.
      default:
         SessionStateNames.putBooleanPref(this.activity.getSettings().prefs, "auto_copy_original", checked);
      }

   }
}
