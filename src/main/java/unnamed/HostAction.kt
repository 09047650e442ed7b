package unnamed

/**
 * [ViewHostTransformer] under the name the review sheet builds it by: on its panel host, 0 opens the
 * deck page, 1 the card type page (each with the callback given), 2 shows an alert.
 */
typealias HostAction = ViewHostTransformer
