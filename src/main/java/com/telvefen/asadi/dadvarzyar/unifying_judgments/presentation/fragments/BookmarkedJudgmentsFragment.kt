/*
 * Lists bookmarked judgments from a paged LiveData in a Koin-provided view model; tapping an item
 * opens its detail screen by id, while share and bookmark actions go to the view model.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import res.LayoutIds
import app.databinding2.RecyclerViewBinding
import app.ui.TheoryPreviewAdapter
import judgments.navigation.BookmarkedNavActions
import judgments.viewmodel.BookmarkedJudgmentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarkedJudgmentsFragment : Fragment(LayoutIds.bookmarked_judgments) {

    private val viewModel: BookmarkedJudgmentsViewModel by viewModel()
    /**
     * Built lazily once per fragment, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val adapter by lazy {
        TheoryPreviewAdapter(
            { theory ->
                findNavController().navigate(
                    BookmarkedNavActions.toDetail(theory.id)
                )
            },
            viewModel::shareItem,
            viewModel::changeBookmarkState
        )
    }
    private var binding: RecyclerViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment from holding onto
        // old views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerViewBinding.bind(view)

        binding!!.recyclerView.adapter = adapter
        // Tied to viewLifecycleOwner, so each recreated view adds just one observer.
        viewModel.pagedJudgments.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
