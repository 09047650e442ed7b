package unnamed;

/** An ErrorBody as the serializer builds it: bits of mask mark the fields that were present. */
public final class OpenAiErrorBody extends ErrorBody {
    public OpenAiErrorBody(int mask, String code, String message) {
        super((mask & 1) == 0 ? null : code, (mask & 2) == 0 ? null : message);
    }
}
