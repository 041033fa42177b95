package xyz.elvozo.properties.api;

/**
 * An Exception thrown when a configuration loading process failed.
 */
public class ConfigurationIOException extends ConfigurationException {
    /**
     * Fixed value so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = -5595700509148923184L;

    public ConfigurationIOException(String message) {
        super(message);
    }

    public ConfigurationIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
