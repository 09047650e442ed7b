package unnamed;

/**
 * A focusable element of the definitions document: the row it belongs to (key), the text it acts
 * on and its box in document pixels. Keyboard and gamepad navigation move between these.
 */
public final class ElementRef {
    public final String key;
    public final String id;
    public final String action;
    public final String text;
    public final String label;
    public final String value;
    public final int x;
    public final int left;
    public final int y;
    public final int top;
    public final int width;
    public final int height;

    public ElementRef(String key, String action, int x, int y, int width, int height) {
        key.getClass();
        action.getClass();
        this.key = key;
        this.id = key;
        this.action = action;
        this.text = action;
        this.label = action;
        this.value = action;
        this.x = x;
        this.left = x;
        this.y = y;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementRef)) {
            return false;
        }
        ElementRef ref = (ElementRef) other;
        return this.key.equals(ref.key) && this.action.equals(ref.action) && this.x == ref.x && this.y == ref.y && this.width == ref.width && this.height == ref.height;
    }

    public final int hashCode() {
        return (((((((((this.key.hashCode() * 31) + this.action.hashCode()) * 31) + this.x) * 31) + this.y) * 31) + this.width) * 31) + this.height;
    }

    public final String toString() {
        return "ElementRef(key=" + this.key + ", action=" + this.action + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
