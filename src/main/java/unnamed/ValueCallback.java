/*
 * Callback with one method, onResult, which receives a MenuBuilder.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ValueCallback {
    void onResult(MenuBuilder item);
}
