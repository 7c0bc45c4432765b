/*
 * Works as a pass-through routing step: when created, it reads the bookmarksOnly navigation
 * argument and at once moves on to the bookmarks destination or the show-all destination.
 */
package com.telvefen.asadi.dadvarzyar.map.db

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.category.dao.MapDatabaseLoaderFragmentArgs
import app.category.dao.MapNavDirections

class MapDatabaseLoaderFragment: Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no arguments bundle was supplied, so every navigation to this
        // fragment must pass one.
        val args = MapDatabaseLoaderFragmentArgs.fromBundle(requireArguments())

        val navDirections = if (args.bookmarksOnly) {
            MapNavDirections.actionShowBookmarks()
        } else {
            MapNavDirections.actionShowAll()
        }

        findNavController().navigate(navDirections)
    }
}
