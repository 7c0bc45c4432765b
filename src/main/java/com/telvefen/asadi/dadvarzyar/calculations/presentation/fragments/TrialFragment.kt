/*
 * Fee screen: choosing a category loads a matching option list into the second dropdown and
 * attaches that list's click handler. Each handler either stores a fixed answer in resultText or
 * reveals the amount field and sets feeRate. On submit, inputs are validated, then a trial check
 * decides between showing the result dialog and navigating to a deep-link URI. resultText, feeRate
 * and the visibility of the amount and type fields are the state shared between the handlers and
 * buildResultText. onViewCreated must run before any handler, since it binds the views and sets
 * spPetitionType.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.annotation.ArrayRes
import androidx.core.net.toUri
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ScrollFormSimpleBinding
import res.R
import app.util.LicenseType
import app.util.ThousandsSeparatorWatcher
import app.util.TrialUtils
import app.util.getNormalizedText
import app.util.setInputText

class TrialFragment : Fragment(R.layout.trial) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView, so the fragment does
     * not keep views after they are destroyed.
     */
    private var binding: ScrollFormSimpleBinding? = null
    /**
     * Set in onViewCreated to the same view as inputPetitionType's edit text, so every setup
     * method reuses it to attach item-click listeners.
     */
    private lateinit var spPetitionType: AutoCompleteTextView
    /**
     * Fixed answer shown when the amount field is hidden; each option handler overwrites it, and
     * it keeps its last value when a handler matches no branch.
     */
    private var resultText: String = ""
    /**
     * Rate applied to the typed amount while both the amount and type fields are visible; for
     * example, 0.05 turns 1,000,000 into 50,000.
     */
    private var feeRate: Double = 0.0

    /**
     * Throws NullPointerException if called outside the view's lifetime.
     */
    private fun getBinding() = binding!!

    private fun onValueOptionSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Hidden first so only a branch that needs an amount shows it again; a field left visible
        // from an earlier pick would switch buildResultText onto the amount path.
        getBinding().inputAmount.isVisible = false
        when (position) {
            0 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "محکومیه (تومان)"
                feeRate = 0.05
            }

            1 -> resultText = "از 40 تا 180 هزار تومان"
            2 -> resultText = "30 هزار تومان"
            3 -> resultText = "20 هزار تومان"
        }
    }

    private fun setupDisputeTypeOptions() {
        setPetitionTypeOptions(R.array.dispute_types)
        spPetitionType.setOnItemClickListener(::onPetitionOptionSelected)
    }

    private fun onPetitionOptionSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Positions outside 0..2 return without touching resultText, leaving the previous value in
        // place.
        resultText = when (position) {
            0 -> "از 330 هزار تومان تا 3 میلیون و 300 هزار تومان"
            1 -> "از 3 میلیون و 300 هزار تومان تا 9 میلیون و 900 هزار تومان"
            2 -> "از 9 میلیون و 900 هزار تومان تا 99 میلیون تومان"
            else -> return
        }
    }

    private fun setupCategoryDropdown() {
        val categories = resources.getStringArray(R.array.petition_categories)
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            android.R.id.text1,
            categories
        )
        val categoryAutoComplete = getBinding().inputPetitionCategory.editText as AutoCompleteTextView
        // A null key listener blocks typing, so the field only takes values picked from the
        // dropdown.
        categoryAutoComplete.keyListener = null
        categoryAutoComplete.setAdapter(adapter)
        categoryAutoComplete.setOnItemClickListener(::onCategorySelected)
    }

    private fun onCategorySelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Resets to the default layout before branching: amount hidden, type list shown and
        // emptied, so a value from the previous category cannot be submitted.
        getBinding().inputAmount.isVisible = false
        getBinding().inputPetitionType.isVisible = true
        getBinding().inputPetitionType.setInputText("")
        when (position) {
            0 -> setupValueOptions()
            1 -> setupValueDropdown()
            2 -> setupSimpleOptions()
            3 -> setupFixedOptions()
            4 -> setupDisputeTypeOptions()
            // Amount-only mode hides the type list, which makes buildResultText use calculateFee
            // instead of feeRate.
            5 -> showAmountInput()
            6 -> setupFreeTypeOptions()
        }
    }

    private fun setupFreeTypeOptions() {
        setPetitionTypeOptions(R.array.free_type_options)
        spPetitionType.setOnItemClickListener(::onPaidOptionSelected)
    }

    private fun onPaidOptionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        getBinding().inputAmount.isVisible = false
        when (position) {
            0 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "هزینه دادرسی در محاکم دادگستری (تومان)"
                feeRate = 0.05
            }

            1 -> resultText = "معادل هزینه دادرسی در محاکم دادگستری"
            2 -> resultText = getString(R.string.label_free)
            3 -> resultText = "برابر هزینه دادرسی مرجع تجدید نظر"
        }
    }

    private fun validateInputs(): Boolean {
        val layoutForm = getBinding().layoutForm
        // Clears old errors on the direct TextInputLayout children before rechecking; validation
        // then stops at the first empty field, in the order category, type, amount.
        layoutForm.forEach {
            if (it is TextInputLayout)
                it.error = null
        }
        val errorMessage = R.string.error_empty_input.let(::getString)
        if (getBinding().inputPetitionCategory.getNormalizedText().isBlank()) {
            getBinding().inputPetitionCategory.error = errorMessage
            return false
        }
        if (getBinding().inputPetitionType.getNormalizedText().isBlank()) {
            getBinding().inputPetitionType.error = errorMessage
            return false
        }
        // The amount is required only while a handler has made it visible.
        if (getBinding().inputAmount.isVisible && getBinding().inputAmount.getNormalizedText().isEmpty()) {
            getBinding().inputAmount.error = getString(R.string.error_empty_input)
            return false
        }
        return true
    }

    private fun onCalculateClicked(view: View) {
        if (!validateInputs()) return

        // The result is shown only when TrialUtils reports that a trial is available; otherwise
        // control leaves this screen through navigation.
        if (TrialUtils.hasTrialAvailable(LicenseType.TRIAL)) {
            showResultDialog()
        } else {
            findNavController().navigate("shop://premium".toUri())
        }
    }

    private fun showResultDialog() {
        // In amount-only mode, showAmountInput has copied the category name into this field, so
        // the dialog still gets a title.
        val title = spPetitionType.text.toString()
        val message = buildResultText()
        CalculationResultDialog.newInstance(title, message)
            .show(parentFragmentManager, "dialog")
    }

    private fun setPetitionTypeOptions(@ArrayRes array: Int) {
        val autoCompleteTextView =
            getBinding().inputPetitionType.editText as AutoCompleteTextView
        autoCompleteTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item, android.R.id.text1,
                resources.getStringArray(array)
            )
        )
    }

    // Tiered fee: fixed steps up to ten million, then 0.1% of the amount above it
    private fun calculateFee(amount: Long): Long {
        // Worked example: 20,000,000 gives 6,000 + 30,000 + 40,000 = 76,000, plus (20,000,000 −
        // 10,000,000) × 0.001 = 10,000, for 86,000; 50,000 gives just 6,000.
        var fee = 6000.0
        if (amount > 100_000) fee += 30_000
        if (amount > 1_000_000) fee += 40_000
        return (if (amount > 10_000_000) fee + (amount - 10_000_000) * 0.001 else fee).toLong()
    }

    private fun buildResultText(): String {
        // Picks the path by field visibility: a hidden amount returns the stored text; a visible
        // amount with a visible type list is multiplied by feeRate (2,000,000 × 0.025 = 50,000); a
        // visible amount alone goes through calculateFee.
        return if (getBinding().inputAmount.isVisible) {
            // toLong throws NumberFormatException if the normalized text is not a plain integer;
            // validateInputs only checks that it is non-empty.
            val price = getBinding().inputAmount.getNormalizedText().toLong()
            val fee =
                if (getBinding().inputPetitionType.isVisible) (price * feeRate).toLong()
                else calculateFee(price)
            "$fee تومان"
        } else resultText
    }

    private fun showAmountInput() {
        getBinding().inputAmount.isVisible = true
        getBinding().inputPetitionType.isVisible = false
        // Filling the hidden type field lets the type check in validateInputs pass, since that
        // check reads the text and not the visibility.
        spPetitionType.setText(getBinding().inputPetitionCategory.getNormalizedText())
        getBinding().inputAmount.hint = "مبلغ چک (تومان)"
    }

    private fun setupSimpleOptions() {
        setPetitionTypeOptions(R.array.simple_options)
        spPetitionType.setOnItemClickListener(::onSimpleOptionSelected)
    }

    private fun onSimpleOptionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resultText = when (position) {
            0 -> "20 هزار تومان"
            1 -> "40 هزار تومان"
            else -> return
        }
    }

    private fun setupValueOptions() {
        setPetitionTypeOptions(R.array.value_options)
        spPetitionType.setOnItemClickListener(::onValueRateOptionSelected)
    }

    private fun onValueRateOptionSelected(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Positions 0 and 5 to 16 store fixed texts; positions 1 to 4 reveal the amount, with
        // rates rising by 0.01 from 0.025 to 0.055.
        getBinding().inputAmount.isVisible = false
        when (position) {
            0 -> resultText = "2 هزار تومان"
            1 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "ارزش خواسته (تومان)"
                feeRate = 0.025
            }

            2 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "ارزش خواسته (تومان)"
                feeRate = 0.035
            }

            3 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "ارزش خواسته (تومان)"
                feeRate = 0.045
            }

            4 -> {
                getBinding().inputAmount.isVisible = true
                getBinding().inputAmount.hint = "ارزش خواسته (تومان)"
                feeRate = 0.055
            }

            5 -> resultText = "150 هزار تومان"
            6 -> resultText = "از 40 تا 180 هزار تومان"
            7 -> resultText = "30 هزار تومان"
            8 -> resultText = "1500 تومان"
            9, 10 -> resultText = "5 هزار تومان"
            11 -> resultText = "30 هزار تومان"
            12 -> resultText = "10 هزار تومان"
            13 -> resultText = "30 هزار تومان"
            14 -> resultText = "30 هزار تومان"
            15 -> resultText = "30 هزار تومان"
            16 -> resultText = "30 هزار تومان"
        }
    }

    private fun setupFixedOptions() {
        setPetitionTypeOptions(R.array.fixed_options)
        spPetitionType.setOnItemClickListener(::onFixedOptionSelected)
    }

    private fun onFixedOptionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        resultText = when (position) {
            0 -> "10 هزار تومان"
            1 -> "30 هزار تومان"
            2 -> "20 هزار تومان"
            3 -> "50 هزار تومان"
            4 -> "30 هزار تومان"
            5 -> "30 هزار تومان"
            6 -> "20 هزار تومان"
            7 -> "15 هزار تومان"
            else -> return
        }
    }

    private fun setupValueDropdown() {
        setPetitionTypeOptions(R.array.value_dropdown)
        spPetitionType.setOnItemClickListener(::onValueOptionSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first, because setupCategoryDropdown and the lines below read views
        // through getBinding.
        binding = ScrollFormSimpleBinding.bind(view)
        setupCategoryDropdown()
        // Assigned only after setupCategoryDropdown; that is safe because the handlers that use it
        // run later, on item clicks.
        spPetitionType =
            getBinding().inputPetitionType.editText as AutoCompleteTextView
        spPetitionType.keyListener = null
        // Adds thousands separators while the amount is typed; the watcher is registered on the
        // same edit text it formats.
        getBinding().inputAmount.editText?.let { editText ->
            ThousandsSeparatorWatcher(editText).also(editText::addTextChangedListener)
        }
        getBinding().submitButton.setOnClickListener(::onCalculateClicked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

// The names this screen gives to the views of ScrollFormSimpleBinding
private val ScrollFormSimpleBinding.inputPetitionCategory get() = firstInputLayout
private val ScrollFormSimpleBinding.inputPetitionType get() = secondInputLayout
private val ScrollFormSimpleBinding.inputAmount get() = thirdInputLayout
/**
 * The container whose direct children validateInputs iterates to clear errors.
 */
private val ScrollFormSimpleBinding.layoutForm get() = contentLayout
