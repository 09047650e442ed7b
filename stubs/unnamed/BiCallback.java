// Stand-in for kotlin.jvm.functions.Function2 under the name the code uses (see Callback for Function0).
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallback extends Function2 {
}
