/*
 * Extends SourceBase without adding any members of its own.
 */
package unnamed;

public interface KeyedSource extends SourceBase {
}
