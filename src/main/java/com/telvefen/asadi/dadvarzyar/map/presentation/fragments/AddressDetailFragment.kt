/*
 * Shows one address on a map and offers sharing and navigation for it. The view model is created
 * with the address id taken from the navigation arguments. Once the child map fragment reports
 * ready, the map is styled and listeners are attached. Each address the view model emits places a
 * marker, opens its info window and centres the camera on it. The floating button and the marker
 * both carry the address as their tag, so the click handlers read it back from there.
 */
package com.telvefen.asadi.dadvarzyar.map.presentation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.category.CategoryWithAddresses
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import app.databinding2.FabFragmentBinding
import ui.navigation.AddressDetailFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.places.ui.PlaceMarkerInfoAdapter
import app.resources.DimensionIds
import resources.LayoutIds
import address.viewmodels.AddressDetailViewModel

class AddressDetailFragment : Fragment(LayoutIds.fabFragment), OnMapReadyCallback {

    /**
     * Valid only between onViewCreated and onDestroyView; it is cleared so the fragment does not
     * keep a destroyed view hierarchy alive.
     */
    private var binding: FabFragmentBinding? = null

    /**
     * Throws if used outside the view lifecycle, for example from a callback that arrives after
     * onDestroyView.
     */
    private val requiredBinding: FabFragmentBinding
        get() = binding!!

    private val navArgs: AddressDetailFragmentArgs by navArgs()

    /**
     * The address id is passed as a construction parameter, so the view model loads that one
     * address.
     */
    private val viewModel: AddressDetailViewModel by viewModel {
        parametersOf(navArgs.addressId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FabFragmentBinding.bind(view)
        // The cast expects the layout to contain a SupportMapFragment tagged "map_fragment"; if it
        // is missing, the cast throws.
        val mapFragment = childFragmentManager.findFragmentByTag("map_fragment") as SupportMapFragment

        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        val googleMapStyling = com.telvefen.asadi.dadvarzyar.R.raw.map_style
        // Set styling for the map
        val mapStyle = MapStyleOptions.loadRawResourceStyle(requireContext(), googleMapStyling)
        map.setMapStyle(mapStyle)
        map.setInfoWindowAdapter(PlaceMarkerInfoAdapter(requireContext()))
        // Tapping the info window shares the address through the view model; the tapped marker
        // itself is not used.
        map.setOnInfoWindowClickListener(::onMarkerClick)

        requiredBinding.fab.setOnClickListener(::onNavigateClick)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each
        // emission adds another marker and does not remove earlier ones.
        viewModel.address.observe(viewLifecycleOwner) { address ->
            requiredBinding.fab.visibility = View.VISIBLE
            // onNavigateClick reads this tag back and casts it, so the button needs an observed
            // address before it is tapped.
            requiredBinding.fab.tag = address
            val location = LatLng(address.address.lat, address.address.lng)
            val createdMarker = createMarker(map, location, address.address.name)
            createdMarker.tag = address
            createdMarker.showInfoWindow()
            // Zoom 15 frames roughly street level around the single marker.
            moveCamera(map, location, 15f)
        }
    }

    private fun createMarker(
        map: GoogleMap,
        coordinates: LatLng,
        title: String
    ): Marker {

        // The marker API takes bitmaps, so the drawable resource is rasterised first; the non-null
        // assertion throws if the resource cannot be loaded.
        val markerIcon =
            AppCompatResources.getDrawable(requireContext(), DimensionIds.markerIcon)!!.toBitmap()

        val marker = map.addMarker(
            MarkerOptions()
                .title(title)
                .position(coordinates)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
        )

        // addMarker's result is nullable in the maps API; the assertion expects it to succeed on a
        // ready map.
        return marker!!
    }

    private fun moveCamera(map: GoogleMap, coordinates: LatLng, zoomLevel: Float) =
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoomLevel))

    private fun onMarkerClick(marker: Marker) {
        viewModel.shareAddress()
    }

    private fun onNavigateClick(v: View) {
        val address = v.tag as CategoryWithAddresses

        val lat = address.address.lat
        val lng = address.address.lng

        // For lat 35.7 and lng 51.4 this builds "geo:35.7,51.4?q=35.7,51.4"; the q part asks the
        // maps app to drop a pin at that point, not just to centre there.
        val gmmIntentUri =
            "geo:${lat},${lng}?q=${lat},${lng}".toUri()

        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // The chooser lets the user pick any installed app that handles geo URIs instead of a
        // fixed default.
        startActivity(Intent.createChooser(intent, "Select your maps app"))
    }
}
