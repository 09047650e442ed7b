package r2;

/** The accessibility service's companion under the name some callers import; see app.logging.ServiceLogger. */
public final class ServiceLogger extends app.logging.ServiceLogger {
}
