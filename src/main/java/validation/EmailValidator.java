/*
 * Checks that an email is non-empty and matches the platform email pattern, reporting the outcome
 * with the shared result enum.
 */
package validation;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {

    public static PasswordValidationResult validateEmail(final String email) {
        // Null or empty input gives INVALID, not EMPTY.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return PasswordValidationResult.INVALID;
        } else {
            return PasswordValidationResult.VALID;
        }
    }

}
