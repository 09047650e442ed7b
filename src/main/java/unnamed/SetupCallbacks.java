package unnamed;

/**
 * One of the roles MultiRoleHolder serves; no caller reads a member through this type.
 */
public interface SetupCallbacks {
}
