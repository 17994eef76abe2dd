/*
 * Robolectric tests of the router password screen: its two tabs, the list of router entries and
 * their order, search filtering, copy on tap and the help tab. Each test gets a freshly set up
 * activity, with the main looper idled so posted work has run before the list is read. Rows are
 * read by creating and binding a view holder directly rather than through layout, so any position
 * can be checked whether or not it is on screen.
 */
package com.sydelix.routersetupnoad.password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.sydelix.routersetupnoad.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    private PasswordActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(PasswordActivity.class);
        // Runs anything posted to the main thread during creation before the list is looked up and
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recycler_view);
    }

    private String row(int position) {
        // Builds a throwaway holder of view type 0 and binds it, so the row comes from the
        // adapter's data and not from what happens to be laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        // Fields are joined with '|', so an empty field shows as two bars together:
        // Linksys|WRT54G||admin has a blank username.
        return text(holder.itemView, R.id.tv_item_brand) + "|" + text(holder.itemView, R.id.tv_item_type) + "|"
                + text(holder.itemView, R.id.tv_item_username) + "|" + text(holder.itemView, R.id.tv_item_password);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hasPasswordAndHelpTabs() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Password", tabs.getTabAt(0).getText());
        assertEquals("Help", tabs.getTabAt(1).getText());
    }

    @Test
    public void listsRouterDataThenBrandArraysThenIpArrays() {
        // Eight rows in a fixed order: router data entries first, then brand-array entries, then
        // IP-array entries, whose type column holds an address such as 192.168.1.1.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("TP-Link|TL-WR841N|admin|admin", row(0));
        assertEquals("Linksys|WRT54G||admin", row(2));
        assertEquals("D-Link|DIR-615|admin|", row(3));
        assertEquals("Zyxel|192.168.1.1|admin|1234", row(6));
        assertEquals("Tenda|192.168.0.1|admin|admin", row(7));
    }

    @Test
    public void searchFiltersByBrandOrModelIgnoringCaseAndEmptyShowsAll() throws Exception {
        SearchView search = activity.findViewById(R.id.search_view);
        // The mixed-case query tp-LINK still matches TP-Link. Passing false sets the query without
        // submitting it.
        search.setQuery("tp-LINK", false);
        // The count is polled because the filtered result may arrive later than this call.
        waitForCount(1);
        assertEquals("TP-Link|TL-WR841N|admin|admin", row(0));
        // The query 192.168 matches the two entries whose type column is an address, with Zyxel
        // first.
        search.setQuery("192.168", false);
        waitForCount(2);
        assertEquals("Zyxel|192.168.1.1|admin|1234", row(0));
        // An empty query brings back all eight rows.
        search.setQuery("", false);
        waitForCount(8);
    }

    private void waitForCount(int count) throws InterruptedException {
        // Waits at most 50 rounds of 50 ms, about 2.5 seconds, idling the main looper each round
        // so results posted back get delivered. The assert after the loop gives a clear failure if
        // the count never arrives.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingARowCopiesUserNameAndPasswordAndSaysCopied() {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Row 1's username and password are copied joined by a space, giving "admin password".
        list.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("admin password", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.username_pwd_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpTabShowsTheHelpText() {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.help_text),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
