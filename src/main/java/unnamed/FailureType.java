/*
 * Three failure kinds that callers can tell apart: transient, quota and account.
 */
package unnamed;

public enum FailureType {
   TRANSIENT,
   QUOTA,
   ACCOUNT;
}
