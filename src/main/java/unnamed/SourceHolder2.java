/*
 * A SettingsBinding that only stores the SheetOwner given to its constructor.
 */
package unnamed;

public final class SourceHolder2 extends SettingsBinding {

  public final SheetOwner source;

  public SourceHolder2(SheetOwner source) {
    this.source = source;
  }
}
