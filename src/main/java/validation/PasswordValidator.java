/*
 * Classifies a password by emptiness and length, accepting 8 to 63 characters inclusive.
 */
package validation;

import android.text.TextUtils;

public final class PasswordValidator {

    public static PasswordValidationResult validatePassword(final String password) {
        // Null counts as empty, so it yields EMPTY rather than a length error; seven characters
        // give MIN_CHARACTER_ERROR.
        if (TextUtils.isEmpty(password)) {
            return PasswordValidationResult.EMPTY;
        } else if (password.length() < 8) {
            return PasswordValidationResult.MIN_CHARACTER_ERROR;
        } else if (password.length() > 63) {
            return PasswordValidationResult.MAX_CHARACTER_ERROR;
        } else {
            return PasswordValidationResult.VALID;
        }
    }

}
