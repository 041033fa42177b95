package xyz.elvozo.properties.support.normalizer;

import java.util.Locale;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.regex.Pattern;

import xyz.elvozo.properties.api.validator.KeyValidator;

/**
 * Performs a normalization that implies the ordered joining of tokens into the property key
 * using a given separator, optional uppercase and optional prefix/suffix.
 */
public final class SimpleKeyNormalizer extends AbstractKeyNormalizer {

    private static final String WORD_SEPARATOR = ".";
    /**
     * split takes a regex. An unquoted "." matches every character and would yield no words.
     */
    private static final String QUOTED_WORD_SEPARATOR = Pattern.quote(WORD_SEPARATOR);

    private final String separator;
    private final String prefix;
    private final String suffix;
    private final boolean capitalize;

    /**
     * Creates an instance of this normalizer.
     * @param keyValidator A non-<code>null</code> instance of key validator
     * @param separator A non-<code>null</code> word-separator string
     * @param prefix A non-<code>null</code> prefix string
     * @param suffix A non-<code>null</code> suffix string
     * @param capitalize Specifies whether the property key should be capitalized
     */
    public SimpleKeyNormalizer(final KeyValidator keyValidator, final String separator, final String prefix,
                               final String suffix, final boolean capitalize) {
        super(keyValidator);
        this.separator = Objects.requireNonNull(separator, "Word separator must not be null");
        this.prefix = Objects.requireNonNull(prefix, "Key prefix must not be null");
        this.suffix = Objects.requireNonNull(suffix, "Key suffix must not be null");
        this.capitalize = capitalize;
    }

    /**
     * Creates an instance of this normalizer. The prefix and the suffix are empty here.
     * @param keyValidator A non-<code>null</code> instance of key validator
     * @param separator A non-<code>null</code> word-separator string
     * @param capitalize Specifies whether the property key should be capitalized
     */
    public SimpleKeyNormalizer(final KeyValidator keyValidator, final String separator, final boolean capitalize) {
        this(keyValidator, separator, "", "", capitalize);
    }

    @Override
    protected String normalizeValid(final String key) {
        if (capitalize) {
            // Splitting and capitalizing tokens
            final String[] words = key.split(QUOTED_WORD_SEPARATOR);
            for (int i = 0; i < words.length; i++) {
                // A fixed locale keeps the result independent of the default locale, where some
                // languages map "i" to a different capital letter.
                words[i] = words[i].toUpperCase(Locale.US);
            }
            // Joining words with a separator
            return joinWords(words);
        } else {
            // Replacing separators if need
            final String normalizedKey = WORD_SEPARATOR.equals(separator) ? key : key.replace(WORD_SEPARATOR, separator);
            // Adding prefix/suffix if there are any of them
            if (prefix.isEmpty() && suffix.isEmpty()) {
                // With no prefix or suffix, the key is returned without building a new string.
                return normalizedKey;
            }
            return prefix + normalizedKey + suffix;
        }
    }

    private String joinWords(final String... words) {
        // The prefix and suffix are added even for a single empty word. With "_": [A, B] gives
        // "A_B".
        final StringJoiner joiner = new StringJoiner(separator, prefix, suffix);
        for (final String word : words) {
            joiner.add(word);
        }
        return joiner.toString();
    }

}
