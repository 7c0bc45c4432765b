package com.telvefen.asadi.dadvarzyar.rules.presentation.fragments

import app.adapter.LawArticleAdapter
import app.adapter.ChipAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.ProgressListBinding
import data.entity.ArticleWithBookmark
import app.navigation.ArticlesFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.AnimRes
import res.IdRes
import res.LayoutRes
import res.MenuRes
import app.presentation.viewmodels.ArticlesViewModel

/**
 * The [ArticlesFragment] class shows the articles of a category together with the category titles.
 */
class ArticlesFragment : Fragment(LayoutRes.articlesFragment) {
    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * does not keep a destroyed view. requireBinding throws if used outside that window.
     */
    private var binding: ProgressListBinding? = null
    private val requireBinding get() = requireNotNull(binding)

    /**
     * The parameters read navArgs only when the view model is first created, so the later
     * declaration of navArgs is fine.
     */
    private val viewModel by viewModel<ArticlesViewModel> {
        parametersOf(navArgs.parentId, navArgs.showAllArticles)
    }
    private val navArgs: ArticlesFragmentArgs by navArgs()

    /**
     * The adapter outlives the view, so a recreated view starts with no adapter on primaryList and
     * gets this same instance again.
     */
    private val adapter by lazy {
        LawArticleAdapter(
            onBookmarkClick = viewModel::changeBookmarkState,
            onShareClick = viewModel::shareArticle,
            onExpandStateChanged = viewModel::setExpanded
        )
    }
    private var animateNextList = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }


    /**
     * The `onCreateOptionsMenu` function is an overridden method that is called to inflate the options menu for the fragment.
     *
     * @param menu The Menu object to which menu items are added.
     * @param inflater The MenuInflater object that can be used to inflate a menu XML resource file into Menu objects.
     * @return Returns nothing (Unit).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Unit =
        with(inflater) {
            super.onCreateOptionsMenu(menu, this)
            inflate(MenuRes.articlesMenu, menu)
        }

    override fun onDestroyView() = super.onDestroyView().also { binding = null }

    /**
     * Override the onOptionsItemSelected method to handle a premium menu item click event and navigate to the premium
     * action when it is selected.
     *
     * @param item The selected menu item.
     * @return Returns the result of the superclass implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The premium item still falls through to super, so its result is not reported as handled
        // here.
        if (item.itemId == IdRes.premiumMenuItem) findNavController().navigate(IdRes.premiumAction)

        return super.onOptionsItemSelected(item)
    }

    /**
     * Initialize UI elements and observe LiveData in the onViewCreated method.
     *
     * @param view The View object that provides access to the fragment's UI elements.
     * @param savedInstanceState The Bundle object containing the fragment's previously saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = super
        .onViewCreated(view, savedInstanceState).also {

            binding = ProgressListBinding.bind(view)

            val articlesObserver: (List<ArticleWithBookmark>) -> Unit = { articles ->
                requireBinding.progressIndicator.visibility = View.GONE

                adapter.submitList(articles)

                if (requireBinding.primaryList.adapter == null) {
                    // A freshly attached list animates its first items again after the view is
                    // recreated.
                    animateNextList = true
                    requireBinding.primaryList.adapter = adapter
                }

                if (animateNextList) {
                    if (articles.isNotEmpty()) {
                        val controller = AnimationUtils.loadLayoutAnimation(
                            context,
                            AnimRes.layoutAnimation
                        )
                        requireBinding.primaryList.run {

                            layoutAnimation = controller
                            scheduleLayoutAnimation()
                        }
                    }
                    // The flag is cleared even for an empty list, so only the first delivery after
                    // attaching can animate.
                    animateNextList = false
                }
            }

            viewModel.articles.observe(viewLifecycleOwner, articlesObserver)

            val titlesObserver: (List<String>) -> Unit = { titles ->
                requireBinding.secondaryList.run {
                    // Chips are bound only once per view; later title emissions leave the existing
                    // chips unchanged.
                    if (adapter == null) {
                        val adapter = ChipAdapter(titles).apply {
                            // Position 3 pops two entries; a position of 1 or less pops nothing.
                            setOnChipClick {
                                // pops one entry less than the clicked chip's position
                                for (i in 1..it - 1) findNavController().popBackStack()
                            }
                        }
                        this.adapter = adapter
                        // Scrolls to the last chip so the end of the title list is visible.
                        scrollToPosition(adapter.items.lastIndex)
                    }
                }
            }
            viewModel.categoryTitles.observe(viewLifecycleOwner, titlesObserver)
        }
}
