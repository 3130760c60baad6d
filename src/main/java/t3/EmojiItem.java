package t3;

/**
 * One emoticon of an emoticon category page: the string read from the category's array and the
 * text that is shown, copied and shared.
 */
public class EmojiItem {
    public String style_string;
    public String style_content;
}
