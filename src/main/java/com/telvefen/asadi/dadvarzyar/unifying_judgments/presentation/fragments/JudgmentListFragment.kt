/*
 * Shows the theories of one category, chosen by the navigation arguments, in a list that typed or
 * spoken search text narrows. The view model is built with the category id. Its theories LiveData
 * feeds the adapter, and search box callbacks write into its searchQuery. Item taps open either
 * the detail screen or the premium screen, while share and bookmark taps go straight to the view
 * model.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import d6.LayoutIds
import d6.StringIds
import e6.JudgmentListBinding
import app.ui.TheoryPreviewAdapter
import judgments.navigation.JudgmentListFragmentArgs
import judgments.navigation.JudgmentNavDirections
import contracts.SpeechContract
import judgments.viewmodel.JudgmentListViewModel
import app.util.LicenseType
import app.util.TrialUtils
import app.util.convertDigitsToEnglish
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class JudgmentListFragment : Fragment(LayoutIds.judgmentList), MySearchBox.SearchBoxListener {

    private val navArgs by navArgs<JudgmentListFragmentArgs>()
    /**
     * Koin passes navArgs.categoryId as the view model's parameter; both are resolved lazily, so
     * the arguments are read on first use, after the fragment has them.
     */
    private val viewModel by viewModel<JudgmentListViewModel> {
        parametersOf(navArgs.categoryId)
    }
    private val adapter by lazy {
        TheoryPreviewAdapter(
            onDetailsClick = { theory ->
                val action = if (TrialUtils.hasTrialAvailable(LicenseType.THEORIES)) {
                    JudgmentNavDirections.toDetail(theory.id)
                } else {
                    JudgmentNavDirections.toPremium()
                }
                findNavController().navigate(action)
            },
            onShareClick = viewModel::shareTheory,
            onBookmarkClick = viewModel::changeBookmarkState,
        )
    }
    private var binding: JudgmentListBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because binding is null outside
     * that span.
     */
    private val getBinding get() = binding!!

    // ---------------------------------------------------------------------------------------------
    private val voiceSearchLauncher = registerForActivityResult(SpeechContract()) {
        // The launcher is registered in a property initializer because the Activity Result API
        // requires registration before the fragment is started; a null result leaves the search
        // box unchanged.
        setSpokenText(it)
    }


    // ---------------------------------------------------------------------------------------------
    private fun setSpokenText(text: String?) {
        text?.let { getBinding.searchBox.setText(it) }
    }

    // ---------------------------------------------------------------------------------------------
    override fun onSearchTextChange(text: String) {
        val validText = text.convertDigitsToEnglish()
        viewModel.searchQuery.value = validText
    }

    // ---------------------------------------------------------------------------------------------
    override fun onVoiceSearchClick() {
        try {
            voiceSearchLauncher.launch()
        } catch (_: ActivityNotFoundException) {
            val url = getString(StringIds.urlGoogleApp)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    // ---------------------------------------------------------------------------------------------
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to avoid holding
        // destroyed views.
        binding = null
    }

    // ---------------------------------------------------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = JudgmentListBinding.bind(view)
        getBinding.recyclerView.adapter = adapter
        getBinding.searchBox.setListener(this)
        observeInitialData()
    }

    // ---------------------------------------------------------------------------------------------
    private fun observeInitialData() {
        // Bound to viewLifecycleOwner so the observer is removed with the view, and a recreated
        // view registers a fresh one without duplicates.
        viewModel.theories.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }
}
