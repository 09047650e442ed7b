package unnamed;

public abstract class FloatPropertyAccessor {
   /**
    * Sets the value on the given owner.
    */
   public abstract void setValue(PropertyHolder owner, float value);

   /**
    * Gets the value from the given owner.
    */
   public abstract float getValue(PropertyHolder owner);
}
