package unnamed;

/** Where a history image comes from: a picture file on disk or a bitmap in memory. */
public interface ImageSource {
}
