/*
 * Describes a list type to the descriptor framework. It wraps one element descriptor and reports
 * one child slot of ListKind. Every non-negative index names that element, and index arguments
 * below zero are rejected through ArgumentErrors. Identity combines the element descriptor with
 * the serial name that subclasses supply.
 */
package unnamed;

import java.util.List;

public abstract class ListIndexPath implements TypeDescriptor {
   public final TypeDescriptor element;

   public ListIndexPath(TypeDescriptor element) {
      super();
      this.element = element;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ListIndexPath && ObjectEquality.areEqual(this.element, ((ListIndexPath) other).element) && ObjectEquality.areEqual(this.getSerialName(), ((ListIndexPath) other).getSerialName())) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final String formatIndex(int index) {
      return String.valueOf(index);
   }

   @Override
   public final List getElements(int index) {
      // Any non-negative index yields the shared empty list. A negative one, such as -1, raises an
      // error whose message is built from the index and the serial name.
      if (index >= 0) {
         return EmptyListSingleton.INSTANCE;
      } else {
         ArgumentErrors.throwIllegal("Illegal index " + index + ", ", this.getSerialName(), " expects only non-negative indices");
         return null;
      }
   }

   @Override
   public final TypeDescriptor getChild(int index) {
      if (index >= 0) {
         // Every non-negative index resolves to the same element descriptor, whatever its value.
         return this.element;
      } else {
         ArgumentErrors.throwIllegal("Illegal index " + index + ", ", this.getSerialName(), " expects only non-negative indices");
         return null;
      }
   }

   @Override
   public final int getArity() {
      return 1;
   }

   @Override
   public final DescriptorKind getType() {
      return ListKind.INSTANCE;
   }

   @Override
   public final boolean hasChild(int index) {
      if (index >= 0) {
         // Every non-negative index reports false.
         return false;
      } else {
         ArgumentErrors.throwIllegal("Illegal index " + index + ", ", this.getSerialName(), " expects only non-negative indices");
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.element.hashCode() * 31 + this.getSerialName().hashCode();
   }

   @Override
   public final int parseIndex(String name) {
      name.getClass();
      // A name such as "3" parses to 3, while a non-numeric name such as "x" is rejected through
      // OperationHelper.
      Integer index = KotlinExtensions.toIntOrNull(name);
      if (index != null) {
         return index;
      } else {
         OperationHelper.throwIllegalArgument(name + " is not a valid list index");
         return 0;
      }
   }

   @Override
   public final String toString() {
      return this.getSerialName() + '(' + this.element + ')';
   }
}
