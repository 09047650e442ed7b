package unnamed;

public final class GcController {
    public static volatile GcController INSTANCE;
    public final int kind;

    public GcController(int kind) {
        this.kind = kind;
    }
}
