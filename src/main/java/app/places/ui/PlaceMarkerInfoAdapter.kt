/*
 * Fills the map's info-window contents for a marker tagged with a CategoryWithAddresses, writing
 * the address name, postal address and phone into one layout inflated once and reused.
 */
package app.places.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.category.CategoryWithAddresses
import app.databinding2.ImageTextBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class PlaceMarkerInfoAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context))

    /**
     * Returning null keeps the default window frame, so GoogleMap then asks getInfoContents for
     * the inner view.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View = marker
        .tag.let {
            // Every marker shown with this adapter must carry a CategoryWithAddresses tag, or this
            // cast throws.
            it as CategoryWithAddresses
        }.run {
            address
        }.run {
            binding.secondText.run {
                text = name
            }
            binding.firstText.run {
                text = postalAddress
            }
            binding.thirdText.run {
                text = phone
            }
            binding.root
        }
}
