/*
 * Pins the exact strings the shared string converter accepts and refuses. Boolean takes only true
 * or false in any case. Whole numbers must be plain decimal, with no spaces, and must fit the
 * target type. Character needs exactly one character, and a null value converts to null for a
 * supported type. Other input, primitive classes and types with no converter give
 * PropertyConversionException; a null target type gives NullPointerException.
 */
package xyz.elvozo.properties.support.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import xyz.elvozo.properties.api.PropertyConversionException;

class StringPropertyConverterTest {

    private final StringPropertyConverter converter = StringPropertyConverter.getInstance();

    @Test
    void convertsAcceptedStrings() {
        assertEquals("text", converter.convert("text", String.class));
        // Object is accepted as a target and gets the string back unchanged.
        assertEquals("text", converter.convert("text", Object.class));
        assertEquals(true, converter.convert("TRUE", Boolean.class));
        assertEquals(false, converter.convert("False", Boolean.class));
        assertEquals((byte) -128, converter.convert("-128", Byte.class));
        assertEquals((short) 32767, converter.convert("32767", Short.class));
        assertEquals(-42, converter.convert("-42", Integer.class));
        assertEquals(9_000_000_000L, converter.convert("9000000000", Long.class));
        assertEquals('x', converter.convert("x", Character.class));
        assertEquals(1.5f, converter.convert("1.5", Float.class));
        assertEquals(2.25, converter.convert("2.25", Double.class));
        assertNull(converter.convert(null, Integer.class));
    }

    @Test
    void refusesOtherStringsAndTypes() {
        assertThrows(PropertyConversionException.class, () -> converter.convert("yes", Boolean.class));
        // 128 and 32768 are one past the Byte and Short maximums, so out-of-range text is refused
        // rather than wrapped.
        assertThrows(PropertyConversionException.class, () -> converter.convert("128", Byte.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("32768", Short.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert(" 1", Integer.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("0x10", Long.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("ab", Character.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("", Character.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("one", Float.class));
        assertThrows(PropertyConversionException.class, () -> converter.convert("one", Double.class));
        // The primitive int class is refused though Integer is accepted, so callers must pass
        // wrapper classes.
        assertThrows(PropertyConversionException.class, () -> converter.convert("1", int.class));
        // A null value is still refused when the type has no converter.
        assertThrows(PropertyConversionException.class, () -> converter.convert(null, Thread.class));
        assertThrows(NullPointerException.class, () -> converter.convert("1", null));
    }
}
