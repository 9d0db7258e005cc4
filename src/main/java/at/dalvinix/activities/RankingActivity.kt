/*
 * Shows the user's ranking in three swipeable tabs (month, year, overall), held by a ViewPager
 * linked to a TabLayout, under a header with the user's own position and distance, profile picture
 * or initial, and an add-friend button. The ranking fragments push the user's rank back through
 * onRankingChanged, which writes it into the header. Views are fetched through findViewCached,
 * which remembers findViewById results in a map that is created when first needed. onCreate reads
 * the source extra and sends an analytics event, and onResume shows a login hint card to guests
 * that opens AuthenticationActivity. The options menu shows a pending friend-request badge and
 * deep links into the friends screen of NavigationActivity.
 */
package at.dalvinix.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.NavDeepLinkBuilder
import androidx.viewpager.widget.ViewPager
import at.dalvinix.R
import at.dalvinix.fragments.MonthRankingFragment
import at.dalvinix.fragments.OverallRankingFragment
import at.dalvinix.fragments.PlaceholderFragment
import at.dalvinix.fragments.RankingFragment
import at.dalvinix.fragments.YearRankingFragment
import at.dalvinix.ui.AuthenticationActivity
import at.dalvinix.ui.NavigationActivity
import at.dalvinix.widgets.RoundedImageView
import analytics.AnalyticsTracker
import app.navigation.AuthenticationActivityArgs
import app.util2.DepthPageTransformer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import at.dalvinix.R.id as ViewIds
import analytics.AnalyticsParams
import core.common.ui.ToolbarHelper
import org.slf4j.LoggerFactory
import java.util.HashMap

class RankingActivity : BaseActivity(), RankingFragment.RankingListener {
    private val logger = LoggerFactory.getLogger(RankingActivity::class.java)
    /**
     * Attached only in onResume and only for guests, so the login hint opens authentication with
     * "ranking_screen" as its link source.
     */
    private val cardLoginClickListener = View.OnClickListener {
        openLink("ranking_screen")
    }

    /**
     * Stays null until onCreateOptionsMenu finds it in the friends item's action view, so
     * updateFriendRequestBadge uses safe calls and changes nothing before that.
     */
    private var badgeText: AppCompatTextView? = null
    private var source: String? = null  // screen that opened the ranking, sent with the analytics event

    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter
    /**
     * Maps a view id to its view; views are added but never removed, so each entry lives as long
     * as the activity.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * For example, rank 4 shows as "4." next to the distance string, which is displayed unchanged.
     */
    private fun setMyRanking(rank: Int?, distance: String?) {
        (findViewCached(ViewIds.tvMyPosition) as TextView).text = "$rank."
        (findViewCached(ViewIds.tvMyDistance) as TextView).text = distance
    }

    private fun onAddFriendClick() {
        openFriendSearch()
    }

    /**
     * Counts every stored friend request: 3 requests shows "3" and makes the badge visible, while
     * 0 clears it and sets GONE so it takes no space. If the lookup throws, the error is logged
     * and the badge keeps its previous state.
     */
    private fun updateFriendRequestBadge() {
        try {
            val requests = friendRequests.findAll()
            val c = requests.size
            if (c > 0) {
                badgeText?.text = c.toString()
                badgeText?.visibility = View.VISIBLE
            } else {
                badgeText?.text = ""
                badgeText?.visibility = View.GONE
            }
        } catch (e: Exception) {
            logger.error("Error on setup badge for friend request count!", e)

        }
    }

    private fun openFriendSearch() {
        val args = Bundle()
        args.putString(AnalyticsParams.EXTRA_FRIEND_SEARCH_SOURCE, "ranking_screen")
        // Builds a synthetic back stack through main_graph into NavigationActivity's friends
        // destination, passing "ranking_screen" as the friend-search source.
        NavDeepLinkBuilder(this).setGraph(R.xml.main_graph).setDestination(R.id.navigation_friends_fragment, args)
            .setComponentName(NavigationActivity::class.java).createTaskStackBuilder().startActivities()
    }

    private fun openFriends() {
        // Same destination as openFriendSearch, but without arguments.
        NavDeepLinkBuilder(this).setGraph(R.xml.main_graph).setDestination(R.id.navigation_friends_fragment)
            .setComponentName(NavigationActivity::class.java).createTaskStackBuilder().startActivities()
    }

