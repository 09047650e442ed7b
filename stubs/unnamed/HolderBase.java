// Stand-in for the shrunk abstract base that StoreHolder2 and BaseFlowHolder extend; the code calls no member of it.
package unnamed;

public abstract class HolderBase {
}
