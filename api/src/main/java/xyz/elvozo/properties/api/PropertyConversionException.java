package xyz.elvozo.properties.api;

/**
 * An Exception thrown when a configuration property value cannot be converted to the requested type.
 */
public class PropertyConversionException extends ConfigurationException {
    /**
     * Fixed value so serialized instances stay compatible when this class is recompiled.
     */
    private static final long serialVersionUID = 1326419802602893946L;

    /**
     * Creates an exception with the given message.
     * @param message the detail message
     */
    public PropertyConversionException(final String message) {
        super(message);
    }

    /**
     * Creates an exception with the given message and cause.
     * @param message the detail message
     * @param cause the cause of this exception
     */
    public PropertyConversionException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
