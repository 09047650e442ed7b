// Stands in for androidx.appcompat.view.ActionMode (the support action mode) under the name the app code uses.
package unnamed;

public abstract class CompatActionMode extends androidx.appcompat.view.ActionMode {
}
