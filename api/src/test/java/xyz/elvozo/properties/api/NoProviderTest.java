/*
 * Checks what callers see when only the API is present: the holder's provider names the API
 * artifact, every lookup returns empty or the given default, and required lookups throw
 * MissingPropertyException. It also fixes the order of checks. A bad key with a null type gives
 * InvalidPropertyNameException. A good key with a null type gives NullPointerException.
 */
package xyz.elvozo.properties.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

/**
 * Only the API is on the module path here, so the holder falls back to the no-operation provider.
 */
class NoProviderTest {

    /**
     * Fetched once per test instance; the first test checks that a second fetch returns the same
     * object.
     */
    private final ConfigurationProvider provider = ConfigurationProviderHolder.getInstance().getProvider();

    @Test
    void lookupsAreEmptyOrDefaultAndRequiredOnesThrow() {
        assertEquals("xyz.elvozo:elvozo-properties-api:0.1.0", provider.getArtifactName());
        assertSame(provider, ConfigurationProviderHolder.getInstance().getProvider());
        final Configuration configuration = provider.getConfig("properties").orElseThrow();

        assertEquals(Optional.empty(), configuration.get("server.port", Integer.class));
        assertEquals(8080, configuration.get("server.port", 8080, Integer.class));
        assertEquals(List.of(), configuration.getAsList("server.port", Integer.class));
        assertEquals(List.of(1, 2), configuration.getAsList("server.port", List.of(1, 2), Integer.class));
        assertThrows(MissingPropertyException.class, () -> configuration.getRequired("server.port", Integer.class));
        assertThrows(MissingPropertyException.class,
                () -> configuration.getRequiredAsList("server.port", Integer.class));
    }

    @Test
    void keysAreValidatedBeforeTheType() {
        final Configuration configuration = provider.getConfig("env").orElseThrow();

        assertEquals(Optional.empty(), configuration.get("server.http-port", String.class));
        // Each key breaks the rule: null, empty, a digit, an empty segment, a hyphen at an edge or
        // doubled. The key doubles as the assertion message, so a failure names it.
        for (final String key : new String[] {null, "", "port1", "a..b", "-a", "a-", "a--b"}) {
            assertThrows(InvalidPropertyNameException.class, () -> configuration.get(key, null), key);
        }
        // With a valid key the null type is reached, and it throws rather than returning empty.
        assertThrows(NullPointerException.class, () -> configuration.get("server.port", null));
        assertThrows(NullPointerException.class, () -> configuration.getAsList("server.port", null, String.class));
    }
}
