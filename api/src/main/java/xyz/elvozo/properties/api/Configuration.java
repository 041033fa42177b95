package xyz.elvozo.properties.api;

import java.util.List;
import java.util.Optional;

/**
 * Provide access to the configuration.
 */
public interface Configuration {
    /**
     * Return the value of the specified configuration property.
     *
     * @param key configuration property name, must not be {@code null}
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type, or an empty optional if property does not exist
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified type is null
     */
    <T> Optional<T> get(String key, Class<T> type);

    /**
     * Return the value of the specified configuration property, or return specified default value.
     *
     * @param key configuration property name, must not be {@code null}
     * @param defaultValue a default value
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified type is null
     */
    <T> T get(String key, T defaultValue, Class<T> type);

    /**
     * Return the value of the specified configuration property.
     *
     * @param key configuration property name, must not be {@code null}
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified type is null
     * @throws MissingPropertyException     if the configuration value is not found
     */
    <T> T getRequired(String key, Class<T> type);

    /**
     * Return the value of the specified configuration property as a list of the specified type.
     *
     * @param key configuration property name, must not be {@code null}
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type, or an empty list if property does not exist
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified type is null
     */
    <T> List<T> getAsList(String key, Class<T> type);

    /**
     * Return the value of the specified configuration property as a list, or return specified default values.
     *
     * @param key configuration property name, must not be {@code null}
     * @param defaultValues a default value list, must not be {@code null}
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified default value list is null
     * @throws NullPointerException         if the specified type is null
     */
    <T> List<T> getAsList(String key, List<T> defaultValues, Class<T> type);

    /**
     * Return the value of the specified configuration property.
     *
     * @param key configuration property name, must not be {@code null}
     * @param type target type, must not be {@code null}
     * @return configuration value converted to specified type
     * @throws InvalidPropertyNameException if the configuration property name is null or invalid
     * @throws NullPointerException         if the specified type is null
     * @throws MissingPropertyException     if the configuration value is not found
     */
    <T> List<T> getRequiredAsList(String key, Class<T> type);
}
