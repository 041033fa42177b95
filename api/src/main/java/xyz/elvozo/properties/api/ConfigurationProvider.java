package xyz.elvozo.properties.api;

import java.util.Optional;

/**
 * Service Provider Interface (SPI) for configuration providers. <br>
 * Configuration provider is responsible for loading configurations. <br>
 * There can be only one configuration provider on the classpath. <br>
 */
public interface ConfigurationProvider {
    /**
     * Return the configuration object of the loaded configuration.
     *
     * @return Configuration object
     */
    Optional<Configuration> getConfig(String source);

    /**
     * Return the name of the artifact which contains the Configuration implementation.
     * There may only be one module on the classpath which contains this configuration provider implementation.
     *
     * @return artifact name
     */
    String getArtifactName();
}
