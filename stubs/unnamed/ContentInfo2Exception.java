// Stands in for the checked exception of the accessibility node provider copy (getEntries).
package unnamed;

public class ContentInfo2Exception extends Exception {
}
