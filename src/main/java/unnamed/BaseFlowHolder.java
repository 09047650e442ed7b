/*
 * Abstract subclass of HolderBase that adds no members of its own.
 */
package unnamed;

abstract public class BaseFlowHolder extends HolderBase {
}
