/*
 * Acts as a pure redirect with no view of its own. In onCreate it reads the bookmarksOnly
 * navigation argument and navigates straight to the bookmarks destination or the categories
 * destination.
 */
package com.telvefen.asadi.dadvarzyar.unifying_judgments.db

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import dao.LoaderFragmentArgs
import dao.LoaderFragmentDirections

class JudgmentDatabaseLoaderFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = LoaderFragmentArgs.fromBundle(requireArguments())
        val action: NavDirections =
            if (args.bookmarksOnly) LoaderFragmentDirections.actionShowBookmarks() else LoaderFragmentDirections.actionShowCategories()
        findNavController().navigate(action)
    }
}
