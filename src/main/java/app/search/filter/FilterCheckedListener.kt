/*
 * Keeps a filter list down to at most one selected entry.
 */
package app.search.filter

import android.widget.CompoundButton
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.dratatia.median.darkwebjy.ui.search.adapter.LibraryAdapter

class FilterCheckedListener(val item: FilterData, val adapter: LibraryAdapter) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Unchecking leaves nothing selected, because the loop below also clears every other
        // entry.
        item.isSelected = isChecked
        val count: Int = adapter.itemCount
        var i = 0
        while (i < count) {
            val filterData = adapter.getItem(i) as FilterData
                    // The comparison uses equals, so an entry equal to item keeps its state.
                    // Checking the second of three filters clears the first and third.
                    if (filterData != item) {
                        filterData.isSelected = false
                    }
            i++
        }
        val listener: FilterSelectListener? = adapter.checkedListener
        // The listener hears about both checks and unchecks.
        if (null != listener) listener.onFilterSelected(item)
        adapter.notifyDataSetChanged()
    }

}
