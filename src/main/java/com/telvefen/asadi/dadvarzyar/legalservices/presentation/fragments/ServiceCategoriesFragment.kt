/*
 * Shows a fixed list of fourteen service categories in a RecyclerView and opens a category's
 * navigation destination when it is tapped. onViewCreated binds the view, builds the list from
 * getCategories and gives the adapter a click callback that passes the item's destination to
 * navigateTo. The binding exists only between onViewCreated and onDestroyView, so getBinding is
 * usable only in that window.
 */
package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import adapter.CategoryAdapter
import app.category2.ServiceCategory
import app.databinding.RecyclerFrameBinding
import res.FormIds
import res.Layouts
import res.Strings

class ServiceCategoriesFragment : Fragment(Layouts.recycler_frame) {

    /**
     * Nullable so it can be cleared when the view is destroyed, since the fragment can outlive its
     * view.
     */
    private var binding: RecyclerFrameBinding? = null
    /**
     * Throws a NullPointerException if read before onViewCreated or after onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerFrameBinding.bind(view)
        val dataList = getCategories()
        val adapter = CategoryAdapter(dataList) { item -> navigateTo(item.destination) }
        getBinding.recyclerView.adapter = adapter
    }


    /**
     * Each entry pairs a title from Strings with a destination id from FormIds.
     */
    private fun getCategories() = listOf(
        ServiceCategory(Strings.first_category_title, FormIds.first_category_destination),
        ServiceCategory(Strings.second_category_title, FormIds.second_category_destination),
        ServiceCategory(Strings.third_category_title, FormIds.third_category_destination),
        ServiceCategory(Strings.fourth_category_title, FormIds.fourth_category_destination),
        ServiceCategory(Strings.fifth_category_title, FormIds.fifth_category_destination),
        ServiceCategory(Strings.sixth_category_title, FormIds.sixth_category_destination),
        ServiceCategory(Strings.seventh_category_title, FormIds.seventh_category_destination),
        ServiceCategory(Strings.eighth_category_title, FormIds.eighth_category_destination),
        ServiceCategory(Strings.ninth_category_title, FormIds.ninth_category_destination),
        ServiceCategory(Strings.tenth_category_title, FormIds.tenth_category_destination),
        ServiceCategory(Strings.eleventh_category_title, FormIds.eleventh_category_destination),
        ServiceCategory(Strings.twelfth_category_title, FormIds.twelfth_category_destination),
        ServiceCategory(Strings.thirteenth_category_title, FormIds.thirteenth_category_destination),
        ServiceCategory(Strings.fourteenth_category_title, FormIds.fourteenth_category_destination),
    )

    private fun navigateTo(destinationId: Int) {
        try {
            // Any exception, such as for a destination not reachable from the current one, is
            // caught and ignored, so the tap does nothing instead of crashing.
            findNavController().navigate(destinationId)
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        binding = null
    }

}
