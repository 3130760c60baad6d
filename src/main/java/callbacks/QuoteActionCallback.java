package callbacks;

/**
 * Actions of a quote row: the quotes screen shares or copies the quote text.
 */
public interface QuoteActionCallback {
    void share(String text);

    void copyText(String text);
}
