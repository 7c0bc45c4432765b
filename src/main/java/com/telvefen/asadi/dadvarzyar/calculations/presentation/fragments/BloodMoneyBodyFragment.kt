/*
 * Computes an amount from a two-level dropdown choice and shows it in a result dialog. Picking an
 * entry in the top dropdown clears the second dropdown and hides the amount field. It then calls
 * one setup method, which fills the second dropdown with its own item list and installs its own
 * item listener. Picking an entry in the second dropdown writes the shared fields ratio and, in a
 * few branches, message, and decides whether the amount field is shown and with which hint. The
 * primary button validates the fields, asks TrialUtils, and then either multiplies a base integer
 * resource by ratio (scaled by the entered amount when that field is visible) or navigates to a
 * deep link.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import calculations.R
import com.telvefen.asadi.dadvarzyar.calculations.presentation.dialogs.CalculationResultDialog
import app.ui.binding.ScrollInputBinding
import app.util.LicenseType
import app.util.TrialUtils
import app.util.getNormalizedText
import app.util.setInputText

/**
 * The Fragment constructor argument supplies the layout to inflate; the view is bound in
 * onViewCreated and released in onDestroyView. Everything that links a dropdown selection to a
 * later button press lives in the plain properties ratio and message, so their values last only as
 * long as this fragment instance.
 */
class BloodMoneyBodyFragment : Fragment(R.layout.fragment_blood_money_body) {
    /**
     * Holds the binding only while the view exists: set in onViewCreated and nulled in
     * onDestroyView, so the fragment keeps no reference to destroyed views; every read goes
     * through requireBinding.
     */
    private var binding: ScrollInputBinding? = null

    /**
     * Multiplier written by the body-part listeners and read by calculateAndShow; it starts at 0.0
     * and keeps the last value written until another branch overwrites it. A value of exactly 0.0
     * also switches the dialog from an amount to message. Example: a branch that sets 50.0 and
     * hides the amount field gives a result of base × 50.
     */
    private var ratio = 0.0

    /**
     * Text shown in the dialog only when ratio is 0.0; it is written only by branches that also
     * set ratio to 0.0, and each of those starts with plain assignment, so earlier text is
     * replaced rather than appended to.
     */
    private var message = ""


    /**
     * Non-null access to the binding; the !! throws NullPointerException if this runs before
     * onViewCreated or after onDestroyView, so it must only be called from code tied to the live
     * view, such as the listeners installed on that view.
     */
    private fun requireBinding() = binding!!

    // ─────────────────────────────────────────────
    // Damage type handlers
    // Each handler sets up its own dropdown and
    // updates `ratio` and the inputAmount
    // visibility/hint based on the selection.
    // ─────────────────────────────────────────────

