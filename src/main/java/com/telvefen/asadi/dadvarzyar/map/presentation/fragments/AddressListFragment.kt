/*
 * Shows a paged list of addresses and a row of category chips, both fed by the view model shared
 * with the map screen. Search text and chip choice go into that view model through setSearchText
 * and setSelectedCategory. Its pagedAddresses and categories LiveData come back into the adapter
 * and the chips. Row buttons share an address, bookmark it or open its detail, and the fab opens
 * the map.
 */
package com.telvefen.asadi.dadvarzyar.map.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import address.viewmodels.AddressSharedViewModel
import app.category.Category
import app.category.CategoryWithAddresses
import app.databinding2.ChipSearchListBinding
import app.places.ui.PlaceAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.navigation.AddressListDirections

/** The legal addresses of the chosen category, narrowed by the search text; the map of them is one tap away. */
class AddressListFragment : Fragment(R.layout.chip_search_list), MySearchBox.SearchBoxListener {

    // shared with the map of the same addresses (AddressMapFragment), which sits above this screen
    private val viewModel: AddressSharedViewModel by sharedViewModel(owner = {
        findNavController().getBackStackEntry(R.id.address_list)
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChipSearchListBinding.bind(view)
        val adapter = PlaceAdapter(
            onShareClick = viewModel::shareAddress,
            onBookmarkClick = viewModel::toggleBookmark,
            onShowOnMapClick = ::showOnMap
        )
        binding.recyclerView.adapter = adapter
        binding.searchBox.setListener(this)
        binding.fab.setOnClickListener {
            findNavController().navigate(AddressListDirections.actionToMap())
        }
        viewModel.pagedAddresses.observe(viewLifecycleOwner, adapter::submitList)
        viewModel.categories.observe(viewLifecycleOwner) { showCategories(binding.chipGroup, it) }
    }

    override fun onSearchTextChange(text: String) {
        viewModel.setSearchText(text)
    }

    private fun showCategories(chipGroup: ChipGroup, categories: List<Category>) {
        // The listener is removed before rebuilding, so restoring each chip's checked state does
        // not call setSelectedCategory back into the view model.
        chipGroup.setOnCheckedChangeListener(null)
        chipGroup.removeAllViews()
        categories.forEach { category ->
            chipGroup.addView(Chip(requireContext()).apply {
                // ChipGroup tracks its checked chip by view id, so each chip needs a distinct one.
                id = View.generateViewId()
                // The tag carries the Category, so the checked-change listener can map a chip id
                // back to it.
                tag = category
                text = category.title
                isCheckable = true
                // Restores the selection held in the view model, so a rebuilt group shows the same
                // chip checked.
                isChecked = category == viewModel.selectedCategory
            })
        }
        chipGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.setSelectedCategory(group.findViewById<Chip>(checkedId)?.tag as Category?)
        }
    }

    private fun showOnMap(item: CategoryWithAddresses) {
        findNavController().navigate(
            AddressListDirections.actionToAddressDetail(item.address.id, item.address.name)
        )
    }
}
