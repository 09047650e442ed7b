package unnamed;

public final class FuriganaFormatter {
    private FuriganaFormatter() {
    }

    /**
     * The resend hold after a refused sign-in code request: retryAfter seconds from now, or 60
     * when the server named none (the same wait a rate-limited first request gets).
     */
    public static Hold holdUntil(String email, long now, Integer retryAfter) {
        email.getClass();
        long seconds = retryAfter != null ? retryAfter.longValue() : 60L;
        return new Hold(email, now + seconds * 1000L);
    }
}
