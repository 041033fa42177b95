package xyz.elvozo.properties.api;

/**
 * An Exception thrown when a configuration property name is null or invalid.
 */
public class InvalidPropertyNameException extends ConfigurationException {
    /**
     * Fixed value so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 8587636440442040092L;

    /**
     * Creates an exception with the given message.
     * @param message the detail message
     */
    public InvalidPropertyNameException(final String message) {
        super(message);
    }
}
