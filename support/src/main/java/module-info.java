/**
 * Uses SLF4J and passes the properties API on to modules that read this one.
 */
module elvozo.properties.support {

    requires org.slf4j;
    requires transitive elvozo.properties.api;

    exports xyz.elvozo.properties.support;
    exports xyz.elvozo.properties.support.converter;
    exports xyz.elvozo.properties.support.normalizer;
    exports xyz.elvozo.properties.support.validator;

}
