/*
 * Checks the three key normalizers. nop keeps the key, env upper-cases it and turns dots into
 * underscores, and json turns each dot-separated segment into a slash-prefixed path. Each
 * normalizer applies the key rule first, so each bad key gives InvalidPropertyNameException
 * whichever normalizer gets it.
 */
package xyz.elvozo.properties.support.normalizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;

import xyz.elvozo.properties.api.InvalidPropertyNameException;
import xyz.elvozo.properties.api.normalizer.KeyNormalizer;

class KeyNormalizersTest {

    @Test
    void normalizesValidKeys() {
        assertEquals("app.db.url", KeyNormalizers.nop().normalize("app.db.url"));
        assertEquals("APP_DB_URL", KeyNormalizers.env().normalize("app.db.url"));
        assertEquals("/app/db/url", KeyNormalizers.json().normalize("app.db.url"));
        // Hyphens are kept; only dots change.
        assertEquals("SERVER_HTTP-PORT", KeyNormalizers.env().normalize("server.http-port"));
        assertEquals("/port", KeyNormalizers.json().normalize("port"));
    }

    @Test
    void validatesKeysFirst() {
        for (final KeyNormalizer normalizer : List.of(KeyNormalizers.nop(), KeyNormalizers.env(), KeyNormalizers.json())) {
            for (final String key : new String[] {null, "", "port1", "a..b", ".a", "a.", "-a", "a-", "a--b", "a b"}) {
                assertThrows(InvalidPropertyNameException.class, () -> normalizer.normalize(key), key);
            }
        }
    }
}
