package xyz.elvozo.properties.support.normalizer;

import xyz.elvozo.properties.api.normalizer.KeyNormalizer;
import xyz.elvozo.properties.api.validator.KeyValidator;
import xyz.elvozo.properties.support.validator.SimpleKeyValidator;

public final class KeyNormalizers {

    /**
     * Must be declared before the shared instances below. Static fields initialize in textual
     * order, and moving it down would hand null to the factories, which then throw.
     */
    private static final KeyValidator DEFAULT_KEY_VALIDATOR = SimpleKeyValidator.getInstance();

    /**
     * The no-argument factories return these shared instances. The factories taking a validator
     * create a new normalizer on every call.
     */
    private static final KeyNormalizer NOP = nop(DEFAULT_KEY_VALIDATOR);
    private static final KeyNormalizer ENV = env(DEFAULT_KEY_VALIDATOR);
    private static final KeyNormalizer JSON = json(DEFAULT_KEY_VALIDATOR);

    private KeyNormalizers() {
        // Suppress default constructor for noninstantiability
    }

    /**
     * Gets the instance of no property name normalizer.
     * This normalizer only validates the property name and does not create an alias.
     * @param keyValidator A non-<code>null</code> key validator instance
     * @return A non-<code>null</code> {@link NopKeyNormalizer} instance
     */
    public static KeyNormalizer nop(final KeyValidator keyValidator) {
        return new NopKeyNormalizer(keyValidator);
    }

    /**
     * Gets the instance of no property name normalizer with default validator.
     * This normalizer only validates the property name and does not create an alias.
     * @return A non-<code>null</code> {@link NopKeyNormalizer} instance
     */
    public static KeyNormalizer nop() {
        return NOP;
    }

    /**
     * Gets the instance of the simple environment-specific variable name normalizer.
     * This normalizer implicitly validates the property name and generates a conventional alias
     * for the environment variable.
     * @param keyValidator A non-<code>null</code> key validator instance
     * @return A non-<code>null</code> {@link SimpleKeyNormalizer} instance
     */
    public static KeyNormalizer env(final KeyValidator keyValidator) {
        // Example: "app.db.url" becomes "APP_DB_URL".
        return new SimpleKeyNormalizer(keyValidator, "_", true);
    }

    /**
     * Gets the instance of the simple environment-specific variable name normalizer with default key validation.
     * This normalizer implicitly validates the property name and generates a conventional alias
     * for the environment variable.
     * @return A non-<code>null</code> {@link SimpleKeyNormalizer} instance
     */
    public static KeyNormalizer env() {
        return ENV;
    }

    /**
     * Gets the instance of the simple json-specific variable name normalizer.
     * This normalizer implicitly validates the property name and generates a conventional alias
     * for the json property.
     * @param keyValidator A non-<code>null</code> key validator instance
     * @return A non-<code>null</code> {@link SimpleKeyNormalizer} instance
     */
    public static KeyNormalizer json(final KeyValidator keyValidator) {
        // Not capitalized, so dots are replaced and the prefix added. Example: "app.db.url"
        // becomes "/app/db/url".
        return new SimpleKeyNormalizer(keyValidator, "/", "/", "", false);
    }

    /**
     * Gets the instance of the simple json-specific variable name normalizer with default key validation.
     * This normalizer implicitly validates the property name and generates a conventional alias
     * for the json property.
     * @return A non-<code>null</code> {@link SimpleKeyNormalizer} instance
     */
    public static KeyNormalizer json() {
        return JSON;
    }

}
