/*
 * Shows one article picked by navigation arguments, using a view model built from the article id
 * and title plus a Koin-provided dependency. The view model's article resource drives the screen:
 * loading shows a progress indicator, success renders the content as HTML, and error leaves the
 * screen and reports the message. The share button and the action chips pass their clicks to the
 * view model and to deep-link navigation.
 */
package com.telvefen.asadi.dadvarzyar.articles.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentArticleBinding
import app.model.Article
import app.model.Status
import org.koin.android.ext.android.get
import resources.R
import ui.ArticleFragmentArgs
import app.util.replaceColorWithWhite
import app.util.showSnackbar
import app.util.toHtmlLineBreaks
import app.articles.viewmodel.ArticleViewModel
import app.articles.viewmodel.ArticleViewModelFactory

class ArticleFragment : Fragment(R.layout.fragment_article), View.OnClickListener {
    /**
     * Holds the binding only between onViewCreated and onDestroyView, so the destroyed view
     * hierarchy is not kept alive.
     */
    private var _binding: FragmentArticleBinding? = null
    private val args by navArgs<ArticleFragmentArgs>()
    /**
     * The factory runs on first access, once the arguments and the activity are available.
     */
    private val viewModel: ArticleViewModel by viewModels(
        factoryProducer = {
            ArticleViewModelFactory(
                requireActivity().application,
                args.articleId,
                args.articleTitle,
                get(),
            )
        }
    )

    /**
     * Throws if read before onViewCreated binds or after onDestroyView clears the binding.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentArticleBinding.bind(view)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, before the
        // binding is cleared.
        viewModel.article.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A SUCCESS resource must carry data; a null here throws.
                    showArticle(resource.data!!)
                    setLoading(false)
                }

                Status.LOADING -> setLoading(true)

                Status.ERROR -> {
                    setLoading(false)
                    findNavController().popBackStack()
                    showError(resource.message)
                }

                else -> Unit
            }
        }

        binding.shareButton.setOnClickListener {
            viewModel.share()
        }

        binding.chipGroupActions.let {
            // Every direct child of the chip group gets this fragment as its click listener, and
            // onClick tells them apart by id.
            for (index in 0 until it.childCount) {
                it.getChildAt(index).let { chip ->
                    chip.setOnClickListener(this)
                }
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        with(binding) {
            progressCircular.isVisible = loading
            layoutArticle.isVisible = !loading
        }
    }

    private fun showError(message: String) {
        showSnackbar(requireView(), message)
    }

    private fun showArticle(article: Article) {
        // The content passes through both text helpers, then is parsed as HTML into styled text.
        binding.articleContent.text =
            article.content.toHtmlLineBreaks().replaceColorWithWhite().parseAsHtml()
    }

    // Each action chip opens its destination through a local deep link.
    override fun onClick(view: View) {
        val uri = when (view.id) {
            R.id.chip_consultancy -> "local://consultancy"
            R.id.chip_request_attorney -> "local://request_attorney"
            R.id.chip_legal_services -> "local://legal_services"
            else -> return
        }
        findNavController().navigate(Uri.parse(uri))
    }
}
