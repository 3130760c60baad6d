package listeners;

import java.io.File;

/**
 * Told when a cell of a status or saved-file grid is tapped: the fragment behind the grid opens that
 * file (after the interstitial gate).
 */
public interface FileActionListener {
    void onItemClick(int position, File file);
}
