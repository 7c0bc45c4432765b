package com.telvefen.asadi.dadvarzyar.legalservices.presentation.fragments

import android.view.ViewGroup
import app.databinding.CheckBoxFormBinding
import app.databinding.CheckoutFormBinding
import app.databinding.ContactFormBinding
import app.databinding.DropdownFormBinding
import app.databinding.EightFieldFormBinding
import app.databinding.FourFieldFormBinding
import app.databinding.ManyFieldFormBinding
import app.databinding.ProfileFormBinding
import app.databinding.ProfileFormBinding2
import app.databinding.SignupFormBinding
import app.databinding.TwelveFieldFormBinding

// The names the form screens give the views of the form bindings (each binding's bind() order is its ids' order).

internal val SignupFormBinding.layoutForm get() = footerLayout
internal val SignupFormBinding.inputApplicantName get() = firstLayout
internal val SignupFormBinding.inputEmail get() = secondLayout
internal val SignupFormBinding.inputPhone get() = thirdLayout
internal val SignupFormBinding.inputRequestDescription get() = fourthLayout

internal val ContactFormBinding.layoutForm get() = footerLayout
internal val ContactFormBinding.inputApplicantName get() = firstLayout
internal val ContactFormBinding.inputEmail get() = secondLayout
internal val ContactFormBinding.inputPhone get() = thirdLayout
internal val ContactFormBinding.inputRequestDescription get() = fourthLayout

internal val CheckoutFormBinding.sendButton get() = actionButton
internal val CheckoutFormBinding.layoutForm get() = footerLayout
internal val CheckoutFormBinding.inputApplicantName get() = firstLayout
internal val CheckoutFormBinding.inputEmail get() = secondLayout
internal val CheckoutFormBinding.inputPhone get() = thirdLayout
internal val CheckoutFormBinding.inputRequestDescription get() = fourthLayout

internal val FourFieldFormBinding.layoutForm get() = listContainer
internal val FourFieldFormBinding.inputApplicantName get() = inputLayout1
internal val FourFieldFormBinding.inputEmail get() = inputLayout2
internal val FourFieldFormBinding.inputPhone get() = inputLayout3
internal val FourFieldFormBinding.inputRequestDescription get() = inputLayout4

internal val DropdownFormBinding.layoutForm get() = listContainer
internal val DropdownFormBinding.inputCompanyTheme get() = inputLayout1
internal val DropdownFormBinding.inputCompanyType get() = inputLayout2
internal val DropdownFormBinding.inputEmail get() = inputLayout3
internal val DropdownFormBinding.inputPhone get() = inputLayout4

internal val ProfileFormBinding.layoutForm get() = footerLayout
internal val ProfileFormBinding.inputCompanyCode get() = firstLayout
internal val ProfileFormBinding.inputCompanyName get() = secondLayout
internal val ProfileFormBinding.inputEmail get() = thirdLayout
internal val ProfileFormBinding.inputPhone get() = fourthLayout
internal val ProfileFormBinding.inputRequestDescription get() = fifthLayout

/** The form's own container: the binding holds only the scroll view around it. */
internal val CheckBoxFormBinding.layoutForm get() = firstInputLayout.parent as ViewGroup
internal val CheckBoxFormBinding.inputBrandName get() = firstInputLayout
internal val CheckBoxFormBinding.inputEmail get() = secondInputLayout
internal val CheckBoxFormBinding.inputPhone get() = thirdInputLayout
internal val CheckBoxFormBinding.chkEnglishBrand get() = firstCheckBox

internal val TwelveFieldFormBinding.layoutForm get() = listContainer
internal val TwelveFieldFormBinding.inputApplicantAddress get() = inputLayout1
internal val TwelveFieldFormBinding.inputApplicantFatherName get() = inputLayout2
internal val TwelveFieldFormBinding.inputApplicantJob get() = inputLayout3
internal val TwelveFieldFormBinding.inputApplicantName get() = inputLayout4
internal val TwelveFieldFormBinding.inputAttachments get() = inputLayout5
internal val TwelveFieldFormBinding.inputDefendantAddress get() = inputLayout6
internal val TwelveFieldFormBinding.inputDefendantFatherName get() = inputLayout7
internal val TwelveFieldFormBinding.inputDefendantJob get() = inputLayout8
internal val TwelveFieldFormBinding.inputDefendantName get() = inputLayout9
internal val TwelveFieldFormBinding.inputEmail get() = inputLayout10
internal val TwelveFieldFormBinding.inputPetitionSubject get() = inputLayout11
internal val TwelveFieldFormBinding.inputPhone get() = inputLayout12

internal val ProfileFormBinding2.layoutForm get() = contentContainer
internal val ProfileFormBinding2.inputApplicantAddress get() = inputLayoutC
internal val ProfileFormBinding2.inputApplicantFatherName get() = inputLayoutD
internal val ProfileFormBinding2.inputApplicantJob get() = inputLayoutE
internal val ProfileFormBinding2.inputApplicantName get() = inputLayoutF
internal val ProfileFormBinding2.inputAttachments get() = inputLayoutG
internal val ProfileFormBinding2.inputDefendantAddress get() = inputLayoutH
internal val ProfileFormBinding2.inputDefendantFatherName get() = inputLayoutI
internal val ProfileFormBinding2.inputDefendantJob get() = inputLayoutJ
internal val ProfileFormBinding2.inputDefendantName get() = inputLayoutK
internal val ProfileFormBinding2.inputEmail get() = inputLayoutL
internal val ProfileFormBinding2.inputPetitionSubject get() = inputLayoutM
internal val ProfileFormBinding2.inputPhone get() = inputLayoutN

internal val ManyFieldFormBinding.layoutForm get() = listContainer
internal val ManyFieldFormBinding.inputApplicantAddress get() = inputLayout1
internal val ManyFieldFormBinding.inputApplicantFatherName get() = inputLayout2
internal val ManyFieldFormBinding.inputApplicantJob get() = inputLayout3
internal val ManyFieldFormBinding.inputApplicantName get() = inputLayout4
internal val ManyFieldFormBinding.inputAttachments get() = inputLayout5
internal val ManyFieldFormBinding.inputCourtBranch get() = inputLayout6
internal val ManyFieldFormBinding.inputDefendantAddress get() = inputLayout7
internal val ManyFieldFormBinding.inputDefendantFatherName get() = inputLayout8
internal val ManyFieldFormBinding.inputDefendantJob get() = inputLayout9
internal val ManyFieldFormBinding.inputDefendantName get() = inputLayout10
internal val ManyFieldFormBinding.inputDocNumber get() = inputLayout11
internal val ManyFieldFormBinding.inputEmail get() = inputLayout12
internal val ManyFieldFormBinding.inputPhone get() = inputLayout13
internal val ManyFieldFormBinding.inputSubject get() = inputLayout14

internal val EightFieldFormBinding.layoutForm get() = listContainer
internal val EightFieldFormBinding.inputActivityType get() = inputLayout1
internal val EightFieldFormBinding.inputAddress get() = inputLayout2
internal val EightFieldFormBinding.inputContractSubject get() = inputLayout3
internal val EightFieldFormBinding.inputContractType get() = inputLayout4
internal val EightFieldFormBinding.inputContractValue get() = inputLayout5
internal val EightFieldFormBinding.inputEmail get() = inputLayout6
internal val EightFieldFormBinding.inputName get() = inputLayout7
internal val EightFieldFormBinding.inputPhone get() = inputLayout8
