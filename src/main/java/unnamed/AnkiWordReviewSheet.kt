package unnamed

/** [WordAnkiReviewSheet] under the name the result fragment uses. */
typealias AnkiWordReviewSheet = WordAnkiReviewSheet
