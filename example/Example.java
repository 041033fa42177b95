/*
 * Prints values read through whichever provider the holder returns. They are a port with a
 * default, a required boolean that makes main throw when absent, an environment entry as an
 * Optional, and the lookup for an upper-case source name.
 */
import xyz.elvozo.properties.api.Configuration;
import xyz.elvozo.properties.api.ConfigurationProvider;
import xyz.elvozo.properties.api.ConfigurationProviderHolder;

/**
 * Reads a few properties the way a caller does. The README tells how to run it.
 */
public class Example {

    public static void main(final String[] args) {
        final ConfigurationProvider provider = ConfigurationProviderHolder.getInstance().getProvider();
        System.out.println("provider:    " + provider.getArtifactName());

        final Configuration properties = provider.getConfig("properties").orElseThrow();
        System.out.println("server.port: " + properties.get("server.port", 8080, Integer.class));
        System.out.println("app.debug:   " + properties.getRequired("app.debug", Boolean.class));

        final Configuration env = provider.getConfig("env").orElseThrow();
        System.out.println("app.db.url:  " + env.get("app.db.url", String.class));

        // Under the implementation provider this prints an empty Optional, since "ENV" is not a
        // source name there.
        System.out.println("ENV source:  " + provider.getConfig("ENV"));
    }
}
