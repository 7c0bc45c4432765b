/*
 * Shows the judgment categories in a RecyclerView filled from the view model's categories
 * LiveData, and tapping a category opens the list screen with that category's id and title. The
 * adapter lives as long as the fragment, while the binding is held only between onViewCreated and
 * onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import res.LayoutIds
import app.databinding2.RecyclerViewBinding
import app.ui.CategoryAdapter
import judgments.navigation.JudgmentCategoriesNavActions
import judgments.viewmodel.JudgmentCategoriesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JudgmentCategoriesFragment : Fragment(LayoutIds.judgment_categories) {

    private val viewModel: JudgmentCategoriesViewModel by viewModel()
    /**
     * Built once per fragment instance, so the same adapter is reused when the view is recreated.
     */
    private val adapter by lazy {
        CategoryAdapter { category ->
            findNavController().navigate(
                JudgmentCategoriesNavActions.toList(
                    category.id,
                    category.title
                )
            )
        }
    }
    private var binding: RecyclerViewBinding? = null

    /**
     * Clearing the binding here stops the fragment from holding the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerViewBinding.bind(view)

        binding!!.recyclerView.adapter = adapter
        // Each emission replaces the adapter's whole category list; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.categories.observe(viewLifecycleOwner) { adapter.categories = it }
    }
}
