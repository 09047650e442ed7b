package unnamed;

import android.util.Patterns;

public final class EmailValidator {
    public static final EmailValidator INSTANCE = new EmailValidator();

    private EmailValidator() {
    }

    public final boolean isValid(String email) {
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
