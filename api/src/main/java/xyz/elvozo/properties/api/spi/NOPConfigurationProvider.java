/*
 * Supplies a fallback configuration that holds no properties. Every non-null source name gets the
 * same shared NOPConfiguration. Its lookups return an empty Optional, an empty list or the
 * caller's defaults, and its required lookups throw MissingPropertyException. Every lookup first
 * checks the key against a letters-only pattern of dotted, hyphenated segments and checks the type
 * for null, so bad arguments fail before any result is produced.
 */
package xyz.elvozo.properties.api.spi;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Pattern;

import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.ConfigurationProvider;
import xyz.elvozo.properties.api.InvalidPropertyNameException;
import xyz.elvozo.properties.api.MissingPropertyException;

/**
 * The No-operation configuration provider.
 * This provider can be used when other configuration providers are missing.
 * Lookups return empty results or the given defaults; required lookups throw {@link MissingPropertyException}.
 */
final class NOPConfigurationProvider implements ConfigurationProvider {
    /**
     * Created eagerly; DefaultConfigurationProviderHolder returns this instance when ServiceLoader
     * finds no provider.
     */
    private static final NOPConfigurationProvider INSTANCE = new NOPConfigurationProvider();

    private final Configuration configuration;

    private NOPConfigurationProvider() {
        configuration = new NOPConfiguration();
    }

    static NOPConfigurationProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Optional<Configuration> getConfig(String source) {
        // Only null is rejected; any other source name returns the same configuration object.
        Objects.requireNonNull(source, "Configuration source name must not be null");
        return Optional.of(configuration);
    }

    @Override
    public String getArtifactName() {
        return "xyz.elvozo:elvozo-properties-api:0.1.0";
    }

    private static final class NOPConfiguration implements Configuration {
        /**
         * Dot-separated segments of letters, with single hyphens allowed between letter runs. For
         * example, "db.max-size" matches, while "db..size", "-db", "db-", "db1" and "db_size" are
         * rejected.
         */
        private static final Pattern KEY_PATTERN = Pattern.compile("^[A-Za-z]+(-[A-Za-z]+)*(\\.[A-Za-z]+(-[A-Za-z]+)*)*$");


        @Override
        public <T> Optional<T> get(String key, Class<T> type) {
            validateArgs(key, type);

            return Optional.empty();
        }

        @Override
        public <T> T get(String key, T defaultValue, Class<T> type) {
            validateArgs(key, type);

            return defaultValue;
        }

        @Override
        public <T> T getRequired(String key, Class<T> type) {
            validateArgs(key, type);

            // Always throws after the arguments pass validation, so this method never returns a
            // value.
            throw missingPropertyException(key);
        }

        @Override
        public <T> List<T> getAsList(String key, Class<T> type) {
            validateArgs(key, type);

            return List.of();
        }

        @Override
        public <T> List<T> getAsList(String key, List<T> defaultValues, Class<T> type) {
            validateArgs(key, type);

            // Checked after the key and type, so an invalid key is reported even when
            // defaultValues is null.
            Objects.requireNonNull(defaultValues, "Default value list must not be null");

            // List.copyOf returns an unmodifiable copy and throws NullPointerException if any
            // default element is null.
            return List.copyOf(defaultValues);
        }

        @Override
        public <T> List<T> getRequiredAsList(String key, Class<T> type) {
            validateArgs(key, type);

            throw missingPropertyException(key);
        }

        private static void validateArgs(String key, Class<?> type) {
            validateKey(key);
            validateType(type);
        }

        private static void validateType(Class<?> type) {
            Objects.requireNonNull(type, "Target type must not be null");
        }

        /**
         * The null test comes first because matcher(null) would throw NullPointerException instead
         * of InvalidPropertyNameException.
         */
        private static void validateKey(String key) {
            if (key == null) {
                throw new InvalidPropertyNameException("The property name must not be null");
            }
            if (!KEY_PATTERN.matcher(key).matches()) {
                throw new InvalidPropertyNameException("Property name is invalid: " + key);
            }
        }

        private static MissingPropertyException missingPropertyException(String key) {
            return new MissingPropertyException("Property not found: %s. This exception is thrown because the no-operation configuration is used".formatted(key));
        }
    }
}
