/*
 * Shows the addresses of the category chosen on the address list as markers on a Google map. The
 * view model is shared with the address_list back stack entry, so the chip and the markers follow
 * that screen's selection. onViewCreated wires the chip and the back FAB, then requests the
 * embedded map. onMapReady adds a marker for each address as the data arrives, tags each marker
 * with its item, and turns an info-window tap into navigation to that address's detail.
 */
package com.telvefen.asadi.dadvarzyar.map.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import address.viewmodels.AddressSharedViewModel
import app.category.CategoryWithAddresses
import app.databinding2.ChipFabFragmentBinding
import app.places.ui.PlaceMarkerInfoAdapter
import app.resources.DimensionIds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.telvefen.asadi.dadvarzyar.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.navigation.AddressListDirections

/** The addresses of the category chosen on the list, as markers on the map; a marker's info window opens it. */
class AddressMapFragment : Fragment(R.layout.chip_fab_fragment), OnMapReadyCallback {

    /**
     * Scoped to the address_list back stack entry, so it outlives this fragment and shares state
     * with the list. getBackStackEntry throws if that destination is not on the back stack.
     */
    private val viewModel: AddressSharedViewModel by sharedViewModel(owner = {
        findNavController().getBackStackEntry(R.id.address_list)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChipFabFragmentBinding.bind(view)
        binding.fab.setOnClickListener { findNavController().navigateUp() }
        // A null category means no filter and shows the all-categories label.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) { category ->
            binding.chip.text = category?.title ?: getString(R.string.address_all_categories)
        }
        (childFragmentManager.findFragmentByTag("map_fragment") as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        map.setInfoWindowAdapter(PlaceMarkerInfoAdapter(requireContext()))
        // Reads back the item stored as the marker's tag below, so every marker on this map must
        // carry a CategoryWithAddresses.
        map.setOnInfoWindowClickListener { marker ->
            val item = marker.tag as CategoryWithAddresses
            findNavController().navigate(
                AddressListDirections.actionToAddressDetail(item.address.id, item.address.name)
            )
        }
        // One descriptor is built from the marker drawable and reused for every marker.
        val icon = BitmapDescriptorFactory.fromBitmap(
            AppCompatResources.getDrawable(requireContext(), DimensionIds.markerIcon)!!.toBitmap()
        )
        viewModel.addressesByCategory.observe(viewLifecycleOwner) { addresses ->
            addresses.forEach { item ->
                val location = LatLng(item.address.lat, item.address.lng)
                map.addMarker(MarkerOptions().title(item.address.name).position(location).icon(icon))!!.tag = item
            }
            // Centers on the first address at zoom 11. An empty list leaves the camera where it
            // was.
            addresses.firstOrNull()?.let {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.address.lat, it.address.lng), 11f))
            }
        }
    }
}
