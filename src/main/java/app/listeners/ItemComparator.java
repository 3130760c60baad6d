/*
 * Orders media items by getSortKey using Kotlin's compareValues, which puts null keys before
 * non-null ones; non-MediaItem arguments throw ClassCastException.
 */
package app.listeners;

import java.util.Comparator;

import app.model.MediaItem;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MediaItem) a).getSortKey(), ((MediaItem) b).getSortKey());
    }
}
