/**
 * Public API for loading configuration values.
 */
module elvozo.properties.api {
    requires org.slf4j;
    // Declares that this module looks up ConfigurationProvider implementations, which
    // ServiceLoader needs when the code runs as a named module.
    uses xyz.elvozo.properties.api.ConfigurationProvider;
    exports xyz.elvozo.properties.api;
    exports xyz.elvozo.properties.api.validator;
    exports xyz.elvozo.properties.api.normalizer;
    exports xyz.elvozo.properties.api.converter;
}
