// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses: asks whether a download row's file is present.
package unnamed;

public interface DownloadedQuery extends ey0<Boolean> {
}
