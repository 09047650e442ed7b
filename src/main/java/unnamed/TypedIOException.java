package unnamed;

import java.io.IOException;

// An IOException that carries the classified error it was raised for.
public final class TypedIOException extends IOException implements Availability {
    public final ErrorInfo2 category;

    public TypedIOException(ErrorInfo2 category, String message, Throwable cause) {
        super(message, cause);
        category.getClass();
        this.category = category;
    }

    @Override
    public final ErrorInfo2 getStatus() {
        return this.category;
    }

}
