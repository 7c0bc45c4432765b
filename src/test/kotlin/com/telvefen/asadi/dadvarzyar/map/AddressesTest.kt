/*
 * Walks through the address screens backed by the app's map database. The tests cover narrowing
 * the list by category chip and search text, bookmarking and unbookmarking, sharing, the detail
 * map with its marker, camera and navigate intent, the category map and its info window, and going
 * back home. Names are read from the PlaceAdapter's list and rows are found by their text. Markers
 * are found by content description. tearDown closes and clears the database singleton so every
 * test reads the seeded addresses again.
 */
package com.telvefen.asadi.dadvarzyar.map

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.places.ui.PlaceAdapter
import app.resources.DimensionIds
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationView
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import com.telvefen.asadi.dadvarzyar.map.db.MapDatabase
import com.telvefen.asadi.dadvarzyar.map.presentation.fragments.AddressDetailFragment
import com.telvefen.asadi.dadvarzyar.map.presentation.fragments.AddressMapFragment
import com.telvefen.asadi.dadvarzyar.start.AppHost
import com.telvefen.asadi.dadvarzyar.start.AppHost.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen lets every seeded address row be laid out, which row() needs to find a row by
 * its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h960dp")
class AddressesTest {
    /**
     * A fresh activity for every test, launched in the returning-user state.
     */
    private val activity = AppHost.launch(State.RETURNING) as FragmentActivity

    @After
    fun tearDown() {
        // the database is a process-wide singleton: each test starts from the seed
        MapDatabase::class.java.getDeclaredField("mapDatabase").run {
            // The singleton field is private and static, so reflection opens it. Closing and
            // nulling it makes the next access build the database again.
            isAccessible = true
            (get(null) as MapDatabase?)?.close()
            set(null, null)
        }
        stopKoin()
    }

    /**
     * Performs a drawer menu item as if tapped, without opening the drawer.
     */
    private fun fromDrawer(itemId: Int) =
        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(itemId, 0)

    /**
     * The last fragment the nav host's child manager holds, taken as the current screen without
     * waiting for it.
     */
    private fun shown(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * Some screens' root view is the list itself. Others hold it under R.id.recyclerView.
     */
    private fun list(): RecyclerView = shown().requireView().let { it as? RecyclerView ?: it.findViewById(R.id.recyclerView) }

    /**
     * Names come from the adapter's submitted list, not from views, so rows off screen count too.
     * The result is null while no PlaceAdapter is set.
     */
    private fun names() = (list().adapter as? PlaceAdapter)?.currentList?.map { it.address.name }

    /**
     * Waits for the exact names in order, then asserts, so a timeout fails with the list that was
     * actually shown.
     */
    private fun waitForNames(vararg expected: String) {
        AppHost.waitFor { names() == expected.toList() }
        assertEquals(expected.toList(), names())
    }

    /**
     * The first laid-out row whose texts include the name, after waiting for one to appear. The
     * name only has to be contained in the row's text.
     */
    private fun row(name: String): View = list().let { l ->
        AppHost.waitFor { (0 until l.childCount).any { name in AppHost.texts(l.getChildAt(it)) } }
        (0 until l.childCount).map(l::getChildAt).first { name in AppHost.texts(it) }
    }

    /**
     * The resource id the row's start icon was created from. It is secondId while the address is
     * unmarked and firstId once it is bookmarked.
     */
    private fun bookmarkIcon(name: String) =
        shadowOf(row(name).findViewById<ImageView>(R.id.startImage).drawable).createdFromResId

    /**
     * Waits for the three category chips, then clicks the one whose text equals the title.
     * Clicking the chosen chip again clears the category.
     */
    private fun chooseCategory(title: String) = shown().requireView().findViewById<ChipGroup>(R.id.chipGroup).let { group ->
        AppHost.waitFor { group.childCount == 3 }
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == title }.performClick()
    }

    /**
     * Taken from the application, not the activity, since the share and navigate intents are
     * checked there.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Shares go out as a chooser wrapping the intent whose EXTRA_TEXT is the shared text.
     */
    private fun sharedText(): String = nextStarted().let {
        assertEquals(Intent.ACTION_CHOOSER, it.action)
        it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * Markers carry the place name as content description. findViewsWithText matches when the
     * description contains the text, so a shared prefix can match several markers.
     */
    private fun markers(view: View, name: String) =
        ArrayList<View>().also { view.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }

    /**
     * Inside this class, mapOf(fragment) calls this method, not Kotlin's mapOf. The map arrives
     * through a callback, so it is polled until it is set.
     */
    private fun mapOf(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentByTag("map_fragment") as SupportMapFragment).getMapAsync { map = it }
        AppHost.waitFor { map != null }
        return map!!
    }

