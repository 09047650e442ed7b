package unnamed;

/**
 * Single-method transform from one untyped object to another.
 */
public interface Mapper {
  Object map(Object input);
}
