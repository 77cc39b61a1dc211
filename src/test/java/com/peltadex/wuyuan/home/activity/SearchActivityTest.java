/*
 * Robolectric tests of the search screen against the test server. Typing a word loads results, and
 * tapping one opens the place and stores it once in the local search history. The history shows
 * again when the text is cleared, reopens the place from its tag and can be cleared. A word with
 * no match shows the empty view, and Enter on empty text only raises a toast. Each test builds a
 * fresh SearchActivity after a login reset.
 */
package com.peltadex.wuyuan.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.database.UserDBHelper;
import com.peltadex.wuyuan.detail.ScenicSpotDetailActivity;
import com.peltadex.wuyuan.login.TestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Search with its history, opened from the home search bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity mActivity;
    private EditText mEt;
    private ListView mResults;

    @Before
    public void setUp() throws Exception {
        TestLogin.reset();
        // The activity is built after the reset, so it starts from that state.
        mActivity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        mEt = mActivity.findViewById(R.id.searchEt);
        mResults = mActivity.findViewById(R.id.searchResultLv);
    }

    private void search(String word) {
        // Setting the text is enough to start a search; no Enter key is sent.
        mEt.setText(word);
        // The results adapter stays null until the first answer arrives, so its presence marks
        // that answer.
        TestServer.waitFor(() -> mResults.getAdapter() != null);
    }

    private void tapResult(int position) {
        // Builds a fresh row view for the position and clicks it, so no layout is needed; the
        // click is handled by the row view itself, not by the ListView's item click.
        mResults.getAdapter().getView(position, null, mResults).performClick();
    }

    @Test
    public void resultOpensThePlaceAndIsKeptOnceInHistory() {
        // The history panel stays hidden while no history exists.
        assertEquals(View.GONE, mActivity.findViewById(R.id.searchHistoryLl).getVisibility());
        search("彩虹桥");
        assertEquals(View.VISIBLE, mResults.getVisibility());
        TextView first = mResults.getAdapter().getView(0, null, mResults).findViewById(R.id.itemSearchTv);
        assertEquals("彩虹桥", first.getText().toString());
        tapResult(0);
        Intent detail = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ScenicSpotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(106, detail.getIntExtra("id", -1));
        // A second tap on the same result still leaves a single history entry, so duplicates are
        // not stored.
        tapResult(0);
        assertEquals(1, UserDBHelper.getInstance(mActivity).quertSearchHistory().size());

        // Clearing the text swaps results for history: the results list goes GONE and the history
        // panel shows.
        mEt.setText("");
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.searchHistoryLl).getVisibility());
        assertEquals(View.GONE, mResults.getVisibility());
        TagContainerLayout tags = mActivity.findViewById(R.id.searchHistoryLv);
        assertEquals(1, tags.getChildCount());
        // Drops the intents started by the two result taps, so the next read is the one the tag
        // opens.
        shadowOf(mActivity).clearNextStartedActivities();
        tags.getTagView(0).performClick();
        assertEquals(106, shadowOf(mActivity).getNextStartedActivity().getIntExtra("id", -1));

        // Clearing empties the database table and hides the panel again.
        mActivity.findViewById(R.id.searchHistoryTvClear).performClick();
        assertEquals(0, UserDBHelper.getInstance(mActivity).quertSearchHistory().size());
        assertEquals(View.GONE, mActivity.findViewById(R.id.searchHistoryLl).getVisibility());
    }

    @Test
    public void wordWithoutMatchShowsTheEmptyView() {
        search("火星");
        // A word with no match gives an empty adapter rather than a null one, so search() still
        // returns.
        assertEquals(0, mResults.getAdapter().getCount());
        View empty = mActivity.findViewById(R.id.searchResultEmptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有搜索结果", ((TextView) empty.findViewById(R.id.tvFirstDesp)).getText().toString());
    }

    @Test
    public void enterWithEmptyTextAsksForAWord() {
        // Down and up of Enter on the empty field, as a keyboard would send them.
        mEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        mEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        // An empty word neither searches, leaving the adapter null, nor writes history.
        assertNull(mResults.getAdapter());
        assertTrue(UserDBHelper.getInstance(mActivity).quertSearchHistory().isEmpty());
    }
}
