package unnamed;

/** Builders of log and error messages. */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder start(String text) {
        return new StringBuilder().append(text);
    }

    /** The text followed by the value, in a builder sized for {@code capacity} characters. */
    public static String format(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
