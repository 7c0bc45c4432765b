/*
 * Gives the views of four bindings read-only aliases as extension properties, and each getter just
 * returns the binding's own field, so no state is added. Extensions resolve by receiver type, so
 * one alias such as inputAmount or layoutForm can point at differently named fields on different
 * bindings.
 */
package com.telvefen.asadi.dadvarzyar.calculations.presentation.fragments

import app.ui.binding.ConstraintFormBinding
import app.ui.binding.FragmentPaymentDelayMonthlyBinding
import app.ui.binding.ConstraintFormSimpleBinding
import app.ui.binding.LottieDialogBinding

// The names the mahr and payment-delay screens give the views of their bindings

internal val LottieDialogBinding.inputCoinCount get() = inputLayout
internal val LottieDialogBinding.btnUpdate get() = button2
internal val LottieDialogBinding.animLoading get() = animationView

/**
 * On ConstraintFormBinding the three inputs are amount, marriage year and payment year, in that
 * order.
 */
internal val ConstraintFormBinding.inputAmount get() = inputLayout1
internal val ConstraintFormBinding.inputMarriageYear get() = inputLayout2
internal val ConstraintFormBinding.inputPaymentYear get() = inputLayout3
internal val ConstraintFormBinding.layoutForm get() = constraintContainer

/**
 * The simple form keeps the same three-slot order but has due-date year where the other form has
 * marriage year.
 */
internal val ConstraintFormSimpleBinding.inputAmount get() = firstInputLayout
internal val ConstraintFormSimpleBinding.inputDueDateYear get() = secondInputLayout
internal val ConstraintFormSimpleBinding.inputPaymentYear get() = thirdInputLayout
internal val ConstraintFormSimpleBinding.layoutForm get() = contentLayout

/**
 * The five inputs map, first to fifth, onto amount, due-date year, due-date month, payment year
 * and payment month.
 */
internal val FragmentPaymentDelayMonthlyBinding.inputAmount get() = firstInputLayout
internal val FragmentPaymentDelayMonthlyBinding.inputDueDateYear get() = secondInputLayout
internal val FragmentPaymentDelayMonthlyBinding.inputDueDateMonth get() = thirdInputLayout
internal val FragmentPaymentDelayMonthlyBinding.inputPaymentYear get() = fourthInputLayout
internal val FragmentPaymentDelayMonthlyBinding.inputPaymentMonth get() = fifthInputLayout
internal val FragmentPaymentDelayMonthlyBinding.btnUpdateIndexes get() = secondButton
internal val FragmentPaymentDelayMonthlyBinding.animLoading get() = animationView
internal val FragmentPaymentDelayMonthlyBinding.layoutForm get() = contentLayout
