/*
 * One touch listener serves four kinds of views, chosen by kind, with first and second being the
 * two objects that case casts to. Kind 0 gates touches on a state provider. The other kinds start
 * a drag through the owner's TouchHelper when a finger goes down.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ClickHandler3 implements View.OnTouchListener {
    public final int kind;
    public final Object first;
    public final Object second;


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean b = false;
        switch(kind) {
            case 0:
                SerializableFlag flag = (SerializableFlag) first;
                AskSectionController asc = (AskSectionController) second;
                // The decision is made once per gesture on ACTION_DOWN and kept in the shared
                // flag, so later move and up events follow it. stateProvider must yield a non-null
                // Boolean.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    flag.flag = !(Boolean) asc.stateProvider.get();
                }
                // While the flag is set, every event of the gesture is consumed and the lift
                // triggers a click. Otherwise, returning false lets the view handle the touch
                // itself.
                if (flag.flag) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                    b = true;
                }
                return b;
            case 1:
                RegionPickerSheet sheet = (RegionPickerSheet) first;
                RegionRowViewHolder rv2 = (RegionRowViewHolder) second;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    TouchHelper it2 = sheet.touchHelper;
                    // touchHelper may be null, in which case no drag starts; false is returned
                    // either way.
                    if (it2 != null) {
                        it2.startDrag(rv2);
                    }
                }
                return false;
            case 2:
                OnlineServicesSection section = (OnlineServicesSection) first;
                ConfigRowViewHolder rv3 = (ConfigRowViewHolder) second;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    TouchHelper it3 = section.touchHelper;
                    if (it3 != null) {
                        it3.startDrag(rv3);
                    }
                }
                return false;
            // Any kind other than 0, 1 or 2 lands here; unlike cases 1 and 2, it also clicks on
            // ACTION_UP.
            default:
                DictionaryRowAdapter adapter = (DictionaryRowAdapter) first;
                DictionaryRowViewHolder rv = (DictionaryRowViewHolder) second;
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN){
                    TouchHelper it = adapter.touchHelper;
                    if (it != null) {
                        it.startDrag(rv);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                return false;
        }
    }

    public ClickHandler3(int i, Object first, Object second) {
        super();
        this.kind = i;
        this.first = first;
        this.second = second;
    }
}
