/*
 * Immutable pair of a text and a cut flag with value equality: two instances match when tb1.a
 * accepts their texts and their flags agree.
 */
package unnamed;

public final class Text2 implements TextPart {
    public final String text;
    public final boolean cut;

    public Text2(String text, boolean cut) {
        this.text = text;
        this.cut = cut;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Text2)) {
                return false;
            }
            Text2 that = (Text2)other;
            if (!tb1.a(this.text, that.text)) {
                return false;
            } else if (this.cut != that.cut) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null text throws NullPointerException here. Example: text "a" with cut true gives
        // 97*31 + 1231 = 4238.
        return (this.text.hashCode() * 31 + Boolean.hashCode(this.cut));
    }

    @Override
    public String toString() {
        return "Text(text=" + this.text + ", cut=" + this.cut + ")";
    }
}
