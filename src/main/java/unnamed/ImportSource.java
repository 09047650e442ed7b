package unnamed;

public interface ImportSource extends ImageSource {
}
