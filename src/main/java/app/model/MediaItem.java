package app.model;

/**
 * A media entry that can be put in order: ItemComparator sorts lists of these by their sort key.
 */
public interface MediaItem {

    /** The value lists of media are ordered by. */
    Comparable<?> getSortKey();
}
