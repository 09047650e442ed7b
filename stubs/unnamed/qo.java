// Stands in for the R8-outlined StringBuilder tail of toString methods (R8 name qo): l appends value and suffix to the
// builder and returns its text.
package unnamed;

public final class qo {
    public static String l(Object value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
