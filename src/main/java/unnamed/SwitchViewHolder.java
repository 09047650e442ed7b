/*
 * Holds a switch row's root view and MaterialSwitch together with a label binder and a state
 * binder, all fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchViewHolder {
   public final LabelViewBinder labelBinder;
   public final View rootView;
   public final MaterialSwitch materialSwitch;
   public final StateBinder stateBinder;

   public SwitchViewHolder(View rootView, MaterialSwitch materialSwitch, LabelViewBinder labelBinder, StateBinder stateBinder) {
      super();
      this.rootView = rootView;
      this.materialSwitch = materialSwitch;
      this.labelBinder = labelBinder;
      this.stateBinder = stateBinder;
   }
}