    @Test
    fun aCategoryAndTheSearchTextNarrowTheAddresses() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)

        chooseCategory(COURTS)
        waitForNames("کاخ دادگستری تهران", FAMILY_COURT, "دادسرای عمومی و انقلاب ناحیه ۳ تهران")
        // the text is looked for in postal addresses too, within the chosen category
        (shown().requireView().findViewById<MySearchBox>(R.id.searchBox)).editText!!.setText("ولیعصر")
        // The search text matches the postal address as well as the name, and only within the
        // chosen category.
        waitForNames(FAMILY_COURT)
        // Clearing the category keeps the search text, so a notary on the same street appears too.
        chooseCategory(COURTS)
        waitForNames(FAMILY_COURT, "دفتر اسناد رسمی شماره ۴۵۲ تهران")
    }

    @Test
    fun aBookmarkedAddressIsListedUnderBookmarksUntilUnmarked() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        assertEquals(DimensionIds.secondId, bookmarkIcon(PALACE))
        // Tapping the start icon toggles the bookmark and swaps its icon.
        row(PALACE).findViewById<View>(R.id.startImage).performClick()
        assertTrue(AppHost.waitFor { bookmarkIcon(PALACE) == DimensionIds.firstId })

        fromDrawer(R.id.address_bookmarks_loader)
        waitForNames(PALACE)
        assertEquals(DimensionIds.firstId, bookmarkIcon(PALACE))
        row(PALACE).findViewById<View>(R.id.startImage).performClick()
        // Unmarking on the bookmarks list removes the row, leaving it empty.
        waitForNames()
    }

    @Test
    fun sharingAnAddressSendsItsCategoryNameAndPostalAddress() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        row(PALACE).findViewById<View>(R.id.endImage).performClick()

        // The shared text starts with the category, the name and the bracketed postal address,
        // each on its own line.
        assertTrue(sharedText().startsWith("$COURTS\n$PALACE\n[تهران، خیابان پانزده خرداد، میدان ارگ]"))
    }

    @Test
    fun anAddressOpensOnTheMapWithItsMarkerAndInfoWindow() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        // The action button opens the detail screen for that address.
        row(FAMILY_COURT).findViewById<View>(R.id.actionButton).performClick()
        AppHost.waitFor { shown() is AddressDetailFragment }
        val detail = shown()
        val map = mapOf(detail)
        assertTrue(AppHost.waitFor { FAMILY_COURT_ADDRESS in AppHost.texts(detail.requireView()) })

        assertEquals(FAMILY_COURT, activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // Exactly one marker is on the map, and it is this address's.
        assertEquals(1, markers(detail.requireView(), FAMILY_COURT).size)
        // The camera is centred on the address's coordinates at zoom 15.
        assertEquals(LatLng(35.7614, 51.4093), map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
        assertTrue("021-88883340" in AppHost.texts(detail.requireView()))
        // The second text's parent row is the clickable share entry. Its text puts the name first,
        // then the bracketed category, then a blank line and the address.
        detail.requireView().findViewById<View>(R.id.secondText).let { it.parent as View }.performClick()
        assertTrue(sharedText().startsWith("$FAMILY_COURT\n[$COURTS]\n\nنشانی: $FAMILY_COURT_ADDRESS"))
    }

    @Test
    fun theNavigateButtonOffersTheAddressToMapsApps() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        row(FAMILY_COURT).findViewById<View>(R.id.actionButton).performClick()
        AppHost.waitFor { shown() is AddressDetailFragment }
        val button = shown().requireView().findViewById<View>(R.id.fab)
        // The navigate button is hidden at first, so the test waits for it to show.
        assertTrue(AppHost.waitFor { button.visibility == View.VISIBLE })
        button.performClick()

        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The geo URI gives the coordinates both as the centre and as the query, e.g.
        // geo:35.7614,51.4093?q=35.7614,51.4093.
        assertEquals("geo:35.7614,51.4093?q=35.7614,51.4093", view.data.toString())
    }

    @Test
    fun theMapShowsTheChosenCategoryAndOpensAnAddressFromItsInfoWindow() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        chooseCategory(NOTARIES)
        waitForNames(NOTARY_12, "دفتر اسناد رسمی شماره ۴۵۲ تهران")
        // listFab switches from the list to the map of the same category.
        shown().requireView().findViewById<View>(R.id.listFab).performClick()
        AppHost.waitFor { shown() is AddressMapFragment }
        val view = shown().requireView()
        // The prefix matches both notaries' markers. The palace, which is in another category, has
        // none.
        assertTrue(AppHost.waitFor { markers(view, "دفتر اسناد رسمی شماره ").size == 2 })
        assertEquals(0, markers(view, PALACE).size)
        assertEquals(NOTARIES, view.findViewById<Chip>(R.id.chip).text)

        markers(view, NOTARY_12).single().performClick()
        // Tapping the marker shows its info window, and tapping the row around secondText opens
        // that place's detail.
        view.findViewById<View>(R.id.secondText).let { it.parent as View }.performClick()
        assertTrue(AppHost.waitFor { shown() is AddressDetailFragment })
        assertEquals(NOTARY_12, activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun backFromTheAddressesReturnsToTheHomeScreen() {
        fromDrawer(R.id.address_list_loader)
        waitForNames(*ALL)
        // Back from the address list leads to the home destination.
        activity.onBackPressed()

        assertTrue(AppHost.waitFor { activity.findNavController(R.id.my_nav_host_fragment).currentDestination!!.id == R.id.fragment_home })
    }

    companion object {
        const val COURTS = "مجتمع‌های قضایی و دادسراها"
        const val NOTARIES = "دفاتر اسناد رسمی"
        const val PALACE = "کاخ دادگستری تهران"
        const val FAMILY_COURT = "مجتمع قضایی خانواده یک"
        const val FAMILY_COURT_ADDRESS = "تهران، خیابان ولیعصر، بالاتر از میدان ونک، خیابان شهید عطاری مقدم"
        const val NOTARY_12 = "دفتر اسناد رسمی شماره ۱۲ تهران"
        /**
         * Every seeded address, in the order the unfiltered list shows them.
         */
        val ALL = arrayOf(
            PALACE, FAMILY_COURT, "دادسرای عمومی و انقلاب ناحیه ۳ تهران", NOTARY_12, "دفتر اسناد رسمی شماره ۴۵۲ تهران",
            "دفتر خدمات الکترونیک قضایی کد ۱۱۰۱۲۴", "دفتر خدمات الکترونیک قضایی کد ۱۱۰۳۰۷"
        )
    }
}
