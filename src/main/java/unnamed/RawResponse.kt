package unnamed

/** Status code and body bytes of an executed [ApiRequest]; [body] is null when the response had none. */
class RawResponse(val code: Int, val body: ByteArray?)
