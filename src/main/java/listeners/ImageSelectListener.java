package listeners;

import java.io.File;

/**
 * Told when the download icon of a status cell is tapped: the fragment behind the grid copies that
 * status into the saved folder of the selected app.
 */
public interface ImageSelectListener {
    void onDownloadClick(int position, File file);
}
