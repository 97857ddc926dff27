/*
 * Outcome codes shared by the email, password and user-name checks.
 */
package validation;

public enum PasswordValidationResult {
    VALID,
    EMPTY,
    INVALID,
    MIN_CHARACTER_ERROR,
    MAX_CHARACTER_ERROR,
    DUPLICATE_USER_NAME
}
