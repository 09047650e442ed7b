/*
 * A HashMap subclass with no members of its own.
 */
package unnamed;

import java.util.HashMap;

public final class PropertyMap extends HashMap {
}
