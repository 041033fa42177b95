/*
 * Runs against the implementation provider that the holder finds. The "properties" source reads
 * JVM system properties, and the "env" source reads environment variables by their upper-case
 * name. The tests check that lookups convert, fall back to defaults, fail when required and
 * validate keys. Values are set with System.setProperty and are not cleared afterwards.
 */
package xyz.elvozo.properties.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.ConfigurationProvider;
import xyz.elvozo.properties.api.ConfigurationProviderHolder;
import xyz.elvozo.properties.api.InvalidPropertyNameException;
import xyz.elvozo.properties.api.MissingPropertyException;
import xyz.elvozo.properties.api.PropertyConversionException;

/**
 * Goes through the provider that ServiceLoader finds by this module's provides line.
 */
class ProviderTest {

	private final ConfigurationProvider provider = ConfigurationProviderHolder.getInstance().getProvider();

	@Test
	void findsTheImplProviderOnce() {
		assertEquals("xyz.elvozo:elvozo-properties-impl:0.1.0", provider.getArtifactName());
		assertSame(provider, ConfigurationProviderHolder.getInstance().getProvider());
		// Source names are case-sensitive: "ENV" yields nothing, though "env" yields a
		// configuration.
		assertEquals(Optional.empty(), provider.getConfig("ENV"));
	}

	@Test
	void readsSystemProperties() {
		// The values are set before the source is fetched. "TRUE" in upper case checks that
		// Boolean conversion ignores case.
		System.setProperty("server.http-port", "8081");
		System.setProperty("feature.enabled", "TRUE");
		final Configuration configuration = provider.getConfig("properties").orElseThrow();

		assertEquals(Optional.of(8081), configuration.get("server.http-port", Integer.class));
		assertEquals(true, configuration.getRequired("feature.enabled", Boolean.class));
		// A single value read as a list gives a one-element list, and the same text converts to
		// Long as well as to Integer.
		assertEquals(List.of(8081L), configuration.getRequiredAsList("server.http-port", Long.class));
		assertEquals(7, configuration.get("server.missing", 7, Integer.class));
		assertEquals(List.of("a"), configuration.getAsList("server.missing", List.of("a"), String.class));
		assertThrows(MissingPropertyException.class, () -> configuration.getRequired("server.missing", String.class));
		// "TRUE" cannot become an Integer, and Thread has no converter; both throw rather than
		// returning empty.
		assertThrows(PropertyConversionException.class, () -> configuration.get("feature.enabled", Integer.class));
		assertThrows(PropertyConversionException.class, () -> configuration.get("feature.enabled", Thread.class));
		assertThrows(InvalidPropertyNameException.class, () -> configuration.get("a..b", String.class));
		assertThrows(InvalidPropertyNameException.class, () -> configuration.get(null, String.class));
		// Here a null type throws NullPointerException even with a bad key, whereas the
		// no-operation provider reports the key first.
		assertThrows(NullPointerException.class, () -> configuration.get("a..b", null));
	}

	@Test
	void readsEnvironmentVariablesByTheirUpperCaseName() {
		final Configuration configuration = provider.getConfig("env").orElseThrow();

		// "path" is upper-cased to PATH, so this test needs PATH set in the environment that runs
		// it.
		assertEquals(System.getenv("PATH"), configuration.getRequired("path", String.class));
		// Hyphens survive upper-casing, giving "SERVER_HTTP-PORT". No such variable is expected,
		// so the result is empty.
		assertEquals(Optional.empty(), configuration.get("server.http-port", String.class));
		assertEquals(List.of(), configuration.getAsList("no.such.variable", String.class));
		assertThrows(MissingPropertyException.class,
				() -> configuration.getRequiredAsList("no.such.variable", String.class));
		assertThrows(InvalidPropertyNameException.class, () -> configuration.get(null, String.class));
		assertThrows(InvalidPropertyNameException.class, () -> configuration.get("a..b", String.class));
	}
}
