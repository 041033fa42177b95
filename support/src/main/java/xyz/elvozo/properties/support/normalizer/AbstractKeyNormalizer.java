package xyz.elvozo.properties.support.normalizer;

import java.util.Objects;

import xyz.elvozo.properties.api.normalizer.KeyNormalizer;
import xyz.elvozo.properties.api.validator.KeyValidator;

/**
 * Implements the normalization by checking the validity of the property key before normalizing.
 */
public abstract class AbstractKeyNormalizer implements KeyNormalizer {

    private final KeyValidator keyValidator;

    /**
     * Instantiates this normalizer with the given key validator.
     * @param keyValidator A non-<code>null</code> key validator instance
     */
    protected AbstractKeyNormalizer(final KeyValidator keyValidator) {
        this.keyValidator = Objects.requireNonNull(keyValidator, "Key validator must not not be null");
    }

    @Override
    public final String normalize(final String key) {
        // Validation runs first, so normalizeValid only ever sees keys the validator accepted.
        // normalize is final so subclasses cannot skip this step.
        keyValidator.validate(key);
        return normalizeValid(key);
    }

    /**
     * This method must normalize a valid property key.
     * @param key A non-<code>null</code> and valid property key.
     * @return The normalized property key
     */
    protected abstract String normalizeValid(final String key);

}
