// Stands in for play-services' BaseGmsClient under its shrunk name: the scopes (w), the connection-failed listener
// holder (o) and getRemoteService (k), as the copied connection-report callback reads them.
package com.google.android.gms.common.internal;

import java.util.Set;
import unnamed.ConfigBuilder;

public abstract class a {
    public Set w;
    public ConfigBuilder o;

    public abstract void k(IAccountAccessor accessor, Set scopes);
}
