package xyz.elvozo.properties.api;

import xyz.elvozo.properties.api.spi.DefaultConfigurationProviderHolder;

/**
 * The configuration provider holder. Holds the provider instance.
 */
public interface ConfigurationProviderHolder {
    ConfigurationProvider getProvider();

    /**
     * Always returns the same shared holder, which resolves its provider on first use.
     */
    static ConfigurationProviderHolder getInstance() {
        return DefaultConfigurationProviderHolder.getInstance();
    }
}
