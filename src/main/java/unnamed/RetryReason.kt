package unnamed

/** Why the translation service asked to retry later. */
enum class RetryReason { RATE_LIMITED, QUOTA_EXHAUSTED, RESOURCE_EXHAUSTED, AUTH_ERROR, MODEL_UNAVAILABLE, ACCOUNT_ERROR }
