/*
 * Holder for one ModelInfo, exposed through ModelHolder, whose equality, hash and text all come
 * from the wrapped model.
 */
package unnamed;

public final class BasicModelWrapper implements ModelHolder {
   public final ModelInfo model;

   /**
    * The model must not be null, since hashCode and equals call its methods.
    */
   public BasicModelWrapper(ModelInfo model) {
      this.model = model;
   }

   @Override
   public final ModelInfo getModel() {
      return this.model;
   }

   @Override
   public final int hashCode() {
      return this.model.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BasicModelWrapper) {
            BasicModelWrapper that = (BasicModelWrapper)other;
            if (this.model.equals(that.model)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String toString() {
      return "Basic(model=" + this.model + ")";
   }
}
