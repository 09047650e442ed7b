/*
 * Abstract base whose subclasses react to an int index change; it constructs BaseComponent with 0,
 * 0 and null.
 */
package unnamed;

public abstract class AbstractIntAction extends BaseComponent implements ValueSource {
   public abstract void onIndexChanged(int index);

   protected AbstractIntAction() {
      super(0, 0, null);
   }
}
