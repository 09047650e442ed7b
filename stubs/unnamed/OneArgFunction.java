// Stand-in for kotlin.jvm.functions.Function1 under the name ScreenEventHandler implements; as the pill's touch
// interceptor (EventHandler) and its listeners (ClickAction2) it is called through their names.
package unnamed;

public interface OneArgFunction extends ClickAction2<Object, Object>, EventHandler {
    Object invoke(Object obj);

    default Object transform(Object obj) {
        return invoke(obj);
    }

    default Object handle(Object event) {
        return invoke(event);
    }
}
