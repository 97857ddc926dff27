/*
 * Checks a name for presence and for a case-insensitive clash with a list of existing names,
 * returning the shared result codes.
 */
package validation;

import android.text.TextUtils;

import java.util.ArrayList;

public final class UserNameValidator {

    public static PasswordValidationResult validateNotEmpty(final String name) {
        if (TextUtils.isEmpty(name)) {
            return PasswordValidationResult.EMPTY;
        } else {
            return PasswordValidationResult.VALID;
        }
    }

    public static PasswordValidationResult validateUnique(final String name, ArrayList<String> networkList) {
        // The empty check runs first, so a null or empty name never reaches the list.
        if (TextUtils.isEmpty(name)) {
            return PasswordValidationResult.EMPTY;
        } else {
            for (String network : networkList) {
                // List entries are trimmed but the name is not. " Home " in the list therefore
                // matches "home", while "home " as the name matches neither entry.
                if (name.equalsIgnoreCase(network.trim())) {
                    return PasswordValidationResult.DUPLICATE_USER_NAME;
                }
            }
        }
        return PasswordValidationResult.VALID;
    }

}
