package unnamed

// A failed request to an online voice service is an HttpException.
typealias ServiceRequestException = HttpException