    /**
     * Sends the RANKING_SCREEN analytics event; the source goes into a bundle only when it is
     * non-empty, otherwise the bundle stays null.
     */
    private fun openSourceScreen() {
        var args: Bundle? = null
        if (source != null && source != "") {
            args = Bundle()
            args.putString("source", source)
        }
        AnalyticsTracker.trackEvent(AnalyticsParams.RANKING_SCREEN, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking)

        // source screen, reported to analytics
        if (intent != null)
            // The source is read under the RANKING_SCREEN key, the same key used for the event.
            source = intent.getStringExtra(AnalyticsParams.RANKING_SCREEN)

        ToolbarHelper.setupToolbar(this)
        this.mSectionsPagerAdapter = SectionsPagerAdapter(this.supportFragmentManager, this)

        // Set up the ViewPager with the sections adapter.
        (this.findViewCached(ViewIds.pager) as ViewPager).adapter = this.mSectionsPagerAdapter
        (this.findViewCached(ViewIds.pager) as ViewPager).offscreenPageLimit = 3
        (this.findViewCached(ViewIds.pager) as ViewPager).setPageTransformer(true, DepthPageTransformer())
        (this.findViewCached(ViewIds.pager) as ViewPager).currentItem = 0
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
        val tabLayout = this.findViewCached(ViewIds.navigation) as TabLayout
        val viewPager = this.findViewCached(ViewIds.pager) as ViewPager
        tabLayout.setupWithViewPager(viewPager)
        val btnAddFriend = this.findViewCached(ViewIds.btnAddFriend) as FloatingActionButton

        btnAddFriend.setOnClickListener {
            onAddFriendClick()
        }

        // A profile picture wins; otherwise the first letter of the first name is shown, e.g.
        // "Anna" gives "A".
        val bmp = this.userService.profilePicture
        if (bmp != null) {
            (findViewCached(ViewIds.ivProfileImage)!! as RoundedImageView).setImageBitmap(bmp)
        } else {
            val firstName = this.userService.user?.firstName
            // The empty check keeps substring(0, 1) from throwing; with no name the text view is
            // hidden.
            if (firstName != null && firstName != "") {
                (findViewCached(ViewIds.ivProfileText)!! as AppCompatTextView).text = firstName.substring(0, 1)
            } else {
                (findViewCached(ViewIds.ivProfileText)!! as AppCompatTextView).visibility = View.GONE
            }
        }

        // Runs on every onCreate, including when the activity is recreated.
        openSourceScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.ranking_menu, menu)
        val friends = menu?.findItem(R.id.navigation_friends)
        val actionView = friends?.actionView

        // Read right after inflation so the badge shows the count as soon as the menu appears.
        badgeText = actionView?.findViewById(R.id.tvRequestCountBadge) as AppCompatTextView?
        updateFriendRequestBadge()
        if (actionView != null && friends != null)
            // A custom action view takes the clicks itself, so they are routed to
            // onOptionsItemSelected by hand.
            actionView.setOnClickListener({ onOptionsItemSelected(friends) })

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var id = item.itemId

        return when (id) {
            // Up finishes this activity and returns false.
            android.R.id.home -> {
                finish()
                false
            }
            R.id.navigation_friends -> {
                // Opens the friends screen, then lets the superclass handle the item too.
                openFriends()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onResume() {
        super.onResume()

        // Checked in onResume so the hint disappears after returning from a successful login.
        if (this.authService.isGuest) {
            this.findViewCached(ViewIds.cardLoginHint)!!.visibility = View.VISIBLE
            this.findViewCached(ViewIds.cardLoginHint)!!.setOnClickListener(cardLoginClickListener)
        } else {
            this.findViewCached(ViewIds.cardLoginHint)?.visibility = View.GONE
        }

    }

    private fun openLink(source: String?) {
        val i = Intent(this, AuthenticationActivity::class.java)
        // The AuthenticationActivityArgs bundle is merged into the extras; the link source is
        // added only when it is not null.
        i.putExtras(AuthenticationActivityArgs(true).toBundle())

        if (source != null) {
            i.putExtra(AnalyticsParams.EXTRA_LINK_SOURCE, source)
        }

        startActivity(i)
    }

    /**
     * Callback from RankingFragment that forwards the user's rank and distance to the header.
     */
    override fun onRankingChanged(rank: Int?, distance: String?) {
        this.setMyRanking(rank, distance)
    }

    fun findViewCached(id: Int): View? {
        var viewCache = this.viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }

        // Only non-null results are stored, so an id with no view is looked up again on each call.
        return viewCache[id] ?: this.findViewById<View>(id)?.also{viewCache[id] = it}
    }

    /**
     * Pager adapter for the month, year and overall ranking tabs.
     */
    class SectionsPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {

        /**
         * Positions past 2 get an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.resources.getString(R.string.general_month)
                1 -> context.resources.getString(R.string.general_year)
                2 -> context.resources.getString(R.string.general_overall)
                else -> ""
            }
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for that position yet.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MonthRankingFragment()
                1 -> YearRankingFragment()
                2 -> OverallRankingFragment()
                else -> PlaceholderFragment()
            }
        }

        /**
         * With a count of 3, the pager never reaches the else branches.
         */
        override fun getCount(): Int {
            // Show 3 total pages.
            return 3
        }
    }


}