    /** Hair damage */
    private fun setupHairDamage() {
        // The item list comes from a string-array resource, and the when below matches on the
        // zero-based position in that array, so reordering or inserting entries in the resource
        // changes which branch each visible item reaches.
        val items = resources.getStringArray(R.array.blood_money_hair_damage)
        // The cast requires the body-part field's edit text to be an AutoCompleteTextView; any
        // other widget there would throw ClassCastException when a damage type is picked.
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        // setupDropdown installs a new adapter each time, so choosing a different damage type
        // swaps the list shown in this same field instead of creating a new one.
        setupDropdown(dropdown, items)

        // An AdapterView keeps a single item click listener, so this replaces whatever handler an
        // earlier setup method attached to the same dropdown; only the rules of the most recently
        // chosen damage type apply.
        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                // A branch that hides the amount field makes calculateAndShow use ratio as it is,
                // so positions 0 and 4 yield base × 100.
                0, 4 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                // A branch that shows the field makes the entry scale ratio as a percentage: with
                // ratio 100.0 and an entry of 30, the coefficient is 100 × 30 / 100 = 30.0.
                1, 2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    // The hint is the only guidance a branch gives for the value; validateInput
                    // treats every visible entry alike, requiring a number no greater than 100.
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0645\u0648\u064a \u0633\u0631 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u064a\u0632\u0627\u0646\u064a \u0627\u0632 \u0645\u0648\u0647\u0627 \u06a9\u0647 \u0646\u0645\u064a\u0631\u0648\u064a\u062f \u0631\u0627 \u0628\u0647 \u06a9\u0644 \u0645\u0648\u064a \u0633\u0631 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f"
                    ratio = 100.0
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    // A hidden field with 33.33 gives base × 33.33, which toLong then truncates;
                    // for a base of 1000 that is 33330.
                    ratio = 33.33
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u064a\u0632\u0627\u0646\u064a \u0627\u0632 \u0645\u0648\u0647\u0627 \u06a9\u0647 \u0646\u0645\u064a\u0631\u0648\u064a\u062f \u0631\u0627 \u0628\u0647 \u06a9\u0644 \u0645\u0648\u064a \u0635\u0648\u0631\u062a \u0645\u0631\u062f \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f"
                    ratio = 100.0
                }
                7 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u064a\u0632\u0627\u0646\u064a \u0627\u0632 \u0645\u0648\u0647\u0627 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0648" +
                        " \u062f\u0648\u0628\u0627\u0631\u0647 \u0645\u064a\u0631\u0648\u064a\u062f \u0631\u0627 \u0628\u0647 \u06a9\u0644 \u0645\u0648\u064a \u0635\u0648\u0631\u062a \u0645\u0631\u062f \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f"
                    // Here the field is visible and ratio is 33.33, so an entry of 60 gives 33.33
                    // × 60 / 100 = 19.998 as the coefficient.
                    ratio = 33.33
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                9 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 25.0
                }
                10 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0627\u0631\u0634 \u0645\u0648\u06cc \u0627\u0628\u0631\u0648 \u0631\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f (\u062f\u0631\u0635\u062f)"
                    // Visible with ratio 25.0: an entry of 40 gives 25 × 40 / 100 = 10.0.
                    ratio = 25.0
                }
                11 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u06cc\u0632\u0627\u0646\u06cc \u0627\u0632 \u0645\u0648\u0647\u0627 \u06a9\u0647 \u0646\u0645\u06cc \u0631\u0648\u06cc\u062f \u0631\u0627 \u0628\u0647 \u06a9\u0644 \u0645\u0648\u0647\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f"
                    ratio = 50.0
                }
                12 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0627\u0631\u0634 \u0645\u0648\u06cc \u067e\u0644\u06a9 \u0686\u0634\u0645 \u0631\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f"
                    ratio = 100.0
                }
            }
        }
    }

    /** Eye damage */
    private fun setupEyeDamage() {
        // Same structure as the hair handler, with its own resource array, so position numbers
        // here refer to that array.
        val items = resources.getStringArray(R.array.blood_money_eye_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                // Several positions share one branch when they need the same visibility and ratio;
                // a position matching no branch leaves ratio and the field exactly as the previous
                // selection left them.
                0, 2, 7, 12 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1, 3 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                4, 8, 11, 13, 14 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    // With a hidden field and a base of 1000, 16.66 gives 16660 after truncation.
                    ratio = 16.66
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 25.0
                }
                9 -> { // loss of sight of both eyes, in percent
                    // In this branch and the next, ratio is set before the hint, unlike most
                    // branches. The order has no effect because nothing reads these values until
                    // the button is pressed.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    ratio = 100.0
                    requireBinding().inputAmount.hint = "\u062f\u0631\u0635\u062f \u0645\u06cc\u0632\u0627\u0646 \u06a9\u0645 \u0634\u062f\u0646 \u0628\u06cc\u0646\u0627\u06cc\u06cc \u0686\u0634\u0645(\u0647\u0627) \u0631\u0627 \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f"
                }
                10 -> { // loss of sight of one eye, in percent
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    // ratio 50.0 halves the effect of any entry: 80 entered gives 50 × 80 / 100 =
                    // 40.0.
                    ratio = 50.0
                    requireBinding().inputAmount.hint = "\u062f\u0631\u0635\u062f \u0645\u064a\u0632\u0627\u0646 \u06a9\u0645 \u0634\u062f\u0646 \u0628\u064a\u0646\u0627\u064a\u064a \u0686\u0634\u0645(\u0647\u0627) \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f"
                }
                15 -> {
                    // Showing the field means validateInput will refuse the button press until a
                    // number no greater than 100 is typed in it.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0644\u06a9\u0647 \u0633\u0641\u064a\u062f \u0628\u0647 \u0686\u0647 \u0645\u064a\u0632\u0627\u0646\u064a \u0645\u0627\u0646\u0639 \u062f\u064a\u062f\u0646 \u0627\u0633\u062a\u061f (\u062f\u0631\u0635\u062f"
                    ratio = 100.0
                }
                16 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f"
                    ratio = 100.0
                }
            }
        }
    }

    /** Nose damage */
    private fun setupNoseDamage() {
        // Nose items follow the same position-to-ratio pattern, with both hidden-field and
        // entered-value branches.
        val items = resources.getStringArray(R.array.blood_money_nose_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 3 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1, 2 -> {
                    // Positions 1 and 2 share one hint and ratio 100.0, so the entry alone sets
                    // the coefficient: 25 entered gives 25.0.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0646\u0631\u0645\u0647 \u0628\u064a\u0646\u064a \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0628\u0647 \u06a9\u0644 \u0628\u064a\u0646\u064a \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                4 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    // The smallest hidden ratio in this handler; with a base of 1000 the result is
                    // 10000.
                    ratio = 10.0
                }
                5, 7 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 66.66
                }
                6, 8, 9 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 20.0
                }
                11 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
            }
        }
    }

    /** Ear damage */
    private fun setupEarDamage() {
        // Ear items come from their own array; positions 0–14 are matched below.
        val items = resources.getStringArray(R.array.blood_money_ear_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 12 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1, 13 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                2 -> {
                    // Visible with ratio 100.0, so the coefficient equals the entry itself; 50
                    // entered gives 50.0.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u06af\u0648\u0634 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647" +
                        " \u0631\u0627 \u0628\u0647 \u062a\u0645\u0627\u0645 \u0647\u0631 \u062f\u0648 \u06af\u0648\u0634 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                3, 6, 9, 10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                4, 7, 11 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 16.66
                }
                5 -> {
                    // Visible but with ratio 33.33, so the entry is scaled twice: 60 entered gives
                    // 33.33 × 60 / 100 = 19.998.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0646\u0631\u0645\u0647 \u06af\u0648\u0634 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647" +
                        " \u0631\u0627 \u0628\u0647 \u062a\u0645\u0627\u0645 \u0647\u0631 \u062f\u0648 \u0646\u0631\u0645\u0647 \u06af\u0648\u0634 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 33.33
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 66.66
                }
                14 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f"
                    ratio = 100.0
                }
            }
        }
    }

    /** Lip damage */
    private fun setupLipDamage() {
        // Lip items follow the same pattern; positions 0, 8, 9 and 10 share the hidden 100.0
        // branch.
        val items = resources.getStringArray(R.array.blood_money_lip_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 8, 9, 10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                2 -> {
                    // ratio 100.0 here makes the coefficient equal the entered number.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0644\u0628 \u0631\u0627 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0628\u0647 \u062a\u0645\u0627\u0645 \u0644\u0628 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                4 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 66.66
                }
                5, 6 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                7 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 20.0
                }
                11 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 100.0
                }
                12 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    // Like positions 2, 3 and 11, this shows the field with ratio 100.0, so the
                    // entered value passes straight through as the coefficient.
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u06a9\u0647 \u0628\u0627 \u0645\u0635\u0627\u0644\u062d\u0647 \u062a\u0639\u064a\u064a\u0646 \u0634\u062f\u0647 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
            }
        }
    }

    /** Tongue damage */
    private fun setupTongueDamage() {
        // Tongue items follow the same pattern; positions 0, 6 and 8 share the hidden 100.0
        // branch.
        val items = resources.getStringArray(R.array.blood_money_tongue_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 6, 8 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0627\u0632 \u062f\u0633\u062a \u062f\u0627\u062f\u0646 \u0642\u062f\u0631\u062a \u0627\u062f\u0627\u064a \u062d\u0631\u0648\u0641" +
                        " \u0628\u0647 \u062a\u0645\u0627\u0645 \u0642\u062f\u0631\u062a \u0627\u062f\u0627\u064a \u062d\u0631\u0648\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                2, 7 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                3 -> {
                    // This is the only tongue branch that shows the field with a ratio other than
                    // 100.0: 90 entered gives 33.33 × 90 / 100 = 29.997.
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f) "
                    ratio = 33.33
                }
                4, 9 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0627\u0632 \u062f\u0633\u062a \u062f\u0627\u062f\u0646 \u0642\u062f\u0631\u062a \u0627\u062f\u0627\u064a \u062d\u0631\u0648\u0641" +
                        " \u0628\u0647 \u062a\u0645\u0627\u0645 \u0642\u062f\u0631\u062a \u0627\u062f\u0627\u064a \u062d\u0631\u0648\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
            }
        }
    }

    /** Teeth damage */
    private fun setupTeethDamage() {
        // Teeth items mostly show the field with ratios above 100, and four positions (4, 9, 12
        // and the unlisted ones) set no ratio from an entry.
        val items = resources.getStringArray(R.array.blood_money_teeth_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                // Positions 1, 13, 17 and 19 share ratio 250.0 with a visible field. The entry is
                // still divided by 100 in calculateAndShow, so 4 entered gives 250 × 4 / 100 =
                // 10.0, and validateInput refuses anything above 100.
                1, 13, 17, 19 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    ratio = 250.0
                }
                2, 14, 18, 20 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    // With ratio 500.0, an entry of 2 gives 500 × 2 / 100 = 10.0.
                    ratio = 500.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                4 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    // Setting ratio to exactly 0.0 is what makes calculateAndShow show message
                    // instead of a number; any non-zero ratio, however small, shows an amount.
                    ratio = 0.0
                    // Plain assignment comes first and += follows, so the text is rebuilt from
                    // scratch each time this item is clicked instead of growing.
                    message = "\u06a9\u0646\u062f\u0646 \u062f\u0646\u062f\u0627\u0646 \u0627\u0636\u0627\u0641\u0647 \u0628\u0647 \u0646\u062d\u0648\u06cc \u06a9\u0647 \u062f\u0631 \u0627\u062b\u0631 \u06a9\u0646\u062f\u0646 \u0646\u0642\u0635\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u0648\u062f \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f"
                    message += " \u0648\u0644\u06cc \u0628\u0647 \u0646\u0638\u0631 \u0642\u0627\u0636\u06cc \u062a\u0627 74 \u0636\u0631\u0628\u0647 \u0634\u0644\u0627\u0642 \u0645\u062d\u06a9\u0648\u0645 \u062e\u0648\u0627\u0647\u062f \u0634\u062f"
                }
                5, 8, 11 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    // Positions 5, 8 and 11 use 166.66: 3 entered gives 166.66 × 3 / 100 = 4.9998.
                    ratio = 166.66
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    ratio = 333.33
                }
                7, 10 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    // 83.33 with 6 entered gives 83.33 × 6 / 100 = 4.9998.
                    ratio = 83.33
                }
                9 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // Positions 9 and 12 build identical text through separate branches, so
                    // changing one does not change the other.
                    message = "\u0634\u06a9\u0627\u0641 (\u0627\u0634\u0642\u0627\u0642) \u062f\u0646\u062f\u0627\u0646 \u0628\u062f\u0648\u0646 \u06a9\u0646\u062f\u0646 \u0648 \u0627\u0632 \u0628\u06cc\u0646 \u0631\u0641\u062a\u0646 \u0622\u0646 \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f"
                    message += " \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0645\u0627\u0644\u06cc \u0622\u0646 \u0628\u0627 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a"
                }
                12 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    message = "\u0634\u06a9\u0627\u0641 (\u0627\u0634\u0642\u0627\u0642) \u062f\u0646\u062f\u0627\u0646 \u0628\u062f\u0648\u0646 \u06a9\u0646\u062f\u0646 \u0648 \u0627\u0632 \u0628\u06cc\u0646 \u0631\u0641\u062a\u0646 \u0622\u0646 \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f"
                    message += " \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0645\u0627\u0644\u06cc \u0622\u0646 \u0628\u0627 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a"
                }
                15 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    // ratio 1.0 makes the coefficient one hundredth of the entry: 5 entered gives
                    // 0.05, so a base of 1000 yields 50.
                    ratio = 1.0
                }
                16 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0627\u0646"
                    // ratio 10.0 makes the coefficient one tenth of the entry: 5 entered gives
                    // 0.5.
                    ratio = 10.0
                }
            }
        }
    }

    /** Hand damage */
    private fun setupHandDamage() {
        // Hand items mix hidden branches, message-only branches and counted entries with large
        // ratios.
        val items = resources.getStringArray(R.array.blood_money_hand_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 3, 4, 10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1, 5, 6, 11 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                2 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // The two string pieces are joined with += and no separator, so the first
                    // piece's trailing space is what divides the words.
                    message = "\u0628\u0631\u06cc\u062f\u0646 \u06a9\u0641 \u062f\u0633\u062a \u06a9\u0647 \u062e\u0644\u0642\u062a\u0627 \u0628\u062f\u0648\u0646 \u0627\u0646\u06af\u0634\u062a \u0628\u0648\u062f\u0647 \u0648 \u06cc\u0627 \u062f\u0631 \u0627\u062b\u0631 \u0633\u0627\u0646\u062d\u0647 \u0627\u06cc  \u0628\u062f\u0648\u0646 "
                    message += "\u0627\u0646\u06af\u0634\u062a \u0634\u062f\u0647 \u0627\u0633\u062a \u060c \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0622\u0646 \u0628\u0627 \u0646\u0638\u0631 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a"
                }
                7, 8 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                9 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // The embedded newline puts a line break into the dialog text after the first
                    // piece; the next two pieces each start with their own space.
                    message = "\u0642\u0637\u0639 \u062f\u0633\u062a \u0627\u0636\u0627\u0641\u0647 \u06a9\u0633\u06cc \u06a9\u0647 \u0627\u0632 \u0645\u0686 \u06cc\u0627 \u0622\u0631\u0646\u062c \u06cc\u0627 \u0634\u0627\u0646\u0647 \u0627\u0634 \u062f\u0648 \u062f\u0633\u062a \u062f\u0627\u0631\u062f\u060c\n"
                    message += " \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f \u0648\u0644\u06cc \u0642\u0627\u0636\u06cc \u0628\u0647 \u0647\u0631 \u0646\u062d\u0648 \u06a9\u0647 \u0645\u0635\u0644\u062d\u062a \u0628\u062f\u0627\u0646\u062f"
                    message += " \u0646\u0632\u0627\u0639 \u0631\u0627 \u062e\u0627\u062a\u0645\u0647 \u0645\u06cc \u062f\u0647\u062f."
                }
                12 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0642\u0637\u0639 \u0634\u062f\u0647 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    // Visible with ratio 1000.0: 2 entered gives 1000 × 2 / 100 = 20.0.
                    ratio = 1000.0
                }
                13 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0634\u0633\u062a \u0642\u0637\u0639 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 1000.0
                }
                14 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    // 3 entered gives 333.0 × 3 / 100 = 9.99.
                    ratio = 333.0
                }
                15 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0634\u0633\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 500.0
                }
                16 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0641\u0644\u062c \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 3 entered gives 666.6 × 3 / 100 = 19.998.
                    ratio = 666.6
                }
                17 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0641\u0644\u062c \u06a9\u0647 \u0642\u0637\u0639 \u0634\u062f\u0647 \u0627\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 333.3
                }
                18 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0642\u0637\u0639 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 333.3
                }
                19 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 4 entered gives 111.1 × 4 / 100 = 4.444.
                    ratio = 111.1
                }
                20 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0634\u0633\u062a"
                    ratio = 166.6
                }
            }
        }
    }

    /** Dead person */
    private fun setupDeadDamage() {
        // Unlike the other handlers, this one reads an array whose name starts with content_
        // rather than blood_money_; its positions 0–6 are matched below.
        val items = resources.getStringArray(R.array.content_blood_money_dead)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 1, 4, 5 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    // Positions 0, 1, 4 and 5 hide the field with 10.0, giving base × 10.
                    ratio = 10.0
                }
                2, 3 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 5.0
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0646\u0633\u0628\u062a \u062c\u0632 \u0628\u0647 \u06a9\u0644"
                    // Visible with ratio 10.0: 50 entered gives 10 × 50 / 100 = 5.0.
                    ratio = 10.0
                }
            }
        }
    }

    /** Jaw damage */
    private fun setupJawDamage() {
        // Jaw items have one message-only branch and many fixed ratios below 100.
        val items = resources.getStringArray(R.array.blood_money_jaw_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0641\u06a9 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0631\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0645\u0642\u062f\u0627\u0631\u06a9\u0644" +
                        " (\u062f\u0648 \u0641\u06a9 \u064a\u0627 \u064a\u06a9 \u0641\u06a9) \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    // Positions 2 and 3 share the same hint and differ only in ratio, so the same
                    // entry of 40 gives 40.0 here and 20.0 at position 3.
                    ratio = 100.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0641\u06a9 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0631\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0645\u0642\u062f\u0627\u0631\u06a9\u0644" +
                        " (\u062f\u0648 \u0641\u06a9 \u064a\u0627 \u064a\u06a9 \u0641\u06a9) \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 50.0
                }
                4 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // Assignment followed by += rebuilds the text each time this item is chosen.
                    message = "\u062c\u0646\u0627\u06cc\u062a\u06cc \u06a9\u0647 \u0645\u0648\u062c\u0628 \u0646\u0642\u0635 \u0641\u06a9 \u0634\u0648\u062f \u06cc\u0627 \u0628\u0627\u0639\u062b \u062f\u0634\u0648\u0627\u0631\u06cc \u0648 \u0646\u0642\u0635 \u062f\u0631 \u062c\u0648\u06cc\u062f\u0646 \u06af\u0631\u062f\u062f"
                    message += " \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0622\u0646 \u0628\u0627 \u0646\u0638\u0631 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a."
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 20.0
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 10.0
                }
                7 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 16.0
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 8.0
                }
                9 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 66.66
                }
                10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 33.33
                }
                11 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    // A hidden field with 53.33 and a base of 1000 gives 53330.
                    ratio = 53.33
                }
                12 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 26.66
                }
            }
        }
    }

    /** Neck damage */
    private fun setupNeckDamage() {
        // Neck items have two message-only branches and two counted entries with large ratios.
        val items = resources.getStringArray(R.array.blood_money_neck_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 5 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // Positions 1 and 3 build the same text through separate branches, so the two
                    // copies have to be changed together.
                    message = "\u062c\u0646\u0627\u06cc\u062a\u06cc \u06a9\u0647 \u0645\u0648\u062c\u0628 \u06a9\u062c \u0634\u062f\u0646 \u06af\u0631\u062f\u0646 \u0634\u0648\u062f \u0648 \u0627\u062b\u0631 \u0627\u0646 \u0632\u0627\u06cc\u0644 \u0646\u06af\u0631\u062f\u062f\u060c"
                    message += " \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0622\u0646 \u0628\u0627 \u0646\u0638\u0631 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a."
                }
                2, 4 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                3 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    message = "\u062c\u0646\u0627\u06cc\u062a\u06cc \u06a9\u0647 \u0645\u0648\u062c\u0628 \u06a9\u062c \u0634\u062f\u0646 \u06af\u0631\u062f\u0646 \u0634\u0648\u062f \u0648 \u0627\u062b\u0631 \u0627\u0646 \u0632\u0627\u06cc\u0644 \u0646\u06af\u0631\u062f\u062f\u060c"
                    message += " \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0622\u0646 \u0628\u0627 \u0646\u0638\u0631 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a."
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                7 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 8.0
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 4.0
                }
                9 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0647 \u0647\u0627\u064a \u06a9\u0647 \u062f\u0631 \u067e\u0647\u0644\u0648\u064a \u0686\u067e \u0648\u0627\u0642\u0639 \u0634\u062f\u0647" +
                        " \u0648 \u0645\u062d\u064a\u0637 \u0628\u0647 \u0642\u0644\u0628 \u0645\u064a \u0628\u0627\u0634\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // Visible with ratio 2500.0: 2 entered gives 2500 × 2 / 100 = 50.0.
                    ratio = 2500.0
                }
                10 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062f\u0646\u062f\u0647 \u0647\u0627\u064a \u06a9\u0647 \u062f\u0631 \u067e\u0647\u0644\u0648\u064a \u0686\u067e \u0648\u0627\u0642\u0639 \u0646\u0634\u062f\u0647" +
                        " \u0648 \u0645\u062d\u064a\u0637 \u0628\u0647 \u0642\u0644\u0628 \u0646\u0645\u064a \u0628\u0627\u0634\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // Visible with ratio 1000.0: 2 entered gives 20.0.
                    ratio = 1000.0
                }
            }
        }
    }

    /** Injury damage */
    private fun setupInjuryDamage() {
        // Every injury branch shows the field, so calculateAndShow always scales ratio by the
        // entry for this damage type.
        val items = resources.getStringArray(R.array.blood_money_injury_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u062d\u0627\u0631\u0635\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 3 entered gives 100 × 3 / 100 = 3.0; each later branch raises the ratio for
                    // the same entry.
                    ratio = 100.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u062f\u0627\u0645\u064a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 200.0
                }
                2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0645\u062a\u0644\u0627\u062d\u0645\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 300.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0633\u0645\u062d\u0627\u0642 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 400.0
                }
                4 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0645\u0648\u0636\u062d\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 500.0
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0647\u0627\u0634\u0645\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 1000.0
                }
                6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0645\u0646\u0642\u0644\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 1500.0
                }
                7 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0645\u0627\u0645\u0648\u0645\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 1 entered gives 3333.333 / 100 = 33.33333, and truncation then drops the
                    // fraction of the final product.
                    ratio = 3333.333
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u062c\u0627\u0626\u0641\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 3333.33
                }
                9 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u062c\u0627\u0626\u0641\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 1 entered gives 6666.66 / 100 = 66.6666.
                    ratio = 6666.66
                }
                10 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0641\u0631\u0648 \u0631\u0641\u062a\u0647 \u062f\u0631 \u062f\u0633\u062a \u0648 \u067e\u0627 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f "
                    ratio = 1000.0
                }
            }
        }
    }

    /** Facial damage */
    private fun setupFaceDamage() {
        // Every facial branch shows the field and uses a ratio of 60 or less.
        val items = resources.getStringArray(R.array.blood_money_face_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0633\u0631\u062e \u0634\u062f\u0646 \u0633\u0627\u064a\u0631 \u0627\u0639\u0636\u0627\u064a \u0628\u062f\u0646"
                    // 10 entered gives 60 × 10 / 100 = 6.0.
                    ratio = 60.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u06a9\u0628\u0648\u062f \u0634\u062f\u0646 \u0635\u0648\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 30.0
                }
                2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0633\u0631\u062e \u0634\u062f\u0646 \u0635\u0648\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 15.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u0633\u0631\u062e \u0634\u062f\u0646 \u0635\u0648\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 30.0
                }
                4 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u06a9\u0628\u0648\u062f \u0634\u062f\u0646 \u0633\u0627\u064a\u0631 \u0627\u0639\u0636\u0627\u064a \u0628\u062f\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 15.0
                }
                5 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u062c\u0631\u0627\u062d\u062a \u06a9\u0628\u0648\u062f \u0634\u062f\u0646 \u0633\u0627\u064a\u0631 \u0627\u0639\u0636\u0627\u064a \u0628\u062f\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // The smallest ratio here: 4 entered gives 7.5 × 4 / 100 = 0.3, so a base of
                    // 1000 yields 300.
                    ratio = 7.5
                }
            }
        }
    }

    /** "Other" damage type — a single entry with a free arsh amount */
    private fun setupOtherDamage() {
        // The list is built inline rather than from a resource, so it has exactly one item and
        // position 0 is the only one a click can report.
        val items = arrayOf("\u0633\u0627\u06cc\u0631") // The dropdown only contains "other"
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
           if(position==0){
               // Always visible with ratio 100.0, so the entry becomes the coefficient directly:
               // 25 entered gives 25.0.
               requireBinding().inputAmount.visibility = View.VISIBLE
               requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634"
               ratio= 100.0

           }
        }
    }

    /** Pestan damage */
    private fun setupPestanDamage() {
        // Four items: two hidden fixed ratios and two visible entries.
        val items = resources.getStringArray(R.array.blood_money_pestan_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 25.0
                }
                2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0646\u0633\u0628\u062a \u062c\u0632 \u0628\u0647 \u06a9\u0644"
                    // Visible with ratio 25.0: 50 entered gives 25 × 50 / 100 = 12.5.
                    ratio = 25.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u06cc\u0632\u0627\u0646 \u0646\u0633\u0628\u062a \u062c\u0632 \u0628\u0647 \u06a9\u0644"
                    ratio = 50.0
                }
            }
        }
    }

    /** Nail damage */
    private fun setupNailDamage() {
        // Every nail branch shows the field, so the result always depends on the entered value.
        val items = resources.getStringArray(R.array.blood_money_nail_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062e\u0646 \u0647\u0627\u064a \u06a9\u0646\u062f\u0647 \u0634\u062f\u0647 \u062f\u0633\u062a \u06a9\u0647 \u062f\u064a\u06af\u0631 \u0646\u0645\u064a \u0631\u0648\u064a\u0646\u062f" +
                        " \u064a\u0627 \u0641\u0627\u0633\u062f \u0648 \u064a\u0627 \u0633\u064a\u0627\u0647 \u0634\u062f\u0647 \u0627\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 100.0
                }
                1 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062e\u0646 \u0647\u0627\u064a \u06a9\u0646\u062f\u0647 \u0634\u062f\u0647 \u062f\u0633\u062a \u06a9\u0647 \u0633\u0627\u0644\u0645 \u0648 \u0633\u0641\u064a\u062f \u0645\u064a \u0631\u0648\u064a\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 50.0
                }
                2 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062e\u0646 \u0647\u0627\u064a \u06a9\u0646\u062f\u0647 \u0634\u062f\u0647 \u067e\u0627 \u06a9\u0647 \u062f\u064a\u06af\u0631 \u0646\u0645\u064a \u0631\u0648\u064a\u0646\u062f" +
                        " \u064a\u0627 \u0641\u0627\u0633\u062f \u0648 \u064a\u0627 \u0633\u064a\u0627\u0647 \u0634\u062f\u0647 \u0627\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 2 entered gives 150 × 2 / 100 = 3.0.
                    ratio = 150.0
                }
                3 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062e\u0646 \u0647\u0627\u064a \u06a9\u0646\u062f\u0647 \u0634\u062f\u0647 \u067e\u0627 \u06a9\u0647 \u0633\u0627\u0644\u0645 \u0648 \u0633\u0641\u064a\u062f \u0645\u064a \u0631\u0648\u064a\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 50.0
                }
            }
        }
    }

    /** Foot damage */
    private fun setupFootDamage() {
        // Foot items follow the same grouping as the hand handler, with the counted items starting
        // at position 11.
        val items = resources.getStringArray(R.array.blood_money_foot_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                0, 3, 4, 9 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 100.0
                }
                1, 5, 6, 10 -> {
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 50.0
                }
                2 -> { // no blood money; the message is shown instead
                    requireBinding().inputAmount.visibility = View.GONE
                    ratio = 0.0
                    // Three pieces joined with +=, each later piece starting with its own space;
                    // the assignment first resets any earlier text.
                    message = "\u0628\u0631\u06cc\u062f\u0646 \u06a9\u0641 \u067e\u0627 \u06a9\u0647 \u062e\u0644\u0642\u062a\u0627 \u0628\u062f\u0648\u0646 \u0627\u0646\u06af\u0634\u062a \u0628\u0648\u062f\u0647 \u0648 \u06cc\u0627 \u062f\u0631 \u0627\u062b\u0631 \u0633\u0627\u0646\u062d\u0647 \u0627\u06cc"
                    message += " \u0628\u062f\u0648\u0646 \u0627\u0646\u06af\u0634\u062a \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u062f\u06cc\u0647 \u0648 \u0627\u0631\u0634 \u0646\u062f\u0627\u0631\u062f"
                    message += " \u0648\u0644\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u062c\u0631\u06cc\u0645\u0647 \u0622\u0646 \u0628\u0627 \u0646\u0638\u0631 \u062d\u0627\u06a9\u0645 \u0627\u0633\u062a"
                }
                7, 8 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    ratio = 100.0
                }
                11 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0642\u0637\u0639 \u0634\u062f\u0647 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    // Visible with ratio 1000.0: 2 entered gives 20.0.
                    ratio = 1000.0
                }
                12 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0634\u0633\u062a \u0642\u0637\u0639 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 1000.0
                }
                13 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 333.3
                }
                14 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0634\u0633\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 500.0
                }
                15 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0641\u0644\u062c \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 666.6
                }
                16 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0641\u0644\u062c \u06a9\u0647 \u0642\u0637\u0639 \u0634\u062f\u0647 \u0627\u0646\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u064a\u062f"
                    ratio = 333.3
                }
                17 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u06af\u0634\u062a \u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0642\u0637\u0639 \u0634\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    ratio = 333.3
                }
                18 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 (\u063a\u064a\u0631 \u0627\u0632 \u0627\u0646\u06af\u0634\u062a \u0634\u0633\u062a) \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f"
                    // 4 entered gives 111.1 × 4 / 100 = 4.444.
                    ratio = 111.1
                }
                19 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u062a\u0639\u062f\u0627\u062f \u0628\u0646\u062f\u0647\u0627\u064a \u0632\u0627\u0626\u062f \u0628\u0631\u064a\u062f\u0647 \u0634\u062f\u0647 \u0627\u0646\u06af\u0634\u062a\u0627\u0646 \u0634\u0633\u062a"
                    ratio = 166.6
                }
            }
        }
    }

    /** Spinal cord damage */
    private fun setupSpinalCordDamage() {
        // This handler and the two after it use when as an expression: each branch sets visibility
        // and yields the ratio, which is assigned once afterwards.
        val items = resources.getStringArray(R.array.blood_money_spinal_cord_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        // The else branch returns from the lambda through its label, so an unmatched position
        // skips the assignment and leaves ratio and the field as they were.
        dropdown.setOnItemClickListener { _, _, position, _ ->
            val coef = when (position) {
                0, 1 -> { requireBinding().inputAmount.visibility = View.GONE; 100.0 }
                2    -> { requireBinding().inputAmount.visibility = View.GONE; 10.0 }
                3, 4 -> { requireBinding().inputAmount.visibility = View.GONE; 100.0 }
                5    -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    // Visible with ratio 100.0, so the entry becomes the coefficient directly.
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0645\u0642\u062f\u0627\u0631\u064a \u0627\u0632 \u0646\u062e\u0627\u0639 \u06a9\u0647 \u0627\u0632 \u0628\u064a\u0646 \u0631\u0641\u062a\u0647 \u0631\u0627 \u0628\u0647 \u062a\u0645\u0627\u0645 \u0646\u062e\u0627\u0639 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    100.0
                }
                else -> return@setOnItemClickListener
            }
            // This single assignment runs only for matched positions, replacing the per-branch
            // assignments used elsewhere.
            ratio = coef
        }
    }

    /** Testis damage */
    private fun setupTestisDamage() {
        // Same expression style as the spinal cord handler, with hidden fixed ratios for most
        // positions.
        val items = resources.getStringArray(R.array.blood_money_testis_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            val coef = when (position) {
                // Positions 0, 5, 7 and 9 give base × 100; 1 and 2 give base × 66.66 and × 33.33.
                0, 5, 7, 9 -> { requireBinding().inputAmount.visibility = View.GONE; 100.0 }
                1 -> { requireBinding().inputAmount.visibility = View.GONE; 66.66 }
                2 -> { requireBinding().inputAmount.visibility = View.GONE; 33.33 }
                3 -> { requireBinding().inputAmount.visibility = View.GONE; 40.0 }
                4 -> { requireBinding().inputAmount.visibility = View.GONE; 80.0 }
                6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    // Visible with ratio 100.0: 20 entered gives 20.0.
                    requireBinding().inputAmount.hint = "\u0646\u0633\u0628\u062a \u0642\u0637\u0639 \u0634\u062f\u0647 \u0622\u0644\u062a \u0631\u062c\u0648\u0644\u064a\u062a \u0631\u0627 \u0628\u0647 \u06a9\u0644 \u0645\u0633\u0627\u062d\u062a \u0622\u0644\u062a \u0631\u062c\u0648\u0644\u064a\u062a \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    100.0
                }
                8 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u0646\u0645\u0627\u064a\u064a\u062f (\u062f\u0631\u0635\u062f"
                    100.0
                }
                else -> return@setOnItemClickListener
            }
            ratio = coef
        }
    }

    /** Brain damage */
    private fun setupBrainDamage() {
        // Same expression style: two hidden positions and five positions that take an entry.
        val items = resources.getStringArray(R.array.blood_money_brain_damage)
        val dropdown = requireBinding().inputBloodMoneyType.editText as AutoCompleteTextView
        setupDropdown(dropdown, items)

        dropdown.setOnItemClickListener { _, _, position, _ ->
            val coef = when (position) {
                0, 5 -> { requireBinding().inputAmount.visibility = View.GONE; 100.0 }
                // All five visible positions share one hint and ratio 100.0, so the entry alone
                // sets the coefficient.
                1, 2, 3, 4, 6 -> {
                    requireBinding().inputAmount.visibility = View.VISIBLE
                    requireBinding().inputAmount.hint = "\u0645\u064a\u0632\u0627\u0646 \u0627\u0631\u0634 \u0631\u0627 \u062a\u0639\u064a\u064a\u0646 \u06a9\u0646\u064a\u062f (\u062f\u0631\u0635\u062f)"
                    100.0
                }
                else -> return@setOnItemClickListener
            }
            ratio = coef
        }
    }

    // ─────────────────────────────────────────────
    // Helper: attach ArrayAdapter + lock keyboard
    // ─────────────────────────────────────────────
    private fun setupDropdown(dropdown: AutoCompleteTextView, items: Array<String>) {
        // Builds a new ArrayAdapter over the given items each call, using the module's
        // dropdown_item layout and the text1 view in it for each row's text.
        dropdown.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.dropdown_item,
                android.R.id.text1,
                items
            )
        )
        // A null key listener stops keyboard editing, so the field's text can come only from
        // picking an item or from setInputText; validateInput relies on that text to know a body
        // part was chosen.
        dropdown.setKeyListener(null)
    }

    // ─────────────────────────────────────────────
    // Fragment lifecycle
    // ─────────────────────────────────────────────

    override fun onDestroyView() {
        // The superclass call runs first; the binding is then dropped so nothing keeps the
        // destroyed views alive.
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated view; everything below uses requireBinding, so it must follow
        // this line.
        binding = ScrollInputBinding.bind(view)
        // The click handler does nothing more when validateInput fails; that method has already
        // shown an error on the offending field.
        requireBinding().primaryButton.setOnClickListener {
            if (validateInput()) {
                // A true result from TrialUtils leads straight to the calculation; otherwise the
                // navigation controller resolves a deep-link URI instead.
                if (TrialUtils.hasTrialAvailable(LicenseType.BLOOD_MONEY)) calculateAndShow()
                else findNavController().navigate("shop://premium".toUri())
            }
        }

        // ── Damage type dropdown at the top ──
        val damageTypes = resources.getStringArray(R.array.blood_money_damage_type)
        // The damage-type field is reached directly as inputLayout2; its edit text must be an
        // AutoCompleteTextView or the cast throws.
        val dropdown = requireBinding().inputLayout2.editText as AutoCompleteTextView
        // Same helper as the body-part field, so this field is also pick-only.
        setupDropdown(dropdown, damageTypes)

        // Each pick in this dropdown rebuilds the body-part dropdown. Its old item and listener
        // are replaced, but ratio and message keep their values until a body-part item is picked.
        dropdown.setOnItemClickListener { _, _, position, _ ->
            // Reset the body-part dropdown and hide the amount field
            setInputText(requireBinding().inputBloodMoneyType,"")
            // Hiding the field here means a number left over from an earlier damage type is
            // neither validated nor used until a new selection shows the field again.
            requireBinding().inputAmount.visibility = View.GONE
            // Positions are zero-based into blood_money_damage_type, 0 to 19; any other position
            // leaves the body-part dropdown empty with no listener change.
            when (position) {
                0  -> setupHairDamage()
                1  -> setupEyeDamage()
                2  -> setupNoseDamage()
                3  -> setupEarDamage()
                4  -> setupLipDamage()
                5  -> setupTongueDamage()
                6  -> setupTeethDamage()
                7  -> setupNeckDamage()
                8  -> setupHandDamage()
                9  -> setupFootDamage()
                10 -> setupNailDamage()
                11 -> setupSpinalCordDamage()
                12 -> setupTestisDamage()
                13 -> setupBrainDamage()
                14 -> setupJawDamage()
                15 -> setupInjuryDamage()
                16 -> setupFaceDamage()
                17 -> setupPestanDamage()
                18 -> setupDeadDamage()
                19 -> setupOtherDamage()
            }
        }
    }

    // ─────────────────────────────────────────────
    // Validation & calculation
    // ─────────────────────────────────────────────

    private fun validateInput(): Boolean {
        // Earlier errors are cleared first, so a retry that passes shows none.
        requireBinding().inputAmount.error = null
        requireBinding().inputBloodMoneyType.error = null
        // Choosing another damage type clears the body part: a new one is needed
        if (getNormalizedText(requireBinding().inputBloodMoneyType).isBlank()) {
            // An empty body-part field stops validation before the amount is checked, so at most
            // one error is shown at a time.
            requireBinding().inputBloodMoneyType.error = getString(R.string.error_empty_input)
            return false
        }
        // A hidden amount field is skipped entirely, matching calculateAndShow, which ignores its
        // text in that case.
        if (requireBinding().inputAmount.visibility == View.VISIBLE) {
            val raw = getNormalizedText(requireBinding().inputAmount)
            // toFloatOrNull returns null for blank or non-numeric text such as "abc", which is
            // reported as a missing amount.
            if (raw.toFloatOrNull() == null) {
                requireBinding().inputAmount.error = getString(R.string.amount_required)
                return false
            }
            // The text is parsed a second time; 100 passes and 100.5 is refused, so
            // calculateAndShow receives at most 100 when the field is visible.
            if (raw.toFloat() > 100) {
                requireBinding().inputAmount.error = getString(R.string.amount_out_of_range)
                return false
            }
        }
        return true
    }

    private fun calculateAndShow() {
        // Reads the same visibility flag as validateInput, so the toFloat call only parses text
        // that has already passed toFloatOrNull. Double times Float gives a Double: ratio 50.0
        // with 40 entered gives 50 × 40 / 100 = 20.0.
        val coefficient = if (requireBinding().inputAmount.visibility == View.VISIBLE){
             ratio * getNormalizedText(requireBinding().inputAmount).toFloat() / 100 }
        else ratio
        // The base comes from an integer resource, and every result is that base times the
        // coefficient.
        val base = resources.getInteger(R.integer.blood_money_base)
        // The product is a Double, and toLong truncates toward zero: a base of 1000 with 33.33
        // gives 33330.0, which becomes 33330, and any fractional part is dropped.
        val result = (base.toLong() * coefficient).toLong()
        // The dialog title is the chosen body-part text. The body is message when ratio is exactly
        // 0.0; otherwise it is the result formatted with %,d, which groups digits by the default
        // locale (33330 becomes 33,330 in an English locale), followed by the currency string.
        CalculationResultDialog.newInstance(
            getNormalizedText(requireBinding().inputBloodMoneyType),
            if(ratio==0.0) message else "%,d %s".format(result, getString(R.string.currency_unit))
        ).show(parentFragmentManager, "dialog")
    }
}

// The names this screen gives to the views of ScrollInputBinding
private val ScrollInputBinding.inputBloodMoneyType get() = inputLayout1
/**
 * Together with the alias above it, these private getters map the first and third inputs of the
 * shared layout to the names used in this file; the second input is used directly as the
 * damage-type field.
 */
private val ScrollInputBinding.inputAmount get() = inputLayout3
