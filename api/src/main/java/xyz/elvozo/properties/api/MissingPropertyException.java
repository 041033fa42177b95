package xyz.elvozo.properties.api;

/**
 * An Exception thrown when a required configuration property was not found.
 */
public class MissingPropertyException extends ConfigurationException {
    /**
     * Fixed value so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 6314189438763755939L;

    /**
     * Creates an exception with the given message.
     * @param message the detail message
     */
    public MissingPropertyException(final String message) {
        super(message);
    }
}
