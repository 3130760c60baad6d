/*
 * Robolectric tests for the two file-name filters and for the selection count text. The runner
 * provides the Application that a real TextView needs.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import app.listeners.TextHelper;
import app.media.cleaner.NoMediaFilenameFilter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaFileFilterTest {
    @Test
    public void statusFilterKeepsOnlyImagesAndVideosCaseSensitively() {
        assertTrue(MediaFileFilter.instance.accept(null, "a.jpg"));
        assertTrue(MediaFileFilter.instance.accept(null, "b.mp4"));
        // An uppercase extension is rejected, so the status filter matches case-sensitively. It
        // also rejects ".nomedia".
        assertFalse(MediaFileFilter.instance.accept(null, "c.JPG"));
        assertFalse(MediaFileFilter.instance.accept(null, ".nomedia"));
        // NoMediaFilenameFilter rejects ".nomedia" but accepts other names, such as an .opus voice
        // note.
        assertFalse(NoMediaFilenameFilter.instance.accept(null, ".nomedia"));
        assertTrue(NoMediaFilenameFilter.instance.accept(null, "voice.opus"));
    }

    @Test
    public void selectionCountIsWrittenAfterTheCallersPrefix() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The count of three entries goes between the caller's prefix and the suffix: "Files: " +
        // 3 + " items".
        TextHelper.setCountText(new ArrayList<>(Arrays.asList("a", "b", "c")), new StringBuilder("Files: "), " items", view);
        assertEquals("Files: 3 items", view.getText().toString());
    }
}
