// Stands in for the special effects controller of androidx.fragment's DefaultSpecialEffectsController
// (R8 name t83; fragment's internals are not public): c = the effect of info has ended.
package unnamed;

public abstract class t83 {
    public abstract void c(qd0 info);
}
