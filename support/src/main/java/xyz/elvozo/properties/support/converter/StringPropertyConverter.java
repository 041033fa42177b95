/*
 * Parses String property values into the wrapper types registered in the inherited converter map.
 * The base convert method handles null sources and unregistered target types first, so every
 * method here gets a non-null string. Each parse failure becomes a PropertyConversionException
 * carrying the offending text, with any NumberFormatException kept as the cause. Callers share one
 * instance through getInstance.
 */
package xyz.elvozo.properties.support.converter;

import xyz.elvozo.properties.api.PropertyConversionException;

/**
 * Converts from the {@link String} value to a properly typed value corresponding to the desired type.
 */
public class StringPropertyConverter extends AbstractPropertyConverter<String> {

    /**
     * Created eagerly at class load; the converter keeps no mutable state, so one instance serves
     * all callers.
     */
    private static final StringPropertyConverter INSTANCE = new StringPropertyConverter();

    protected StringPropertyConverter() {
        // Prevent instantiation from another package
    }

    /**
     * Gets an instance of this class.
     * @return A non-<code>null</code> {@link StringPropertyConverter} instance
     */
    public static StringPropertyConverter getInstance() {
        return INSTANCE;
    }

    @Override
    protected final String convertToString(final String source) {
        return source;
    }

    @Override
    protected final Boolean convertToBoolean(final String source) {
        // Matching ignores case but not whitespace: "TRUE" gives true, while " true" or "yes"
        // falls through to the exception.
        if ("true".equalsIgnoreCase(source)) {
            return true;
        }
        if ("false".equalsIgnoreCase(source)) {
            return false;
        }
        throw new PropertyConversionException("Unable to cast '%s' to Boolean. Expected 'true' or 'false' (case-insensitive)".formatted(source));
    }

    @Override
    protected final Byte convertToByte(final String source) {
        try {
            // Range is -128 to 127, so "128" throws NumberFormatException and is rethrown as a
            // conversion failure.
            return Byte.parseByte(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Byte".formatted(source), e);
        }
    }

    @Override
    protected final Short convertToShort(final String source) {
        try {
            return Short.parseShort(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Short".formatted(source), e);
        }
    }

    @Override
    protected final Integer convertToInteger(final String source) {
        try {
            // Overflow is an error, not wraparound: "2147483648" exceeds the int range and fails.
            return Integer.parseInt(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Integer".formatted(source), e);
        }
    }

    @Override
    protected final Long convertToLong(final String source) {
        try {
            return Long.parseLong(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Long".formatted(source), e);
        }
    }

    @Override
    protected final Character convertToCharacter(final String source) {
        // Length counts UTF-16 units, so an empty string or a character outside the Basic
        // Multilingual Plane (length 2) is rejected.
        final int length = source.length();
        if (length == 1) {
            return source.charAt(0);
        }
        throw new PropertyConversionException("Unable to cast '%s' to Character due to length: %d".formatted(source, length));
    }

    @Override
    protected final Float convertToFloat(final String source) {
        // Unlike the integer parsers, this trims surrounding whitespace and accepts forms such as
        // "1e3", "NaN" or "2.5f".
        try {
            return Float.parseFloat(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Float".formatted(source), e);
        }
    }

    @Override
    protected final Double convertToDouble(final String source) {
        try {
            // Same lenient syntax as the float case; "1e400" becomes Infinity rather than failing.
            return Double.parseDouble(source);
        } catch (NumberFormatException e) {
            throw new PropertyConversionException("Unable to cast '%s' to Double".formatted(source), e);
        }
    }

}
