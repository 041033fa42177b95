/*
 * Finds the single ConfigurationProvider through ServiceLoader the first time getProvider is
 * called, then caches it in one shared holder. getProvider reads the volatile field without a lock
 * and enters the synchronized initProvider only while the field is still null, so threads calling
 * it at the same time for the first time cause one lookup. The lookup fails with
 * IllegalStateException when it finds two or more providers, and falls back to the no-operation
 * provider when it finds none.
 */
package xyz.elvozo.properties.api.spi;

import java.util.Iterator;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.elvozo.properties.api.ConfigurationProvider;
import xyz.elvozo.properties.api.ConfigurationProviderHolder;

public final class DefaultConfigurationProviderHolder implements ConfigurationProviderHolder {
    private static final DefaultConfigurationProviderHolder INSTANCE = new DefaultConfigurationProviderHolder();
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultConfigurationProviderHolder.class);

    /**
     * Volatile so that a provider assigned inside the lock is seen by threads that read the field
     * in getProvider without locking.
     */
    private volatile ConfigurationProvider configurationProvider;

    private DefaultConfigurationProviderHolder() {
    }

    public static DefaultConfigurationProviderHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public ConfigurationProvider getProvider() {
        if (configurationProvider == null) {
            initProvider();
        }
        return configurationProvider;
    }

    private synchronized void initProvider() {
        // Checked again under the lock: a thread that waited here finds the provider already set
        // and skips a second lookup.
        if (configurationProvider == null) {
            configurationProvider = resolveProvider(getServiceLoader());
        }
    }

    private static ConfigurationProvider resolveProvider(ServiceLoader<ConfigurationProvider> serviceLoader) {
        Iterator<ConfigurationProvider> providers = serviceLoader.iterator();

        ConfigurationProvider provider = null;
        while (providers.hasNext()) {
            // A further element seen after one is already held means at least two providers. The
            // exception leaves the field null, so the next getProvider call runs the lookup again.
            if (provider != null) {
                LOGGER.error("Multiple configuration providers detected. Unable to select one of them");
                throw new IllegalStateException("Multiple configuration providers detected");
            }
            provider = providers.next();
        }
        if (provider == null) {
            LOGGER.warn("The configuration provider was not found. NOP will be used by default");
            provider = NOPConfigurationProvider.getInstance();
        }

        return provider;
    }

    private static ServiceLoader<ConfigurationProvider> getServiceLoader() {
        // Loads through the calling thread's context class loader.
        return ServiceLoader.load(ConfigurationProvider.class, Thread.currentThread().getContextClassLoader());
    }
}
