/*
 * Immutable row of an id, a name and four int fields, with value equality over all six. name must
 * be non-null for equals. hashCode and toString are built from the shared helpers.
 */
package unnamed;

public final class Row {
    public final int id;
    public final String name;
    public final int flags;
    public final int state;
    public final int width;
    public final int height;

    public Row(int id, String name, int flags, int state, int width, int height) {
        this.id = id;
        this.name = name;
        this.flags = flags;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Row)) return false;
        Row row = (Row) o;
        if (!(id == row.id)) return false;
        if (!name.equals(row.name)) return false;
        if (!(flags == row.flags)) return false;
        if (!(state == row.state)) return false;
        if (!(width == row.width)) return false;
        if (!(height == row.height)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31 and folds in name, then flags, state and width, passing 31 to
        // each helper; height is added last without a multiply.
        int result = SessionStateNames.combineStringHash(Integer.hashCode(id) * 31, 31, name);
        result = CommonHelpers.hashInt(flags, result, 31);
        result = CommonHelpers.hashInt(state, result, 31);
        result = CommonHelpers.hashInt(width, result, 31);
        return Integer.hashCode(height) + result;
    }

    @Override
    public final String toString() {
        // Writes fields in declaration order, e.g. for id 1 and name a it begins Row(id=1, name=a,
        // flags=; the middle ints go through appendInts.
        StringBuilder sb = new StringBuilder("Row(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", flags=");
        CommonHelpers.appendInts(sb, flags, ", state=", state, ", width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(')');
        return sb.toString();
    }
}
