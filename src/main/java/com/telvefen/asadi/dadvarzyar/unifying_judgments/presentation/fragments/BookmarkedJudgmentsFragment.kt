package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import res.LayoutIds
import databinding.BookmarkedJudgmentsBinding
import app.ui.TheoryPreviewAdapter
import navigation.BookmarkedNavActions
import viewmodels.BookmarkedJudgmentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookmarkedJudgmentsFragment : Fragment(LayoutIds.bookmarked_judgments) {

    private val viewModel: BookmarkedJudgmentsViewModel by viewModel()
    private val adapter by lazy {
        TheoryPreviewAdapter(
            { theory ->
                findNavController().navigate(
                    BookmarkedNavActions.toJudgmentDetail(theory.theoryId)
                )
            },
            viewModel::shareJudgment,
            viewModel::changeBookmarkState
        )
    }
    private var binding: BookmarkedJudgmentsBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookmarkedJudgmentsBinding.bind(view)

        binding!!.recyclerView.adapter = adapter
        viewModel.pages.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
