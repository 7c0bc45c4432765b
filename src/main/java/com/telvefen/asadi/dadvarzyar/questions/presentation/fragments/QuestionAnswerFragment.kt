/*
 * Shows the web page whose URL arrives through the navigation arguments in a WebView, with a
 * progress indicator visible while a page loads. onViewCreated binds the layout and hands the
 * WebView and URL to setupWebView, whose WebViewClient callbacks drive setLoading. The binding
 * exists only between onViewCreated and onDestroyView.
 */
package com.telvefen.asadi.dadvarzyar.questions.presentation.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.color.MaterialColors
import m5.LayoutResources
import app.card.binding.WebProgressBinding
import q5.QuestionAnswerArgs

class QuestionAnswerFragment : Fragment(LayoutResources.question_answer) {

    private val navArgs: QuestionAnswerArgs by navArgs()

    private var binding: WebProgressBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebProgressBinding.bind(view)
        // The non-null assertion holds because binding was assigned on the line before.
        setupWebView(binding!!.webView, navArgs.url)
    }

    private fun setupWebView(webView: WebView, url: String) {
        // Show the progress indicator while a page is loading
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setLoading(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setLoading(true)
            }
        }

        // The WebView takes the theme's colorBackground, so its background matches the theme while
        // a page loads.
        val color = MaterialColors.getColor(webView, android.R.attr.colorBackground)
        webView.setBackgroundColor(color)

        webView.loadUrl(url)
    }

    private fun setLoading(visible: Boolean) {
        // The safe calls turn WebViewClient callbacks that arrive after onDestroyView into no-ops
        // instead of crashes.
        binding?.indicator?.isVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
