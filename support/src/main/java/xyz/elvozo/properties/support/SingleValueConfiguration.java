package xyz.elvozo.properties.support;

import java.util.List;

import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.api.normalizer.KeyNormalizer;

/**
 * The property source can store only one value associated with the normalized property name.
 * @param <S> A primitive property type
 */
public abstract class SingleValueConfiguration<S> extends AbstractConfiguration<S> {

    /**
     * Creates an instance of this abstract configuration class.
     * @param keyNormalizer A non-<code>null</code> key normalizer instance
     * @param propertyConverter A non-<code>null</code> property converter instance
     */
    public SingleValueConfiguration(final KeyNormalizer keyNormalizer, final PropertyConverter<S> propertyConverter) {
        super(keyNormalizer, propertyConverter);
    }

    /**
     * Subclasses supply only getNormalized, so lists here hold at most one element.
     */
    @Override
    protected final List<S> getNormalizedAsList(final String normalizedKey) {
        // The Optional's value is non-null, so List.of does not throw. An absent value gives an
        // empty list.
        return getNormalized(normalizedKey).map(List::of).orElseGet(List::of);
    }

}
