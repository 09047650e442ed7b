/*
 * Forwards every ActionButton event to the owner window's toolbar through handle, keeping no state
 * of its own.
 */
package unnamed;

public final class EventForwarder implements Listener3 {
   public final DetachedWindow owner;
   public EventForwarder(DetachedWindow owner) {
      this.owner = owner;
   }
   @Override
   public void dispatch(ActionButton event) {
      this.owner.toolbar.handle(event);
   }
}
