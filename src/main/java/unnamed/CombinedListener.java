package unnamed;

/**
 * Combined {@link SendCodeResult} and {@link VerifyCodeResult}
 */
public interface CombinedListener extends SendCodeResult, VerifyCodeResult {}
