package t3;

/**
 * One row of a style list (Text Magic's number and decoration pages): the style's name and the
 * text shown in that style.
 */
public class StyleItem {
    public String styleName;
    public String styleValue;

    public StyleItem(String styleName, String styleValue) {
        this.styleName = styleName;
        this.styleValue = styleValue;
    }
}
