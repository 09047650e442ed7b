// Stand-in for Gson's JsonElement under its R8 name jx4: hands on to the real com.google.gson.JsonElement
// (the copy unnamed.JsonElement needs Gson's writer internals that are not in the repo).
package unnamed;

public abstract class jx4 extends com.google.gson.JsonElement {
}
