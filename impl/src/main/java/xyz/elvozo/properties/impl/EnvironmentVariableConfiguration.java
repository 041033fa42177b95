/*
 * Reads configuration values from process environment variables, running each key through the env
 * key normalizer before the lookup.
 */
package xyz.elvozo.properties.impl;

import java.util.Optional;

import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.support.SingleValueConfiguration;
import xyz.elvozo.properties.support.normalizer.KeyNormalizers;

public final class EnvironmentVariableConfiguration extends SingleValueConfiguration<String> {

	public EnvironmentVariableConfiguration(final PropertyConverter<String> propertyConverter) {
		super(KeyNormalizers.env(), propertyConverter);
	}

	@Override
	protected Optional<String> getNormalized(final String normalizedKey) {
		// An unset variable makes getenv return null, which becomes an empty Optional.
		return Optional.ofNullable(System.getenv(normalizedKey));
	}
}
