/*
 * Reads configuration values from JVM system properties, running each key through the nop key
 * normalizer before the lookup.
 */
package xyz.elvozo.properties.impl;

import java.util.Optional;

import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.support.SingleValueConfiguration;
import xyz.elvozo.properties.support.normalizer.KeyNormalizers;

public final class SystemPropertyConfiguration extends SingleValueConfiguration<String> {

	public SystemPropertyConfiguration(final PropertyConverter<String> propertyConverter) {
		super(KeyNormalizers.nop(), propertyConverter);
	}

	@Override
	protected Optional<String> getNormalized(final String normalizedKey) {
		// A missing property makes getProperty return null, which becomes an empty Optional rather
		// than an error.
		return Optional.ofNullable(System.getProperty(normalizedKey));
	}

}
