// Stand-in for kotlin.Triple (as um3: a = first, b = second, c = third) under the name NoteFieldTypes uses.
package unnamed;

public final class FieldDependency<A, B, C> {
    public final A a;
    public final B b;
    public final C c;

    public FieldDependency(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
