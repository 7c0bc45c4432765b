/*
 * Shows one judgment's title and content and lets the user share it or toggle its bookmark. The
 * judgment id comes from the navigation arguments and is passed to Koin through parametersOf, so
 * the view model is built for that id. Button clicks go straight to the view model, and the screen
 * redraws only from its judgment and bookmarkState LiveData.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.res.DrawableRes
import res.LayoutIds
import databinding.JudgmentDetailBinding
import judgments.navigation.JudgmentDetailFragmentArgs
import judgments.viewmodel.JudgmentDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JudgmentDetailFragment : Fragment(LayoutIds.judgment_detail) {

    private val args: JudgmentDetailFragmentArgs by navArgs()

    /**
     * The arguments are read only when the view model is first used, in onViewCreated, after the
     * fragment's arguments are in place.
     */
    private val viewModel: JudgmentDetailViewModel by viewModel { parametersOf(args.judgmentId) }
    private var binding: JudgmentDetailBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = JudgmentDetailBinding.bind(view)

        // The listeners hold no state; the view model does the sharing and flips the bookmark.
        binding!!.shareButton.setOnClickListener {
            viewModel.shareJudgment()
        }
        binding!!.bookmarkButton.setOnClickListener {
            viewModel.changeBookmarkState()
        }

        // Both texts come from the judgment's theory field.
        viewModel.judgment.observe(viewLifecycleOwner) {
            binding!!.titleText.text = it.theory.title
            binding!!.contentText.text = it.theory.content
        }
        // True shows the bookmarked icon and false the not-bookmarked one.
        viewModel.bookmarkState.observe(viewLifecycleOwner) { hasBookmark ->
            binding!!.bookmarkButton.setImageResource(
                if (hasBookmark) DrawableRes.bookmarked else DrawableRes.notBookmarked
            )
        }
    }
}
