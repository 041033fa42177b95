package xyz.elvozo.properties.support.converter;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import xyz.elvozo.properties.api.PropertyConversionException;
import xyz.elvozo.properties.api.converter.PropertyConverter;

/**
 * Implements the conversion over some properly typed value to a desired type.
 * @param <S> A primitive source type
 */
public abstract class AbstractPropertyConverter<S> implements PropertyConverter<S> {

    /**
     * Lookup is by exact class. Subclasses, interfaces and primitive classes such as int.class are
     * not keys and fall through to convertToOtherType. The method references bind to this
     * instance, so each converter has its own map.
     */
    private final Map<Class<?>, Function<S, Object>> converters = Map.of(
            Object.class, source -> source,
            String.class, this::convertToString,
            Boolean.class, this::convertToBoolean,
            Byte.class, this::convertToByte,
            Short.class, this::convertToShort,
            Integer.class, this::convertToInteger,
            Long.class, this::convertToLong,
            Character.class, this::convertToCharacter,
            Float.class, this::convertToFloat,
            Double.class, this::convertToDouble
    );

    @Override
    public final <T> T convert(final S source, final Class<T> targetType) {
        Objects.requireNonNull(targetType, "Target type must not be null");

        // Perform a conversion over null
        if (source == null) {
            // Null never reaches the convertToX methods.
            return convertNull(targetType);
        }

        // Perform any other conversion
        final Function<S, Object> converter = converters.get(targetType);
        // An unmapped target reaches convertToOtherType with a non-null source.
        final Object rawValue = converter != null
                ? converter.apply(source) : convertToOtherType(source, targetType);
        // cast checks the result against the target, so a mismatched value from convertToOtherType
        // throws ClassCastException.
        return targetType.cast(rawValue);
    }

    /**
     * Converts <code>null</code> to which ever of the primitive types (i.e. {@link String String},
     * {@link Boolean}, {@link Byte}, {@link Short}, {@link Integer}, {@link Long}, {@link Character},
     * {@link Float}, {@link Double}) and all other.
     * @param targetType A target primitive type
     * @return A null value
     * @param <T> A target type
     */
    private <T> T convertNull(final Class<T> targetType) {
        // containsKey is used because a null source cannot be passed to the mapped functions.
        if (converters.containsKey(targetType)) {
            // Convert null to any of the primitives as null
            return null;
        }
        // Convert null to other type
        return convertToOtherType(null, targetType);
    }

    /**
     * This method must convert the source value to the corresponding {@link String} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link String} value
     */
    protected abstract String convertToString(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Boolean} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Boolean} value
     */
    protected abstract Boolean convertToBoolean(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Byte} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Byte} value
     */
    protected abstract Byte convertToByte(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Short} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Short} value
     */
    protected abstract Short convertToShort(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Integer} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Integer} value
     */
    protected abstract Integer convertToInteger(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Long} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Long} value
     */
    protected abstract Long convertToLong(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Character} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Character} value
     */
    protected abstract Character convertToCharacter(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Float} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Float} value
     */
    protected abstract Float convertToFloat(final S source);

    /**
     * This method must convert the source value to the corresponding {@link Double} value.
     * @param source The non-<code>null</code> source value
     * @return Converted {@link Double} value
     */
    protected abstract Double convertToDouble(final S source);

    /**
     * This method is used to convert the source value to a properly typed value corresponding to the given target type.
     * This implementation throws a {@link PropertyConversionException}. Convertible classes must override this method.
     * @param source A non-<code>null</code> source value
     * @param targetType A non-<code>null</code> target type
     * @return The converted value
     * @param <T> A target type
     */
    protected <T> T convertToOtherType(final S source, final Class<T> targetType) {
        // By default every type outside the map is rejected, including primitive classes.
        throw new PropertyConversionException("Type '" + targetType.getName() + "' is not supported for conversion");
    }

}
