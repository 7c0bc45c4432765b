/*
 * Lists the bookmarked addresses and routes each row's actions. Sharing and bookmark toggling go
 * to the view model's methods. Showing an item on the map navigates to the address screen with the
 * item's id and name.
 */
package com.telvefen.asadi.dadvarzyar.map.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import address.viewmodels.BookmarkedAddressesViewModel
import app.databinding2.RecyclerViewBinding
import app.places.ui.PlaceAdapter
import com.telvefen.asadi.dadvarzyar.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.navigation.BookmarkedAddressesDirections

/** The bookmarked legal addresses. */
class BookmarkedAddressesFragment : Fragment(R.layout.bookmarked_addresses) {

    private val viewModel: BookmarkedAddressesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PlaceAdapter(
            onShareClick = viewModel::shareAddress,
            onBookmarkClick = viewModel::toggleBookmark,
            onShowOnMapClick = { item ->
                findNavController().navigate(
                    BookmarkedAddressesDirections.actionToAddress(item.address.id, item.address.name)
                )
            }
        )
        RecyclerViewBinding.bind(view).recyclerView.adapter = adapter
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed;
        // each list the view model emits replaces the adapter's contents through submitList.
        viewModel.bookmarkedAddresses.observe(viewLifecycleOwner, adapter::submitList)
    }
}
