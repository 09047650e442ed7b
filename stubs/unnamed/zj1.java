// Stand-in for kotlin.LazyThreadSafetyMode under the name the code uses; the lazy factories map it onto the real one by name.
package unnamed;

public enum zj1 {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
