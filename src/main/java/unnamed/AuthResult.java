package unnamed;

public interface AuthResult {
}
