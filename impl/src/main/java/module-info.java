/**
 * Offers ElvozoConfigurationProvider to ServiceLoader and passes the API module on to modules
 * reading this one.
 */
module elvozo.properties.impl {
	requires org.slf4j;
	requires elvozo.properties.support;

	requires transitive elvozo.properties.api;

	exports xyz.elvozo.properties.impl;

	provides xyz.elvozo.properties.api.ConfigurationProvider
		with xyz.elvozo.properties.impl.provider.ElvozoConfigurationProvider;
}
