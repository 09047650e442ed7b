// Stands in for a Room-generated DAO of a library (Room is not served): the database it runs its queries on.
package unnamed;

public class DatabaseOwner {
    public Object database;
}
