package xyz.elvozo.properties.api.converter;

/**
 * A property converter. Converts source values to specified types.
 */
public interface PropertyConverter<S> {
    /**
     * Convert source value to specified type.
     *
     * @param value a source value
     * @param type  target type
     * @return the value converted to the target type
     */
    <T> T convert(S value, Class<T> type);
}
