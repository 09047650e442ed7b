package unnamed;

public interface ValueSource extends ValueProvider {

    Object getValue();

}
