/*
 * Robolectric tests for RepeterActivity, reached from the home screen through the more-tools
 * button and the text-repeater button. The first test fills the text and count, toggles the space
 * and extra-character options, and generates. It checks how the separator between copies changes,
 * then sends the result. The second test leaves fields empty and checks that each field's error
 * appears in turn, and that sending is refused before anything has been generated.
 */
package texttools;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.RepeterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Text repeater: the text repeated the given number of times with the chosen separators, then shared. */
@RunWith(RobolectricTestRunner.class)
public class RepeaterTest {

    @Test
    public void repeatsTheTextAndSharesIt() throws Exception {
        RepeterActivity activity = TextToolsHost.fromHome(RepeterActivity.class, R.id.btnMoreTool, R.id.btnTextRepeater);
        TextToolsHost.type(activity, R.id.e_repet, "Hi");
        // A count of "3" gives three copies of "Hi".
        TextToolsHost.type(activity, R.id.e_cunt, "3");
        // With space and the extra character both switched on and "!" typed as that character, the
        // separator is "! ": Hi + "! " + Hi + "! " + Hi, with nothing after the last copy.
        TextToolsHost.click(activity.findViewById(R.id.space));
        TextToolsHost.click(activity.findViewById(R.id.addchar));
        TextToolsHost.type(activity, R.id.e_message, "!");
        TextToolsHost.click(activity.findViewById(R.id.btn_crete));

        assertEquals("Hi! Hi! Hi", ((TextView) activity.findViewById(R.id.t_generate)).getText().toString());

        // next, then a second click on space and addchar: the expected output has no "!" and no
        // space, so the second clicks switch those options off and the copies are joined by
        // newlines.
        TextToolsHost.click(activity.findViewById(R.id.next));
        TextToolsHost.click(activity.findViewById(R.id.space));
        TextToolsHost.click(activity.findViewById(R.id.addchar));
        TextToolsHost.click(activity.findViewById(R.id.btn_crete));
        assertEquals("Hi\nHi\nHi", ((TextView) activity.findViewById(R.id.t_generate)).getText().toString());

        // btn_send1 sends the latest generated text as a direct ACTION_SEND, not wrapped in a
        // chooser.
        TextToolsHost.click(activity.findViewById(R.id.btn_send1));
        Intent sent = TextToolsHost.nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Hi\nHi\nHi", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyFieldsGiveTheirMessages() throws Exception {
        RepeterActivity activity = TextToolsHost.fromHome(RepeterActivity.class, R.id.btnMoreTool, R.id.btnTextRepeater);
        // With every field empty, only the text field gets an error; the count is validated once
        // text is present.
        TextToolsHost.click(activity.findViewById(R.id.btn_crete));
        assertEquals("Please enter text", ((EditText) activity.findViewById(R.id.e_repet)).getError().toString());

        TextToolsHost.type(activity, R.id.e_repet, "Hi");
        TextToolsHost.click(activity.findViewById(R.id.btn_crete));
        assertEquals("Please enter repeat count", ((EditText) activity.findViewById(R.id.e_cunt)).getError().toString());

        // Nothing has been generated on this screen yet, so sending only shows a toast.
        TextToolsHost.click(activity.findViewById(R.id.btn_send1));
        assertEquals("please generate text...", ShadowToast.getTextOfLatestToast());
    }
}
