/*
 * Holds one shared SecureRandom, created when the class is first loaded.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
