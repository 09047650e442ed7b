// Stand-in for androidx.activity's EdgeToEdgeApi35: on API 35 the bars are transparent by the platform.
package unnamed;

public final class SystemBarsHelperApi35 extends SystemBarsHelperApi30 {
}
