/*
 * Shows a fixed list of calculation entries in a RecyclerView and navigates to an entry's
 * destination when it is tapped. onViewCreated binds the view, builds the entries with buildItems,
 * and passes them to ItemListAdapter with a click callback that hands the tapped item's
 * destination id to navigateToItem. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import ui.adapters.ItemListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.RecyclerListBinding
import app.inheritance.CalculationItem
import res.DrawableIds
import res.LayoutIds
import res.StringIds
import res.ViewIds

class CalculationListFragment : Fragment(LayoutIds.fragment_calculation_list) {

    private var _binding: RecyclerListBinding? = null
    /**
     * Non-null access to _binding; reading it before onViewCreated sets it, or after onDestroyView
     * clears it, throws a NullPointerException.
     */
    private val binding   get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = RecyclerListBinding.bind(view)


        // The list is rebuilt each time the view is created, so it is never kept across view
        // recreation.
        val items = buildItems()

        // Runs on every tap; only the item's destination id is read here.
        val adapter = ItemListAdapter(items) { item ->
              navigateToItem(item.destination)
        }

        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment, which can outlive its view, from holding the
        // destroyed view; the binding getter fails from here on.
        _binding = null
    }


    /**
     * Every entry is built on the same Builder receiver, and each one sets title, destination,
     * icon and premium before build(), so no entry depends on a value set for the entry before it.
     */
    private fun buildItems(): List<CalculationItem> = CalculationItem.Builder().run {
        // This is the order passed to the adapter: fifteen entries, the fourteen numbered
        // calculations followed by the gov_5_percent entry; eight are premium (1 to 5, 8, 9 and
        // 14) and seven are not.
        listOf(
            setTitle(StringIds.calculation_title_1).setDestination(ViewIds.calculation_destination_1).setIcon(DrawableIds.calculation_icon_1).setPremium(true).build(),
            setTitle(StringIds.calculation_title_2).setDestination(ViewIds.calculation_destination_2).setIcon(DrawableIds.calculation_icon_2).setPremium(true).build(),
            setTitle(StringIds.calculation_title_3).setDestination(ViewIds.calculation_destination_3).setIcon(DrawableIds.calculation_icon_3).setPremium(true).build(),
            setTitle(StringIds.calculation_title_4).setDestination(ViewIds.calculation_destination_4).setIcon(DrawableIds.calculation_icon_4).setPremium(true).build(),
            setTitle(StringIds.calculation_title_5).setDestination(ViewIds.calculation_destination_5).setIcon(DrawableIds.calculation_icon_5).setPremium(true).build(),
            setTitle(StringIds.calculation_title_6).setDestination(ViewIds.calculation_destination_6).setIcon(DrawableIds.calculation_icon_6).setPremium(false).build(),
            setTitle(StringIds.calculation_title_7).setDestination(ViewIds.calculation_destination_7).setIcon(DrawableIds.calculation_icon_7).setPremium(false).build(),
            setTitle(StringIds.calculation_title_8).setDestination(ViewIds.calculation_destination_8).setIcon(DrawableIds.calculation_icon_8).setPremium(true).build(),
            setTitle(StringIds.calculation_title_9).setDestination(ViewIds.calculation_destination_9).setIcon(DrawableIds.calculation_icon_9).setPremium(true).build(),
            setTitle(StringIds.calculation_title_10).setDestination(ViewIds.calculation_destination_10).setIcon(DrawableIds.calculation_icon_10).setPremium(false).build(),
            setTitle(StringIds.calculation_title_11).setDestination(ViewIds.calculation_destination_11).setIcon(DrawableIds.calculation_icon_11).setPremium(false).build(),
            setTitle(StringIds.calculation_title_12).setDestination(ViewIds.calculation_destination_12).setIcon(DrawableIds.calculation_icon_12).setPremium(false).build(),
            setTitle(StringIds.calculation_title_13).setDestination(ViewIds.calculation_destination_13).setIcon(DrawableIds.calculation_icon_13).setPremium(false).build(),
            setTitle(StringIds.calculation_title_14).setDestination(ViewIds.calculation_destination_14).setIcon(DrawableIds.calculation_icon_14).setPremium(true).build(),
            setTitle(StringIds.fragment_title_gov_5_percent).setDestination(ViewIds.gov_5_percent_destination).setIcon(DrawableIds.gov_5_percent_icon).setPremium(false).build())
    }

    private fun navigateToItem(id: Int) {
        // runCatching discards any exception from findNavController or navigate, such as an id the
        // current graph cannot reach, so a failed tap leaves the list showing with no message.
        runCatching { findNavController().navigate(id) }
    }
}
