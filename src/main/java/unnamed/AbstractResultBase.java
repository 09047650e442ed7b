/*
 * Empty abstract subclass of BaseResult that adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractResultBase extends BaseResult {
}
