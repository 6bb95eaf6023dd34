/*
 * Callback that FilterCheckedListener invokes after each selection change.
 */
package app.search.filter

import com.dratatia.median.darkwebjy.bean.response.FilterData

abstract class FilterSelectListener {
    abstract fun onFilterSelected(item: FilterData)
}
