/*
 * Builds two anonymous sources on the support base classes and checks the lookups they inherit.
 * The multiple-value source answers each normalized key with a list from a fixed map and uses the
 * environment key form. The single-value source answers only "/app/port" and uses the JSON pointer
 * form. Both use the shared string converter, so these tests cover how the base classes turn raw
 * strings into typed, defaulted or required results.
 */
package xyz.elvozo.properties.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.MissingPropertyException;
import xyz.elvozo.properties.api.PropertyConversionException;
import xyz.elvozo.properties.support.converter.StringPropertyConverter;
import xyz.elvozo.properties.support.normalizer.KeyNormalizers;

/**
 * Configuration sources written on the support module, as a caller writes them.
 */
class ConfigurationTest {

    /**
     * Keys are stored already normalized, as KeyNormalizers.env() turns "app.port" into
     * "APP_PORT".
     */
    private static final Map<String, List<String>> VALUES = Map.of(
            "APP_PORT", List.of("8080"),
            "APP_HOSTS", List.of("a", "b"));

    private final Configuration multiple = new MultipleValueConfiguration<String>(KeyNormalizers.env(),
            StringPropertyConverter.getInstance()) {
        @Override
        protected List<String> getNormalizedAsList(final String normalizedKey) {
            // An absent key yields an empty list, which the base class treats as missing, not as
            // an error.
            return VALUES.getOrDefault(normalizedKey, List.of());
        }
    };

    private final Configuration single = new SingleValueConfiguration<String>(KeyNormalizers.json(),
            StringPropertyConverter.getInstance()) {
        @Override
        protected Optional<String> getNormalized(final String normalizedKey) {
            return Optional.ofNullable(normalizedKey.equals("/app/port") ? "8080" : null);
        }
    };

    @Test
    void multipleValueSourceListsEveryValueAndRefusesOneOfMany() {
        assertEquals(List.of("a", "b"), multiple.getRequiredAsList("app.hosts", String.class));
        assertEquals(Optional.of(8080), multiple.get("app.port", Integer.class));
        assertEquals(Optional.empty(), multiple.get("app.user", String.class));
        // A key holding two values cannot answer a single-value get. In a list lookup, one value
        // that fails conversion ("a" as Integer) fails the whole list.
        assertThrows(PropertyConversionException.class, () -> multiple.get("app.hosts", String.class));
        assertThrows(PropertyConversionException.class, () -> multiple.getAsList("app.hosts", Integer.class));
    }

    @Test
    void singleValueSourceGivesDefaultsOrThrowsWhenMissing() {
        // A single value read as a list becomes a one-element list.
        assertEquals(List.of(8080), single.getAsList("app.port", Integer.class));
        assertEquals(8080, single.get("app.port", 1, Integer.class));
        assertEquals(1, single.get("app.user", 1, Integer.class));
        // Defaults are ignored when the key is present; the value comes back as the string "8080".
        assertEquals(List.of("8080"), single.getAsList("app.port", List.of("x"), String.class));

        // Changing the defaults after the call must not change the returned list, so the result
        // cannot share the caller's list.
        final List<String> defaults = new ArrayList<>(List.of("x"));
        final List<String> values = single.getAsList("app.user", defaults, String.class);
        defaults.add("y");
        assertEquals(List.of("x"), values);

        assertThrows(MissingPropertyException.class, () -> single.getRequired("app.user", String.class));
        assertThrows(MissingPropertyException.class, () -> single.getRequiredAsList("app.user", String.class));
        // A null defaults list throws even though the key is present. A null type throws even
        // though "a..b" is an invalid key.
        assertThrows(NullPointerException.class, () -> single.getAsList("app.port", null, String.class));
        assertThrows(NullPointerException.class, () -> single.get("a..b", null));
    }
}
