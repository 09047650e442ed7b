// Stand-in for Gson's JsonElement under its R8 name jx4: the copy unnamed.JsonElement is the full one.
package unnamed;

public abstract class jx4 extends JsonElement {
}
