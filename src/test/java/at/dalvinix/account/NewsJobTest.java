/*
 * Seeds four news documents into the Firestore collection the app reads, launches the app and
 * checks the news tab. The bottom-navigation item carries a badge while news are unread, the list
 * holds only the two items shown to everyone, newest first, and opening the tab removes the badge.
 * Tapping the first row must start an activity for that item's link.
 */
package at.dalvinix.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.databinding.ViewBlogListItemBinding;
import app.databinding.FragmentNewsBinding;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** News from the Firestore stand-in: the badge of unread items, the list, an item opened. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    private static void post(String title, String language, long daysAgo, String show) {
        Map<String, Object> news = new HashMap<>();
        news.put("title", title);
        news.put("message", title + "!");
        news.put("link", "https://www.example.org/" + title.replace(' ', '-'));
        news.put("imageUrl", "");
        news.put("language", language);
        news.put("createdAt", new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        // A null show leaves the field out of the document entirely.
        if (show != null) news.put("show", show);
        // The write is not awaited here; the test idles after launch before reading anything back.
        FirebaseFirestore.getInstance().collection("bikersosnews").add(news);
    }

    @Test
    public void newsListedWithTheirUnreadBadge() throws Exception {
        post("Winter tyres", "en", 5, "ALL");
        post("Spring ride", "en", 2, "ALL");
        post("Premium webinar", "en", 1, "PREMIUM");
        post("Draft", "en", 1, null);  // the editor forgot whom it is for: shown to nobody
        NavigationActivity main = AppLaunch.start();
        // One second of idling lets the news load before the badge is checked.
        AppLaunch.idleFor(1000);
        View newsItem = main.findViewById(R.id.bottom_navigation_view).findViewById(R.id.navigation_news_fragment);
        assertNotNull("unread news are badged", newsItem.findViewById(R.id.notifications_badge));

        FragmentNewsBinding news = Ui.binding(Ui.tab(main, R.id.navigation_news_fragment));
        RecyclerView list = news.recyclerView;
        // The list is measured and laid out at 1080×1920 so it binds view holders; without a
        // layout findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Two of four: the PREMIUM item and the one without show are expected to stay out of this
        // user's list.
        assertEquals(2, list.getAdapter().getItemCount());
        ViewBlogListItemBinding first = Ui.binding(list.findViewHolderForAdapterPosition(0).itemView);
        // Spring ride, 2 days old, comes before Winter tyres, 5 days old, so the order is newest
        // first.
        assertEquals("Spring ride", first.authorText.getText().toString());
        ViewBlogListItemBinding second = Ui.binding(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Winter tyres", second.authorText.getText().toString());
        assertNull("read now: the badge is gone", newsItem.findViewById(R.id.notifications_badge));

        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = Ui.nextStarted(2000);
        assertEquals("https://www.example.org/Spring-ride", open.getDataString());
    }
}
