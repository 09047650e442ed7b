/*
 * Holds two strings, with a constructor mode that decides which one must be non-null.
 */
package unnamed;

public final class LangPair {

    public String first;

    public String second;

    public LangPair(String first, String second, int mode) {
        switch (mode) {
            case 1:
                // getClass throws on a null second in mode 1 and on a null first in mode 2; other
                // modes accept nulls.
                second.getClass();
                this.first = first;
                this.second = second;
                break;
            case 2:
                first.getClass();
                this.first = first;
                this.second = second;
                break;
            default:
                this.first = first;
                this.second = second;
                break;
        }
    }

    public LangPair() {
    }
}
