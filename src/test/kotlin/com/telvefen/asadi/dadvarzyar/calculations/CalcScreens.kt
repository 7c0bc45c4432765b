package com.telvefen.asadi.dadvarzyar.calculations

import android.app.Activity
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.telvefen.asadi.dadvarzyar.R
import com.telvefen.asadi.dadvarzyar.start.AppHost
import org.robolectric.Shadows.shadowOf

/** Opens the calculators as a user does: the list row, then the screen's own inputs, button and result dialog. */
class CalcScreens(state: AppHost.State = AppHost.State.RETURNING) {
    /**
     * The app is launched as soon as the object is made.
     */
    val activity: Activity = AppHost.launch(state)

    /** Clicks row [row] of the calculation list and returns the screen it opens (or its tab [tab]). */
    fun open(row: Int, tab: Int? = null): Fragment {
        // A row that is not laid out has no view holder, and the !! then fails, so the row must be
        // on screen.
        activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        val host = (activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the nav host's current destination.
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        return if (tab == null) screen else tab(screen, tab)
    }

    /** Shows tab [tab] of a tabbed [screen] and returns its page. */
    fun tab(screen: Fragment, tab: Int): Fragment {
        screen.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = tab
        idle()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position unless the adapter changes it.
        return screen.childFragmentManager.findFragmentByTag("f$tab")!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

fun Fragment.input(id: Int): TextInputLayout = requireView().findViewById(id)

fun Fragment.type(id: Int, text: String) = input(id).editText!!.setText(text)

/** Picks entry [position] of the dropdown [id] (or the one in the input [id]), as a tap on the list does. */
fun Fragment.choose(id: Int, position: Int) {
    val found = requireView().findViewById<android.view.View>(id)
    val view = (if (found is TextInputLayout) found.editText else found) as AutoCompleteTextView
    val adapter = view.adapter
    // A throwaway list stands in as the parent, since the listener takes an AdapterView and
    // getView needs a parent.
    val list = ListView(view.context).also { it.adapter = adapter }
    // false sets the text without filtering, so the popup does not open.
    view.setText(adapter.getItem(position).toString(), false)
    // Does nothing when no listener is set.
    view.onItemClickListener?.onItemClick(list, adapter.getView(position, null, list), position, position.toLong())
}

fun Fragment.click(id: Int) {
    requireView().findViewById<android.view.View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The title and message of the result dialog shown (which is then closed), or null when none is shown. */
fun Fragment.shown(): Pair<String, String>? {
    val dialog = parentFragmentManager.findFragmentByTag("dialog") as? DialogFragment ?: return null
    // Closing it, and running the transaction at once, keeps the next call from reading the same
    // result twice.
    dialog.dismiss()
    parentFragmentManager.executePendingTransactions()
    val args = dialog.requireArguments()
    // A missing title or message comes back as the text "null".
    return args.getCharSequence("title").toString() to args.getCharSequence("message").toString()
}

fun Fragment.result(): String? = shown()?.second

fun Fragment.error(id: Int): String? = input(id).error?.toString()

fun Fragment.pick(id: Int, value: Int) {
    requireView().findViewById<android.widget.NumberPicker>(id).value = value
}
