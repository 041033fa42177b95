package xyz.elvozo.properties.api.normalizer;

/**
 * A key normalizer
 * Converts the key to a canonical representation.
 */
public interface KeyNormalizer {
    /**
     * Normalize the key name.
     *
     * @param key configuration property name, must not be {@code null}
     * @return normalized name
     */
    String normalize(String key);
}
