package unnamed

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

/** A Play services call that ended with a failed [Status], as its task fails with. */
class StatusFailure(status: Status) : ApiException(status)
