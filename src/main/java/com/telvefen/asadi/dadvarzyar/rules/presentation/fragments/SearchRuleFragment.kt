/*
 * Shows a searchable list of articles. Text from the search box, typed or returned by the speech
 * contract, has its digits converted and is passed to both the adapter and the view model. The
 * view model's results and loading LiveData then fill the list and toggle the progress indicator.
 * When the list comes to rest with no room to scroll down, the view model is asked for more
 * results. The view binding exists only between onViewCreated and onDestroyView, and every
 * binding!! access relies on that window.
 */
package com.telvefen.asadi.dadvarzyar.rules.presentation.fragments

import app.adapter.SearchResultAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox
import com.telvefen.asadi.dadvarzyar.rules.R
import contracts.SpeechContract
import app.binding2.SearchListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.convertDigitsToEnglish
import app.presentation.viewmodels.SearchArticleViewModel

class SearchRuleFragment : Fragment(R.layout.search_list), MySearchBox.SearchBoxListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view alive.
     */
    private var binding: SearchListBinding? = null
    private val viewModel: SearchArticleViewModel by viewModel()
    /**
     * Created lazily on first use. Its bookmark, share and expand row actions go straight to the
     * view model's methods.
     */
    private val adapter by lazy {
        SearchResultAdapter(
            viewModel::changeBookmarkState,
            viewModel::shareArticle,
            viewModel::setExpanded
        )
    }
    /**
     * Registered as a field so the registration happens before the fragment starts, as the result
     * API requires. A null result means no text came back, and the search box is left unchanged.
     */
    private val launcher = registerForActivityResult(SpeechContract()) {
        if (it != null) {
            binding!!.searchBox.setText(it)
        }
    }

    override fun onSearchTextChange(newQuery: String) {
        // The converted text goes to both the adapter and the view model, so both work with the
        // same query string.
        val query = convertDigitsToEnglish(newQuery)
        adapter.query = query
        viewModel.submitQuery(query)
    }

    override fun onVoiceSearchClick() {
        try {
            // The contract is launched without input. The catch below handles the case where no
            // activity can answer it.
            launcher.launch()
        } catch (e: ActivityNotFoundException) {
            // No speech recognizer available: open the Google app page instead
            val appUrl = getString(R.string.url_google_app)
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(appUrl)
            startActivity(intent)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchListBinding.bind(view)
        binding!!.searchBox.setListener(this)
        binding!!.listView.adapter = adapter
        // canScrollVertically(1) returning false means the list cannot move further down.
        binding!!.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reached the bottom of the list: request the next page
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.loadMoreResults()
                }
            }
        })
        // Both observers are bound to viewLifecycleOwner. They stop before onDestroyView clears
        // the binding, so binding!! inside them has a view.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            adapter.submitList(results)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding!!.progressIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        }

    }
}
