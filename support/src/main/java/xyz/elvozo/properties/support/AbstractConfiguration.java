package xyz.elvozo.properties.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.MissingPropertyException;
import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.api.normalizer.KeyNormalizer;

/**
 * All configuration implementations must be based on this class.
 * @param <S> A primitive property type
 */
public abstract class AbstractConfiguration<S> implements Configuration {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractConfiguration.class);

    private final KeyNormalizer keyNormalizer;
    private final PropertyConverter<S> propertyConverter;

    /**
     * Creates an instance of this abstract configuration class.
     * @param keyNormalizer A non-<code>null</code> key normalizer instance
     * @param propertyConverter A non-<code>null</code> property converter instance
     */
    public AbstractConfiguration(final KeyNormalizer keyNormalizer, final PropertyConverter<S> propertyConverter) {
        this.keyNormalizer = Objects.requireNonNull(keyNormalizer, "Key normalizer must not be null");
        this.propertyConverter = Objects.requireNonNull(propertyConverter, "Property converter must not be null");
    }

    @Override
    public final <T> Optional<T> get(final String key, final Class<T> type) {
        // The null type check runs before key normalization, so a null type fails even for a key
        // that would be rejected.
        checkTargetType(type);
        final String normalizedKey = keyNormalizer.normalize(key);
        // The converter runs only on a present value. Optional.map turns a null conversion result
        // into an empty Optional, so a value converted to null reads as missing.
        return getNormalized(normalizedKey).map(value -> propertyConverter.convert(value, type));
    }

    /**
     * Retrieves the property value associated with the specified normalized key.
     * @param normalizedKey Property key. Must not be <code>null</code> but may be empty.
     * @return The property value.
     */
    protected abstract Optional<S> getNormalized(final String normalizedKey);

    @Override
    public final <T> T get(final String key, final T defaultValue, final Class<T> type) {
        // The default is returned as given, including null, whenever the lookup is empty.
        final Optional<T> value = get(key, type);
        if (value.isPresent()) {
            return value.get();
        }
        // Logs the key as passed in, not its normalized form.
        LOGGER.info("Property {} not found. The default value will be used", key);
        return defaultValue;
    }

    @Override
    public final <T> T getRequired(final String key, final Class<T> type) {
        final Optional<T> value = get(key, type);
        if (value.isEmpty()) {
            // reportPropertyNotFound always throws, so the get() below is reached only with a
            // present value.
            reportPropertyNotFound(key);
        }
        return value.get();
    }

    @Override
    public final <T> List<T> getAsList(final String key, final Class<T> type) {
        checkTargetType(type);
        final String normalizedKey = keyNormalizer.normalize(key);
        // A conversion failure on any element fails the whole call. toList() returns an
        // unmodifiable list that may hold nulls.
        return getNormalizedAsList(normalizedKey).stream()
                .map(value -> propertyConverter.convert(value, type))
                .toList();
    }

    /**
     * This method collects all the property values associated with the given normalized key.
     * @param normalizedKey Property key. Must not be <code>null</code> but may be empty.
     * @return A list of all associated value.
     */
    protected abstract List<S> getNormalizedAsList(final String normalizedKey);

    @Override
    public final <T> List<T> getAsList(final String key, final List<T> defaultValues, final Class<T> type) {
        // Checked up front, so a null default list fails even when the property exists.
        Objects.requireNonNull(defaultValues, "Default value list must not be null");
        List<T> values = getAsList(key, type);
        if (values.isEmpty()) {
            LOGGER.info("Property {} not found. The default values will be used", key);
            // Copying keeps later changes to the caller's list out of the result. ArrayList
            // accepts null elements where List.copyOf would throw.
            values = Collections.unmodifiableList(new ArrayList<>(defaultValues));
        }
        return values;
    }

    @Override
    public final <T> List<T> getRequiredAsList(final String key, final Class<T> type) {
        final List<T> values = getAsList(key, type);
        if (values.isEmpty()) {
            // An empty list counts as a missing property and always throws.
            reportPropertyNotFound(key);
        }
        return values;
    }

    private void checkTargetType(final Class<?> targetType) {
        Objects.requireNonNull(targetType, "Target type must not be null");
    }

    private static void reportPropertyNotFound(final String key) {
        LOGGER.error("The required property {} was not found", key);
        throw new MissingPropertyException("Failed to find property: " + key);
    }

}
