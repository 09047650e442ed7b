package unnamed;

import android.graphics.Rect;

/**
 * The definitions document as key navigation drives it (DefinitionsRenderer): dispatching a
 * row's action, and an element's bounds in the document, shifted as the page draws it.
 */
public interface DispatchCallback2 {
    void dispatchAction(String key, String data);

    void getElementBounds(ElementRef token, Rect rect);
}
