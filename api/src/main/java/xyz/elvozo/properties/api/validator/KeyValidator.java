package xyz.elvozo.properties.api.validator;

/**
 * A key validator.
 */
public interface KeyValidator {
    /**
     * Validates the key.
     * @param key key to validate
     */
    void validate(String key);
}
