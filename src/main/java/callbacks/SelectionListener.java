package callbacks;

import java.util.ArrayList;

/**
 * Told by a media cleaner adapter when the user toggles an item: file is the entry that was tapped
 * and selection is the adapter's list of selected entries after the toggle. The screen or tab that
 * implements it updates its selection bar, delete button and totals.
 */
public interface SelectionListener {

    void onSelectionChanged(String file, ArrayList<String> selection);
}
