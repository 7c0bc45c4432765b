package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import res.DrawableRes2
import res.LayoutIds
import databinding.JudgmentDetailBinding
import navigation.JudgmentDetailFragmentArgs
import viewmodels.JudgmentDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JudgmentDetailFragment : Fragment(LayoutIds.judgment_detail) {

    private val args: JudgmentDetailFragmentArgs by navArgs()

    private val viewModel: JudgmentDetailViewModel by viewModel { parametersOf(args.theoryId) }
    private var binding: JudgmentDetailBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = JudgmentDetailBinding.bind(view)

        binding!!.primaryButton.setOnClickListener {
            viewModel.primaryAction()
        }
        binding!!.bookmarkButton.setOnClickListener {
            viewModel.secondaryAction()
        }

        viewModel.theoryWithBookmark.observe(viewLifecycleOwner) {
            binding!!.categoryText.setText(it.theory.categoryId)
            binding!!.theoryIdText.setText(it.theory.theoryId)
        }
        viewModel.hasBookmark.observe(viewLifecycleOwner) { hasBookmark ->
            binding!!.bookmarkButton.setImageResource(
                if (hasBookmark) DrawableRes2.bookmark_filled else DrawableRes2.bookmark_outline
            )
        }
    }
}
