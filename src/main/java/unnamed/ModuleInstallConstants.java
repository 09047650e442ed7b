package unnamed;

/**
 * Feature descriptors for module installation.
 */
public abstract class ModuleInstallConstants {

  public static final zr0 MODULE_INSTALL = new zr0("moduleinstall", 7L);

  /**
   * Holds the very instance in MODULE_INSTALL.
   */
  public static final zr0[] FEATURES = new zr0[] {MODULE_INSTALL};
}
