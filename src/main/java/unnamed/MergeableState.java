/*
 * Cloneable state that subclasses give a range and merge other states into.
 */
package unnamed;

public abstract class MergeableState implements Cloneable {
	public abstract void setRange(long offset, long length);
	public abstract void mergeFrom(MergeableState other, OperationHelper operationHelper, boolean overwrite);
}
