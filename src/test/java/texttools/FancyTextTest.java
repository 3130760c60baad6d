/*
 * Tests fancy text by reaching FancyTActivity through the more-tools tile and typing "Hi 5" into
 * it. Rows 0 and 13 are compared with fixed expected strings, and row 20 must differ from row 0.
 * Row 13's copy and share buttons must put the same string on the clipboard and into a SEND
 * intent, and copying also shows a toast.
 */
package texttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.FancyTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fancy text: the typed text in 75 styles; each row copies and shares its styled text. */
@RunWith(RobolectricTestRunner.class)
public class FancyTextTest {

    @Test
    public void styledTextIsCopiedAndShared() throws Exception {
        // The ids are tapped in order: btnMoreTool on the home screen, then btnFT on the tools
        // screen it opens.
        FancyTActivity activity = TextToolsHost.fromHome(FancyTActivity.class, R.id.btnMoreTool, R.id.btnFT);
        TextToolsHost.type(activity, R.id.ed_txt_id, "Hi 5");
        RecyclerView list = activity.findViewById(R.id.rv_fancy);
        assertEquals(75, list.getAdapter().getItemCount());

        View bold = TextToolsHost.row(list, 0);
        assertEquals("\uD835\uDC07\uD835\uDC22 5", ((TextView) bold.findViewById(R.id.tvFancyText)).getText().toString());
        View circled = TextToolsHost.row(list, 13);
        assertEquals("\u24BD\u24D8 5", ((TextView) circled.findViewById(R.id.tvFancyText)).getText().toString());
        // Row 20 must differ from row 0, so the rows do not all fall back to one style.
        assertNotEquals(((TextView) TextToolsHost.row(list, 20).findViewById(R.id.tvFancyText)).getText().toString(),
                ((TextView) bold.findViewById(R.id.tvFancyText)).getText().toString());

        TextToolsHost.click(circled.findViewById(R.id.btnFancyCopy));
        assertEquals("\u24BD\u24D8 5", TextToolsHost.clipboardText());
        assertEquals("Data copy successfully.", ShadowToast.getTextOfLatestToast());

        TextToolsHost.click(circled.findViewById(R.id.btnFancyShare));
        // The started intent is unwrapped by TextToolsHost.shared before its action and text are
        // checked.
        Intent shared = TextToolsHost.shared(TextToolsHost.nextStarted(activity));
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("\u24BD\u24D8 5", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
