package unnamed;

public interface ScopeProvider {
  z90 m();
}
