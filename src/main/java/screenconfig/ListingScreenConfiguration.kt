package screenconfig

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.stepstone.feature.listingscreen.R
import model.Listing

/**
 * The listing screen's toolbar: its title and its menu (share, cover letter when offered, report),
 * whose items go to [onMenuItemClick]; the items are enabled once a listing has loaded.
 */
class ListingScreenConfiguration(
    private val activity: AppCompatActivity,
    private val onMenuItemClick: MenuItem.OnMenuItemClickListener,
    private val isCoverLetterEnabled: Boolean,
) {
    private var listing: Listing? = null

    fun setup() {
        activity.setTitle(R.string.listing_toolbar_title)
    }

    fun createOptionsMenu(menu: Menu): Boolean {
        activity.menuInflater.inflate(R.menu.listing_menu, menu)
        for (index in 0 until menu.size()) {
            menu.getItem(index).apply {
                setOnMenuItemClickListener(onMenuItemClick)
                isEnabled = listing != null
            }
        }
        menu.findItem(R.id.menu_listing_cover_letter_generator).isVisible = isCoverLetterEnabled
        return true
    }

    /** The menu stays the same however far the listing is scrolled. */
    fun onScroll(index: Int) = Unit

    fun onListingLoaded(listing: Listing) {
        this.listing = listing
        activity.invalidateOptionsMenu()
    }
}
