// Stands in for CameraX's Config.OptionPriority (R8 name u60; CameraX is not served here).
package unnamed;

public enum u60 {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
