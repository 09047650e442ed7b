package unnamed;

/** Single segment of text. */
public final class TextSegment2 {
  /** Text of the segment. */
  public final String text;

  public final String note;

  public final boolean flag;

  /**
   * Stores the three values as given; none is checked for null.
   */
  public TextSegment2(String text, String note, boolean flag) {
    this.text = text;
    this.note = note;
    this.flag = flag;
  }
}
