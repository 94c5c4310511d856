package unnamed;

/**
 * Builds log and exception messages: a prefix followed by a value. The capacity is only a size
 * hint for the builder.
 */
public final class LogMessageBuilder {
    public static StringBuilder start(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
