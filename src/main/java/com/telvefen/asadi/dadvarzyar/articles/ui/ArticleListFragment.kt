/*
 * Shows a paged list of articles whose pages, loading state and errors come from a view model
 * built with a Koin-provided dependency. Each paged list goes to the adapter. Tapping an article
 * opens its details by passing its id and title through navigation, and sharing is handed to the
 * view model. Errors show an indefinite snackbar whose retry action calls invalidate on the view
 * model, and the snackbar is dismissed when the fragment stops.
 */
package com.telvefen.asadi.dadvarzyar.articles.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentArticleListBinding
import org.koin.android.ext.android.get
import resources.R
import ui.ArticleDirections
import ui.ArticleListAdapter
import app.articles.viewmodel.ArticleListViewModel
import app.articles.viewmodel.ArticleListViewModelFactory

class ArticleListFragment : Fragment(R.layout.fragment_article_list) {
    private var binding: FragmentArticleListBinding? = null
    private val viewModel: ArticleListViewModel by viewModels(
        factoryProducer = {
            ArticleListViewModelFactory(
                requireActivity().application,
                get(),
            )
        }
    )
    /**
     * Created on first use in onViewCreated, when the fragment can reach its nav controller and
     * view model.
     */
    private val adapter: ArticleListAdapter by lazy {
        ArticleListAdapter(
            actionShowDetail = { article ->
                findNavController().apply {
                    val action =
                        ArticleDirections.actionToDetails(article.id, article.title)
                    navigate(action)
                }
            },
            actionShareArticle = viewModel::share
        )
    }

    /**
     * Throws if used before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = this.binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentArticleListBinding.bind(view)
        // The progress indicator shows from the start and hides when the first paged list arrives
        // or when loading reports false.
        setLoading(true)
        requireBinding.recyclerView.adapter = adapter
        observeViewModel(viewModel)
    }

    private fun setLoading(loading: Boolean) {
        requireBinding.progressCircular.isVisible = loading
    }

    private val noInternetConnection get() = getString(R.string.dialog_error_server_not_responding)

    private var snackbar: Snackbar? = null

    /**
     * Every snackbar is indefinite. The persistent flag only decides whether a retry action is
     * added, and the error observer always passes true.
     */
    private fun showSnackbar(message: String, persistent: Boolean) {
        snackbar = Snackbar.make(
            requireBinding.layoutContainer,
            message,
            Snackbar.LENGTH_INDEFINITE
        ).apply { animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE }

        if (persistent) {
            snackbar?.setAction(R.string.retry) {
                viewModel.invalidate()
            }
        }
        snackbar?.show()
    }

    override fun onStop() {
        super.onStop()
        // An indefinite snackbar would otherwise stay up after the fragment stops.
        snackbar?.dismiss()
    }

    private fun observeViewModel(viewModel: ArticleListViewModel) {
        viewModel.apply {
            pagedList.observe(viewLifecycleOwner) {
                adapter.submitList(it)
                setLoading(false)
            }

            error.observe(viewLifecycleOwner) {
                // A null error message falls back to the server-not-responding string.
                showSnackbar(it.message ?: noInternetConnection, true)
            }

            loading.observe(viewLifecycleOwner) {
                setLoading(it)
            }
        }
    }
}
