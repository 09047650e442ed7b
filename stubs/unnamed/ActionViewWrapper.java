// Stand-in for androidx.appcompat.view.CollapsibleActionView under the name the code uses (callers cast to CollapsibleActionFrame; no member is called).
package unnamed;

public interface ActionViewWrapper {
}
