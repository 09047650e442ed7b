/*
 * Passes each result to every callback in its handlers list, in list order. The list starts with
 * one EventTransportHandler built from the given context and event channel, and more handlers can
 * be appended because the list is public.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeListener2 implements ResultCallback3 {
    public final ArrayList handlers = new ArrayList<>();

    public CompositeListener2(Context context, EventChannel eventBus) {
        this.handlers.add(new EventTransportHandler(context, eventBus));
    }

    @Override // unnamed.ResultCallback3
    public final void onResult(AppEvent event) {
        ArrayList handlers = this.handlers;
        // The size is read once, so a handler appended during a dispatch only receives later
        // events.
        int size = handlers.size();
        int index = 0;
        while (index < size) {
            Object handler = handlers.get(index);
            index++;
            ((ResultCallback3) handler).onResult(event);
        }
    }
}
