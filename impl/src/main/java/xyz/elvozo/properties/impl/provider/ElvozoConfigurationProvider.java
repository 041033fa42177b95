/*
 * Maps a source name to one of two shared configurations: "properties" for JVM system properties
 * and "env" for environment variables. Both are built once at class load with the same string
 * converter and reused on every call. getConfig matches the name exactly, so "ENV" is unknown;
 * unknown names are logged and return empty.
 */
package xyz.elvozo.properties.impl.provider;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.ConfigurationProvider;
import xyz.elvozo.properties.api.converter.PropertyConverter;
import xyz.elvozo.properties.impl.EnvironmentVariableConfiguration;
import xyz.elvozo.properties.impl.SystemPropertyConfiguration;
import xyz.elvozo.properties.support.converter.StringPropertyConverter;

public final class ElvozoConfigurationProvider implements ConfigurationProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(ElvozoConfigurationProvider.class);

	private static final PropertyConverter<String> STRING_PROPERTY_CONVERTER =
		StringPropertyConverter.getInstance();

	/**
	 * Map.of makes an immutable map, so the set of sources is fixed.
	 */
	private static final Map<String, Configuration> CONFIGURATIONS = Map.of(
		"properties", new SystemPropertyConfiguration(STRING_PROPERTY_CONVERTER),
		"env", new EnvironmentVariableConfiguration(STRING_PROPERTY_CONVERTER));

	@Override
	public Optional<Configuration> getConfig(final String source) {
		// A Map.of map also throws on a null lookup, but this check gives a clear message.
		Objects.requireNonNull(source, "Source must not be null");

		final Configuration configuration = CONFIGURATIONS.get(source);
		if (configuration == null) {
			LOGGER.info("Configuration source {} is not supported", source);
			return Optional.empty();
		}

		return Optional.of(configuration);
	}

	@Override
	public String getArtifactName() {
		return "xyz.elvozo:elvozo-properties-impl:0.1.0";
	}
}
