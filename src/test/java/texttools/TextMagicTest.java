/*
 * Robolectric test for TextMagicActivity, a three-page ViewPager switched by the header views
 * tvDecorativ, tvNumber and tvEmotic. Page 0 frames the text typed in edtDecoration in each
 * rvDecoration row. Page 1 restyles edtText's digits in recycler_view_fancytextgenerator. Page 2
 * holds a TabLayout of emoticon categories over the vpNews pager, whose first list comes from the
 * emoticon_happy string array. Each row has copy, share and send buttons. The send button starts
 * an intent addressed to the package in TextToolsHost.WHATSAPP, which AppLauncher.install
 * registers before the screen opens.
 */
package texttools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.TextMagicActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import start.AppLauncher;

/** Text magic: decoration, number and emoticon pages; each row copies, shares and sends to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class TextMagicTest {

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabShowsItsStylesToCopyShareAndSend() throws Exception {
        // Registers the package named by TextToolsHost.WHATSAPP; the send buttons' intents are
        // later checked against that same package name.
        AppLauncher.install(TextToolsHost.WHATSAPP);
        TextMagicActivity activity = TextToolsHost.fromHome(TextMagicActivity.class, R.id.btnMoreTool, R.id.btnTextMagic);
        ViewPager pager = activity.findViewById(R.id.viewpager);

        // Decoration (first page): the typed text in a frame.
        ((EditText) activity.findViewById(R.id.edtDecoration)).setText("Hello");
        // Row 1, the second decoration style, is the one whose frame around "Hello" is asserted.
        View decorated = TextToolsHost.row(activity.findViewById(R.id.rvDecoration), 1);
        assertEquals("\u2605\u5F61 Hello \u5F61\u2605", text(decorated, R.id.styleValue));
        TextToolsHost.click(decorated.findViewById(R.id.cp_emoji_btn1));
        assertEquals("\u2605\u5F61 Hello \u5F61\u2605", TextToolsHost.clipboardText());
        assertEquals("Copy Clipboard Text", ShadowToast.getTextOfLatestToast());
        // The share is unwrapped from its chooser before its text is compared with the copied
        // text.
        TextToolsHost.click(decorated.findViewById(R.id.sh_emoji_btn1));
        assertEquals("\u2605\u5F61 Hello \u5F61\u2605",
                TextToolsHost.shared(TextToolsHost.nextStarted(activity)).getStringExtra(Intent.EXTRA_TEXT));
        // The send button addresses its intent to the registered package; only the package name is
        // asserted.
        TextToolsHost.click(decorated.findViewById(R.id.wp_emoji_btn1));
        assertEquals(TextToolsHost.WHATSAPP, TextToolsHost.shared(TextToolsHost.nextStarted(activity)).getPackage());

        // Number styles.
        TextToolsHost.click(activity.findViewById(R.id.tvNumber));
        // Tapping the number header moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        ((EditText) activity.findViewById(R.id.edtText)).setText("42");
        // For "42", row 0 shows one styled character per digit, in the same order as the digits.
        View circled = TextToolsHost.row(activity.findViewById(R.id.recycler_view_fancytextgenerator), 0);
        assertEquals("\u2783\u2781", text(circled, R.id.styleValue));

        // Emoticons: 24 category tabs, the first one's emoticons listed.
        TextToolsHost.click(activity.findViewById(R.id.tvEmotic));
        assertEquals(2, pager.getCurrentItem());
        TabLayout tabs = activity.findViewById(R.id.tabScrollable);
        // The category strip has 24 tabs, and the tab at index 2 is titled "Sing & Music".
        assertEquals(24, tabs.getTabCount());
        assertEquals("Sing & Music", tabs.getTabAt(2).getText().toString());
        // The first tab's emoticons are expected in the order of the emoticon_happy array.
        String[] happy = activity.getResources().getStringArray(R.array.emoticon_happy);
        // rv_styles is looked up inside vpNews, so the list found is the one under the emoticon
        // tabs.
        RecyclerView emoticons = ((View) activity.findViewById(R.id.vpNews)).findViewById(R.id.rv_styles);
        View first = TextToolsHost.row(emoticons, 0);
        assertEquals(happy[0], text(first, R.id.txt_content));
        TextToolsHost.click(first.findViewById(R.id.btn_copy));
        assertEquals(happy[0], TextToolsHost.clipboardText());
        TextToolsHost.click(first.findViewById(R.id.btn_share));
        assertEquals(happy[0], TextToolsHost.shared(TextToolsHost.nextStarted(activity)).getStringExtra(Intent.EXTRA_TEXT));
        TextToolsHost.click(first.findViewById(R.id.btnats));
        assertEquals(TextToolsHost.WHATSAPP, TextToolsHost.shared(TextToolsHost.nextStarted(activity)).getPackage());

        // The decoration header returns the pager to page 0.
        TextToolsHost.click(activity.findViewById(R.id.tvDecorativ));
        assertEquals(0, pager.getCurrentItem());
    }
}
