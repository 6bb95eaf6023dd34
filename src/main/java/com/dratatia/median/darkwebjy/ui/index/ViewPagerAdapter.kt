package com.dratatia.median.darkwebjy.ui.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a list of fragments: [limit] of them, starting at [startIndex]. A fragment put in
 * the list in place of another shows after notifyDataSetChanged.
 */
class ViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val startIndex: Int = 0,
    private val limit: Int = fragments.size
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Pages run from startIndex, at most limit of them; e.g. 5 fragments, startIndex 2, limit 10
     * give 3 pages, positions 0 to 2 showing fragments 2 to 4.
     */
    override fun getCount(): Int = minOf(limit, fragments.size - startIndex)

    override fun getItem(position: Int): Fragment = getFragment(position)

    fun getFragment(position: Int): Fragment = fragments[startIndex + position]

    /**
     * The id is the fragment's identity hash, so a fragment put in another's place gets a new id
     * and a page of its own.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(getFragment(position)).toLong()

    /**
     * A fragment no longer in the list answers POSITION_NONE, and the pager then drops its page.
     */
    override fun getItemPosition(item: Any): Int = fragments.indexOf(item).let { if (it < 0) POSITION_NONE else it - startIndex }
}
