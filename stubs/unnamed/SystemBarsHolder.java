// Stand-in for androidx.activity's EdgeToEdge file class: caches the platform's helper.
package unnamed;

public final class SystemBarsHolder {
    public static SystemBarsHelper helper;
}
