package xyz.elvozo.properties.support.normalizer;

import xyz.elvozo.properties.api.validator.KeyValidator;

/**
 * Represents a dummy implementation of a property key normalizer.
 * This normalizer only validates the name and does not create an alias.
 */
public final class NopKeyNormalizer extends AbstractKeyNormalizer {

    /**
     * Creates an instance of this normalizer.
     * @param keyValidator A non-<code>null</code> instance of key validator
     */
    public NopKeyNormalizer(final KeyValidator keyValidator) {
        super(keyValidator);
    }

    /**
     * The key is returned unchanged after validation, so lookups must match the source's keys
     * exactly, e.g. "app.db.url".
     */
    @Override
    protected String normalizeValid(final String key) {
        // Fall to no-operation here
        return key;
    }

}
