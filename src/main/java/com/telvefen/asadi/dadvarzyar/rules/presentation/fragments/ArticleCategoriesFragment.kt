/*
 * Shows one level of the law category tree: the categories under navArgs.parentId go into the
 * primary list, and below the root a chip row of titles goes into the secondary list. The view
 * model gets parentId when it is created and supplies both lists. Taps on a category go through
 * openCategory, which opens either an article list or another copy of this screen one level
 * deeper. Chip taps pop back-stack entries to return to an earlier level. The binding exists only
 * between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.rules.presentation.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.CategoryAdapter
import app.adapter.ChipAdapter
import app.binding2.ListLayoutBinding
import app.navigation.ArticleCategoriesFragmentArgs
import app.navigation.CategoryDirections
import app.presentation.viewmodels.ArticleCategoriesViewModel
import data.entity.Category
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.IdRes
import res.LayoutRes
import res.MenuRes

/**
 * The [ArticleCategoriesFragment] class shows the child categories of a law category; below the root it adds the
 * "all" row and the titles of the categories above.
 */
class ArticleCategoriesFragment : Fragment(LayoutRes.categoriesFragment) {
    private var binding: ListLayoutBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onViewCreated or after
     * onDestroyView.
     */
    private val requireBinding get() = requireNotNull(binding)

    private val navArgs: ArticleCategoriesFragmentArgs by navArgs()
    /**
     * parametersOf hands parentId to the view model's constructor, so each level of this screen
     * loads its own children.
     */
    private val viewModel by viewModel<ArticleCategoriesViewModel> { parametersOf(navArgs.parentId) }
    /**
     * Lazy and tied to the fragment, not the view, so the same adapter is reattached when the view
     * is recreated from the back stack.
     */
    private val adapter by lazy { CategoryAdapter(::openCategory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuRes.categoriesMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == IdRes.searchMenuItem) findNavController().navigate(CategoryDirections.actionToSearch())
        return super.onOptionsItemSelected(item)
    }

    // The "all" row (id -1) shows every article below this level
    private fun openCategory(category: Category) = findNavController().navigate(
        when {
            category.id == -1 -> CategoryDirections.showArticles(navArgs.parentId, true)
            // A category with articles opens its article list; any other category opens this
            // screen again with its id as the new parentId.
            category.hasArticle -> CategoryDirections.showArticles(category.id)
            else -> CategoryDirections.showSubCategories(category.id)
        }
    )

    /**
     * Dropping the binding stops the fragment from holding a destroyed view hierarchy while it
     * waits on the back stack.
     */
    override fun onDestroyView() = super.onDestroyView().also { binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListLayoutBinding.bind(view)
        requireBinding.primaryList.adapter = adapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // nothing writes into a dead adapter.
        viewModel.categories.observe(viewLifecycleOwner) { adapter.items = it }

        // Id 1 is treated as the root, which gets no title row. Every other id shows and fills the
        // secondary list.
        val isRoot = navArgs.parentId == 1
        requireBinding.secondaryList.isVisible = !isRoot
        if (!isRoot) viewModel.categoryTitles.observe(viewLifecycleOwner) { titles ->
            requireBinding.secondaryList.adapter = ChipAdapter(titles).apply {
                // pops one entry less than the clicked chip's position
                setOnChipClick { for (i in 1 until it) findNavController().popBackStack() }
            }
            // Scrolls to the last title, the one nearest the current level, so it stays in view
            // even when the row is wider than the screen.
            requireBinding.secondaryList.scrollToPosition(titles.lastIndex)
        }
    }
}
