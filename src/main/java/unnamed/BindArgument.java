package unnamed;

/**
 * One value bound to an SQL statement; in the statement text each stands as a "?" placeholder.
 */
public final class BindArgument {
}
