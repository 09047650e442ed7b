package unnamed;

/**
 * Why an overlay alert went away (DismissReason, shrunk tj0), under the name the popup
 * controller's callbacks read: every tj0 is a LifecycleSignal.
 */
public interface LifecycleSignal {
}
