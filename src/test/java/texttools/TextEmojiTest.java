/*
 * Robolectric tests for TextEmojiActivity, which draws each typed character as a grid read from an
 * asset file, with the chosen emoji in the filled cells. The output redraws as either field is
 * typed into, with no convert button. The expected text is built by the art helper from the same
 * asset names: a leading newline, then one block per character. The tests cover copy and share of
 * the result, a copy before any conversion, and the rejection of non-emoji input in the emoji
 * field.
 */
package texttools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.TextEmojiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Text to emoji art: each typed letter drawn from its asset grid with the emoji in the filled cells. */
@RunWith(RobolectricTestRunner.class)
public class TextEmojiTest {

    /**
     * Reads the whole asset as UTF-8 and replaces every '*' with the emoji. It appends "\n\n", so
     * consecutive characters' blocks are separated by a blank line.
     */
    private static String art(TextEmojiActivity activity, String asset, String emoji) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("*", emoji) + "\n\n";
        }
    }

    @Test
    public void lettersBecomeEmojiArtThatIsCopiedAndShared() throws Exception {
        TextEmojiActivity activity = TextToolsHost.fromHome(TextEmojiActivity.class, R.id.btnMoreTool, R.id.btnTextEmoji);
        // The emoji is typed before the text here; the second test types them in the opposite
        // order and gets the same drawing, so a change in either field redraws the output.
        TextToolsHost.type(activity, R.id.e_emoji, "\u2764");
        TextToolsHost.type(activity, R.id.e_Text, "Hi?");

        // Traced for "Hi?": capital H uses H.txt, lowercase i uses lowi.txt and '?' uses ques.txt,
        // joined after one leading newline.
        String expected = "\n" + art(activity, "H.txt", "\u2764") + art(activity, "lowi.txt", "\u2764")
                + art(activity, "ques.txt", "\u2764");
        String output = ((TextView) activity.findViewById(R.id.e_convert)).getText().toString();
        assertEquals(expected, output);
        // If the assets had no '*' cells, expected and output would match without any emoji; a run
        // of five emojis shows that filled cells were replaced.
        assertEquals(true, output.contains("\u2764\u2764\u2764\u2764\u2764"));

        TextToolsHost.click(activity.findViewById(R.id.btnCopy));
        assertEquals(expected, TextToolsHost.clipboardText());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        TextToolsHost.click(activity.findViewById(R.id.btnShare));
        Intent shared = TextToolsHost.nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(expected, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyBeforeTypingAsksToConvertAndANewEmojiRedrawsTheText() throws Exception {
        TextEmojiActivity activity = TextToolsHost.fromHome(TextEmojiActivity.class, R.id.btnMoreTool, R.id.btnTextEmoji);
        // Copy with no converted text only shows a toast asking to convert first.
        TextToolsHost.click(activity.findViewById(R.id.btnCopy));
        assertEquals("Convert text before copy", ShadowToast.getTextOfLatestToast());

        TextToolsHost.type(activity, R.id.e_Text, "H");
        TextToolsHost.type(activity, R.id.e_emoji, "\u2764");
        assertEquals("\n" + art(activity, "H.txt", "\u2764"), ((TextView) activity.findViewById(R.id.e_convert)).getText().toString());
    }

    @Test
    public void aLetterInTheEmojiFieldIsRemovedWithAToast() throws Exception {
        TextEmojiActivity activity = TextToolsHost.fromHome(TextEmojiActivity.class, R.id.btnMoreTool, R.id.btnTextEmoji);
        // The letter is stripped from the field and the emoji kept, with a toast.
        TextToolsHost.type(activity, R.id.e_emoji, "x\u2764");
        assertEquals("Please enter a emoji", ShadowToast.getTextOfLatestToast());
        assertEquals("\u2764", ((EditText) activity.findViewById(R.id.e_emoji)).getText().toString());
    }
}
