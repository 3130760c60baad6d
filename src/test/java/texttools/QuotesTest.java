/*
 * Robolectric tests for the quote screens, driven through TextToolsHost, which taps buttons with
 * the app's throttles reset and reads back started intents and the clipboard. The test starts on
 * the home screen's quotes tile and taps every category button on QuotesHomeActivity. Each tap
 * must start QuotesListActivity with that category's "title" extra. The intent from the last tap
 * (Art) then builds the list screen. On that screen the test checks the header and the row count
 * against Quotes.artQuotes, then copies and shares the first row.
 */
package texttools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.QuotesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.Quotes;

/** Quotes: a category opens its quote list; a quote is copied and shared. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Test
    public void categoryListsItsQuotesToCopyAndShare() throws Exception {
        // fromHome builds MainActivity, taps btnQuotes and builds whatever that tap started; the
        // cast throws if that screen is not QuotesHomeActivity.
        QuotesHomeActivity home = TextToolsHost.fromHome(QuotesHomeActivity.class, R.id.btnQuotes);
        // buttons and titles are parallel arrays: index i pairs a button with its expected title,
        // for example btnBussiness with "Business", so both must keep the same order.
        int[] buttons = {R.id.btnFunny, R.id.btnBest, R.id.btnCool, R.id.btnLove, R.id.btnClever,
                R.id.btnCute, R.id.btnFitness, R.id.btnSad, R.id.btnBussiness, R.id.btnArt};
        String[] titles = {"Funny", "Best", "Cool", "Love", "Clever", "Cute", "Fitness", "Sad", "Business", "Art"};
        // Holds the intent of the latest tap, so after the loop it is the Art category's intent.
        Intent open = null;
        for (int i = 0; i < buttons.length; i++) {
            TextToolsHost.click(home.findViewById(buttons[i]));
            // Each call takes the next queued started intent, so every pass reads the intent its
            // own tap started.
            open = TextToolsHost.nextStarted(home);
            assertEquals(QuotesListActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(titles[i], open.getStringExtra("title"));
        }

        // Building from the captured intent hands the "title" extra to the list screen, which puts
        // it in the header.
        QuotesListActivity list = Robolectric.buildActivity(QuotesListActivity.class, open).setup().get();
        assertEquals("Art", ((TextView) list.findViewById(R.id.textHeader)).getText().toString());
        RecyclerView quotes = list.findViewById(R.id.rvQuotes);
        // The adapter must list exactly as many rows as the Art collection holds.
        assertEquals(Quotes.artQuotes.size(), quotes.getAdapter().getItemCount());
        // row lays the list out first, so position 0 has a view holder to read.
        View row = TextToolsHost.row(quotes, 0);
        String quote = ((TextView) row.findViewById(R.id.tvQuotes)).getText().toString();
        // Only membership is checked, so the row order of the list is not pinned down.
        assertTrue(Quotes.artQuotes.contains(quote));

        TextToolsHost.click(row.findViewById(R.id.btnQuoteCopy));
        assertEquals(quote, TextToolsHost.clipboardText());
        assertEquals("Text copied successfully", ShadowToast.getTextOfLatestToast());

        TextToolsHost.click(row.findViewById(R.id.btnQuotesShare));
        // shared unwraps a chooser intent, so the assertions read the inner send intent either
        // way.
        Intent shared = TextToolsHost.shared(TextToolsHost.nextStarted(list));
        assertEquals(quote, shared.getStringExtra(Intent.EXTRA_TEXT));
        // The subject of the share is the app name string resource.
        assertEquals(list.getString(R.string.app_name), shared.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
