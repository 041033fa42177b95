package xyz.elvozo.properties.support;

import java.util.List;
import java.util.Optional;

import xyz.elvozo.properties.api.PropertyConversionException;
import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.api.normalizer.KeyNormalizer;

/**
 * The property source can hold several values associated with a normalized property name.
 * @param <S> A primitive property type
 */
public abstract class MultipleValueConfiguration<S> extends AbstractConfiguration<S> {

    /**
     * Creates an instance of this abstract configuration class.
     * @param keyNormalizer A non-<code>null</code> key normalizer instance
     * @param propertyConverter A non-<code>null</code> property converter instance
     */
    public MultipleValueConfiguration(final KeyNormalizer keyNormalizer, final PropertyConverter<S> propertyConverter) {
        super(keyNormalizer, propertyConverter);
    }

    /**
     * Subclasses supply only getNormalizedAsList. The single-value lookup is derived from it.
     */
    @Override
    protected final Optional<S> getNormalized(final String normalizedKey) {
        final List<S> values = getNormalizedAsList(normalizedKey);
        // More than one value is an error, not a silent pick of the first, so get() on a
        // multi-valued key always throws.
        return switch (values.size()) {
            case 0 -> Optional.empty();
            // ofNullable makes a lone null element read as absent instead of throwing.
            case 1 -> Optional.ofNullable(values.getFirst());
            default -> throw new PropertyConversionException("The property contains more than one value");
        };
    }

}
