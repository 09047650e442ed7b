/*
 * Callback that receives a HostActivity2 to act on.
 */
package unnamed;

public interface ResultHandler {
    void handle(HostActivity2 hostActivity2);
}
