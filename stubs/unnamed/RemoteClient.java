// Stands in for the API client that Google Play services' GoogleApiManager holds per API (the shrunk code's
// name for com.google.android.gms.common.api.Api.Client); it is the real interface.
package unnamed;

import com.google.android.gms.common.api.Api;

public interface RemoteClient extends Api.Client {
}
