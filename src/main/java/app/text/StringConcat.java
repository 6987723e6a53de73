package app.text;

/**
 * Declared nowhere; written from its caller ({@code app/toggle/ToggleCategory}'s toString): a value between a prefix
 * and a suffix, e.g. 7, "ToggleCategory(id=", ")" gives "ToggleCategory(id=7)".
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
