/*
 * Drives the screens through clicks under Robolectric and checks the intent each click records:
 * which activity it starts and which extras it carries. The helpers open a screen with a given
 * intent, click a view, or read a TextView. The tests chain them to follow the path from language
 * choice to loan menu, list and details. MalformedList overrides the asset read so that one test
 * can feed the list broken JSON.
 */
package com.bridalor.kisanyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bridalor.pm.kisanyojana.sammannidhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The buttons are in screen order, so index i lines up with the labels array and with the
     * lonTitle value the i-th button sends.
     */
    private static final int[] LOAN_BUTTONS = {R.id.btn1loan, R.id.btn2loan, R.id.btn3loan, R.id.btn4loan,
            R.id.btn5loan, R.id.btn6loan};

    /**
     * setClass points the given intent at the screen, so callers pass only extras; an empty Intent
     * stands for a launch with no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /**
     * Returns null if the click started nothing. Each call consumes the intent it returns, so
     * clicks checked in a row don't see each other's intents.
     */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The loan menu, sent loanType as "lonDesc" unless it is null. */
    private static ActButtonList openLoanMenu(Integer loanType) {
        Intent intent = new Intent();
        if (loanType != null) {
            intent.putExtra("lonDesc", loanType);
        }
        return open(ActButtonList.class, intent);
    }

    @Test
    public void languageChoiceOpensLoanMenuOrListAndGoesBack() {
        ActSelectLanguage languages = open(ActSelectLanguage.class, new Intent());
        // English leads to the loan menu with lonDesc 0, while Hindi goes straight to the list
        // with no extras at all.
        Intent english = click(languages, R.id.btnEng);
        assertEquals(ActButtonList.class.getName(), english.getComponent().getClassName());
        assertEquals(0, english.getIntExtra("lonDesc", -1));
        Intent hindi = click(languages, R.id.btnHindi);
        assertEquals(ActList.class.getName(), hindi.getComponent().getClassName());
        assertNull(hindi.getExtras());
        // iBack finishes the screen instead of starting another one.
        click(languages, R.id.iBack);
        assertTrue(languages.isFinishing());
    }

    @Test
    public void loanMenuOpensEachCategoryWithItsHindiLabel() {
        String[] labels = {"बिजनेस लोन", "कार लोन", "शिक्षा लोन", "गोल्ड लोन", "होम लोन", "पर्सनल लोन"};
        ActButtonList menu = openLoanMenu(0);
        for (int i = 0; i < LOAN_BUTTONS.length; i++) {
            // Each button is expected to send its Hindi label as Title and its index as lonTitle,
            // and to pass on the menu's own lonDesc of 0.
            Intent list = click(menu, LOAN_BUTTONS[i]);
            assertEquals(ActList.class.getName(), list.getComponent().getClassName());
            assertEquals(labels[i], list.getStringExtra("Title"));
            assertEquals(i, list.getIntExtra("lonTitle", -1));
            assertEquals(0, list.getIntExtra("lonDesc", -1));
        }
        click(menu, R.id.iBack);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void otherLoanTypeKeepsLayoutLabelsAndOutlivesALaunchWithoutExtras() {
        // The menu opened with lonDesc 1 only has to build without failing. The menu opened with
        // no extras behaves as a non-zero type: it keeps the English label from the layout and
        // sends lonDesc 1.
        openLoanMenu(1);
        ActButtonList menu = openLoanMenu(null);
        assertEquals("Business Loan", text(menu, R.id.tv1loan));
        assertEquals(1, click(menu, R.id.btn1loan).getIntExtra("lonDesc", -1));
    }

    @Test
    public void listShowsEachCategoryAndOpensDetailsWithTheScreenTitle() {
        // These are the first entry titles of each category's asset, indexed by lonTitle 0 to 5;
        // each asset is expected to hold exactly three entries.
        String[] firstTitles = {"मुद्रा लोन", "नई कार लोन", "विद्यालक्ष्मी पोर्टल", "गोल्ड लोन क्या है",
                "प्रधानमंत्री आवास योजना", "पर्सनल लोन"};
        for (int i = 0; i < firstTitles.length; i++) {
            // lonTitle picks which asset is listed, and Title is echoed into the header.
            ActList list = open(ActList.class, new Intent().putExtra("Title", "Loans").putExtra("lonTitle", i));
            assertEquals("Loans", text(list, R.id.tv_title));
            ListView entries = list.findViewById(R.id.lstArray);
            assertEquals(3, entries.getAdapter().getCount());
            assertEquals(firstTitles[i], ((StringHolder) entries.getAdapter().getItem(0)).getTitle());
        }
        ActList list = open(ActList.class, new Intent().putExtra("Title", "Loans").putExtra("lonTitle", 0));
        ListView entries = list.findViewById(R.id.lstArray);
        // Position 1 stands for tapping the second row. No row view is passed, so the test relies
        // on the click handler using only the position.
        entries.performItemClick(null, 1, 1);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ActDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("Loans", details.getStringExtra("Title"));
        // The expected details come from the list's own parsed items, so the test needs no copy of
        // the asset text.
        assertEquals(list.items.get(1).getDetails(), details.getStringExtra("Details"));
        click(list, R.id.iBack);
        assertTrue(list.isFinishing());
    }

    /** ActList reading an asset whose second entry lacks its details. */
    public static class MalformedList extends ActList {
        @Override
        public String readAssetFile() {
            // The second entry has no details key, so reading stops there, and only the first
            // entry, titled a, reaches the list, giving a count of 1.
            return "{\"data\": [{\"title\": \"a\", \"details\": \"b\"}, {\"title\": \"c\"},"
                    + " {\"title\": \"d\", \"details\": \"e\"}]}";
        }
    }

    @Test
    public void malformedEntryStopsReadingAndKeepsWhatWasRead() {
        ListView entries = open(MalformedList.class, new Intent()).findViewById(R.id.lstArray);
        assertEquals(1, entries.getAdapter().getCount());
    }

    @Test
    public void detailsShowTitleAndDetailsOrStayEmpty() {
        ActDetails details = open(ActDetails.class, new Intent().putExtra("Title", "T").putExtra("Details", "D"));
        assertEquals("T", text(details, R.id.tvTitle));
        assertEquals("D", text(details, R.id.tvDetails));
        click(details, R.id.iBack);
        assertTrue(details.isFinishing());
        // Opened with no extras, both TextViews end up empty and the screen does not fail.
        ActDetails empty = open(ActDetails.class, new Intent());
        assertEquals("", text(empty, R.id.tvTitle));
        assertEquals("", text(empty, R.id.tvDetails));
    }
}
