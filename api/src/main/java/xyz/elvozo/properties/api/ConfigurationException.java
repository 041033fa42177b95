package xyz.elvozo.properties.api;

/**
 * The base of all exceptions thrown by the configuration API. It is unchecked, so the
 * {@link Configuration} methods throw its subclasses without declaring them.
 */
public class ConfigurationException extends RuntimeException {
    /**
     * Fixed value so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 6695861149647678384L;

    /**
     * Creates an exception with the given message.
     * @param message the detail message
     */
    public ConfigurationException(final String message) {
        super(message);
    }

    /**
     * Creates an exception with the given message and cause.
     * @param message the detail message
     * @param cause the cause of this exception
     */
    public ConfigurationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
