package xyz.elvozo.properties.support.validator;

import java.util.regex.Pattern;

import xyz.elvozo.properties.api.InvalidPropertyNameException;
import xyz.elvozo.properties.api.validator.KeyValidator;

/**
 * Validates property keys by the rule that the API's no-operation configuration states, so a key is
 * judged the same whichever provider serves it.
 */
public final class SimpleKeyValidator implements KeyValidator {

    /**
     * Keys are dot-separated segments of letters, with single hyphens only between letters.
     * For example, "server.http-port" matches, while "", "port1", "a..b" and "-a" are rejected.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("^[A-Za-z]+(-[A-Za-z]+)*(\\.[A-Za-z]+(-[A-Za-z]+)*)*$");

    /**
     * Eagerly created, since {@link xyz.elvozo.properties.support.normalizer.KeyNormalizers} reads it
     * during its own static initialisation.
     */
    private static final SimpleKeyValidator INSTANCE = new SimpleKeyValidator();

    private SimpleKeyValidator() {
        // Use getInstance()
    }

    /**
     * Gets the shared instance of this class.
     * @return A non-<code>null</code> {@link SimpleKeyValidator} instance
     */
    public static SimpleKeyValidator getInstance() {
        return INSTANCE;
    }

    /**
     * Validates the key.
     * @param key A property key
     * @throws InvalidPropertyNameException if the key is <code>null</code> or invalid
     */
    @Override
    public void validate(final String key) {
        if (key == null) {
            throw new InvalidPropertyNameException("The property name must not be null");
        }
        if (!KEY_PATTERN.matcher(key).matches()) {
            throw new InvalidPropertyNameException("Property name is invalid: " + key);
        }
    }

}
