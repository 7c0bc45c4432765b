/*
 * Lists questions from QuestionViewModel, opens a tapped question in the answer screen, and offers
 * an ask dialog that opens a URL in a custom tab. observeViewModel connects three LiveData
 * streams: the paged list feeds the adapter and the ask button, errors raise an indefinite
 * snackbar whose retry calls viewModel.retry, and the loading flag drives the progress circle. The
 * view helpers use binding with non-null assertions, so they may run only while the view exists.
 * The observers are tied to viewLifecycleOwner, and onDestroyView clears binding.
 */
package com.telvefen.asadi.dadvarzyar.questions.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.model.Question
import app.util.CustomTabsHelper
import m5.LayoutResources
import m5.StringResources
import n5.QuestionListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import p5.QuestionAdapter
import q5.QuestionFragmentDirections
import question.viewmodels.QuestionViewModel

class QuestionListFragment : Fragment(LayoutResources.question_list) {

    private val viewModel by viewModel<QuestionViewModel>()

    /**
     * The adapter is a fragment property, so one instance is reused each time the view is
     * recreated. Share clicks go straight to the view model, and question clicks go to navigation.
     */
    private val adapter by lazy {
        QuestionAdapter(
            onShareClick = viewModel::shareQuestion,
            onQuestionClick = ::openQuestionAnswer
        )
    }

    private var binding: QuestionListBinding? = null

    private var snackbar: Snackbar? = null

    override fun onStop() {
        super.onStop()
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QuestionListBinding.bind(view)

        // The ask button stays hidden until the list observer receives a non-empty list.
        updateFabVisibility(false)
        observeViewModel(viewModel)
        binding!!.apply {
            recycler.adapter = adapter
            fabAskQuestion.setOnClickListener(::onAskClick)
        }
    }

    private fun onAskClick(v: View) {
        createAskDialog().show()
    }

    private fun createAskDialog(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringResources.question_tab_title)
            .setMessage(StringResources.question_ask_message)
            .setPositiveButton(StringResources.question_ask_positive_btn) { dialogInterface, i ->
                CustomTabsHelper.openUrlInCustomTab(
                    getString(StringResources.question_ask_url),
                    requireContext()
                )
            }
    }

    private fun observeViewModel(viewModel: QuestionViewModel) {
        viewModel.pagedQuestions.observe(viewLifecycleOwner) { questions ->
            adapter.submitList(questions)
            // An empty list hides the button, and a list with one or more items shows it.
            updateFabVisibility(!questions.isEmpty())
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { exception ->
            showErrorSnackbar(
                message = exception.message ?: getString(StringResources.question_Error_message),
                showRetry = true
            )
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            updateProgress(isLoading)
        }
    }

    private fun updateProgress(isLoading: Boolean) {
        binding!!.progressCircular.isVisible = isLoading
    }

    private fun updateFabVisibility(isVisible: Boolean) {
        binding!!.fabAskQuestion.isVisible = isVisible
    }

    private fun showErrorSnackbar(message: String, showRetry: Boolean) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed. The field keeps the
        // snackbar so onStop can dismiss it.
        snackbar = Snackbar.make(binding!!.container, message, Snackbar.LENGTH_INDEFINITE)
            .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
            .apply {
                if (showRetry) {
                    // The retry action runs only when showRetry is true. The error observer always
                    // passes true.
                    setAction(StringResources.snackbar_retry, ::retryClick)
                }
            }.also(Snackbar::show)
    }

    private fun retryClick(v: View) {
        viewModel.retry()
    }

    private fun openQuestionAnswer(question: Question) {
        // The question's title and web link are passed as navigation arguments, and the answer
        // screen loads that link.
        findNavController().navigate(
            QuestionFragmentDirections.answerQuestion(question.title, question.webLinkUrl)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here releases the destroyed view hierarchy, because the fragment can
        // outlive its view.
        binding = null
    }
}
