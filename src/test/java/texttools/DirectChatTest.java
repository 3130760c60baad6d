/*
 * Tests direct chat by opening DirectActivity from its home tile, typing a number and a message
 * and pressing send. They then check the intent started, the app-choice dialog, or the field
 * errors and toast. The installed WhatsApp packages decide the path: one gets the send link
 * directly, both bring up a dialog, and none shows a toast and starts nothing.
 */
package texttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DirectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.AppLauncher;

/** Direct chat: a number that is not saved gets the message through WhatsApp's send link. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatTest {

    /**
     * Each call opens a fresh activity from the home screen, so calls in one test do not share
     * field state.
     */
    private DirectActivity fill(String phone, String message) throws Exception {
        DirectActivity activity = TextToolsHost.fromHome(DirectActivity.class, R.id.btnDirectChat);
        TextToolsHost.type(activity, R.id.e_c_no, phone);
        TextToolsHost.type(activity, R.id.e_d_msg, message);
        TextToolsHost.click(activity.findViewById(R.id.b_send));
        return activity;
    }

    @Test
    public void sendsTheMessageToTheNumberThroughWhatsApp() throws Exception {
        AppLauncher.install(TextToolsHost.WHATSAPP);
        DirectActivity activity = fill("9876543210", "Hello there & bye");

        Intent sent = TextToolsHost.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(TextToolsHost.WHATSAPP, sent.getPackage());
        String url = sent.getData().toString();
        // Worked example: the ten digits 9876543210 go out as 919876543210 with 91 in front.
        // "Hello there & bye" is URL-encoded, spaces becoming + and & becoming %26.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hello+there+%26+bye", url);
        // After sending, the number field is cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.e_c_no)).getText().toString());
    }

    @Test
    public void bothAppsInstalledAsksWhichOne() throws Exception {
        AppLauncher.install(TextToolsHost.WHATSAPP);
        AppLauncher.install(TextToolsHost.BUSINESS);
        DirectActivity activity = fill("9876543210", "Hi");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextToolsHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnWaB));
        assertEquals(TextToolsHost.BUSINESS, TextToolsHost.nextStarted(activity).getPackage());
    }

    @Test
    public void errorsForShortNumberBlankMessageAndNoWhatsApp() throws Exception {
        // A five-digit number is refused on the phone field, and a message of only spaces on the
        // message field. Valid input with no WhatsApp app installed shows a toast and starts no
        // activity.
        DirectActivity activity = fill("12345", "Hi");
        assertEquals("Please Enter Whz number", activity.editTextPhone.getError().toString());

        activity = fill("9876543210", "   ");
        assertEquals("Please Enter Wz message", activity.editTextMessage.getError().toString());

        activity = fill("9876543210", "Hi");
        assertEquals("Wtz doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(TextToolsHost.nextStarted(activity));
    }
}
