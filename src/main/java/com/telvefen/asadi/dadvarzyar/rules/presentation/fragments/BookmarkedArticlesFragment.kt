/*
 * Lists bookmarked articles: the view model's bookmarkedArticles LiveData feeds the adapter, and
 * each item's bookmark, share and expand actions call back into the view model.
 */
package com.telvefen.asadi.dadvarzyar.rules.presentation.fragments

import app.adapter.LawArticleAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding2.RecyclerItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.LayoutRes
import app.presentation.viewmodels.BookmarkedArticlesViewModel

/**
 * Represents the BookmarkedArticlesFragment class which is responsible for displaying a list of bookmarked articles.
 */
class BookmarkedArticlesFragment : Fragment(LayoutRes.bookmarkedFragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; requireBinding throws if read outside
     * that span.
     */
    private var binding: RecyclerItemBinding? = null
    private val requireBinding get() = requireNotNull(binding)

    private val viewModel by viewModel<BookmarkedArticlesViewModel>()
    /**
     * Lazy, so one adapter serves the fragment and is reattached when the view is recreated.
     */
    private val adapter by lazy {
        LawArticleAdapter(
            onBookmarkClick = viewModel::changeBookmarkState,
            onShareClick = viewModel::shareArticle,
            onExpandStateChanged = viewModel::setExpanded
        )
    }

    override fun onDestroyView() = super.onDestroyView().also { binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit =
        super.onViewCreated(view, savedInstanceState).run {

            binding = RecyclerItemBinding.bind(view)

            requireBinding.list.adapter = adapter

            // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.bookmarkedArticles.observe(viewLifecycleOwner, adapter::submitList)
        }
}
