/*
 * Acts as a no-argument action on the main activity, chosen by kind. Kind 0 launches an
 * AppCoroutine over the items in the activity's lifecycle scope. Any other kind selects the first
 * item.
 */
package unnamed;

import com.lorvirix.MainActivity;

import java.util.List;
import kotlin.Unit;

public final class MainActivityTask implements NoArgFunction {
    public final int kind;
    public final MainActivity activity;
    public final List items;

    public MainActivityTask(int kind, MainActivity mainActivity, List list) {
        this.kind = kind;
        this.activity = mainActivity;
        this.items = list;
    }

    /** A task on one item, given by its value. */
    public MainActivityTask(MainActivity mainActivity, int value, int kind) {
        // Wraps the value in a one-element list, so the default branch's first() picks it.
        this(kind, mainActivity, java.util.Collections.singletonList(value));
    }

    /**
     * Delegates to call so both entry points behave the same.
     */
    @Override
    public final Object invoke() {
        return call();
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Unit unit = UnitValue.INSTANCE;
        List items = this.items;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    MainState state = MainActivity.lastState;
                    // The coroutine is tied to the activity's lifecycle scope and receives the
                    // whole item list.
                    CoroutineBuilders.launch(LifecycleScopes.scopeOf(activity), null, null, new AppCoroutine(activity, items, null, 1), 3);
                    return unit;
                }
            default:
                {
                    MainState state = MainActivity.lastState;
                    // Casts the first item to Integer, so lists built for this branch must start
                    // with an Integer.
                    MainActivity.selectItem(activity, (Integer) CollectionUtils.first(items), 6);
                    return unit;
                }
        }
    }
}
