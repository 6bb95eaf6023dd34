/*
 * Stores each observed value as OrdinaryFragment's dataList, then calls refreshList.
 */
package app.index.home.click

import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean
import com.dratatia.median.darkwebjy.ui.index.home.OrdinaryFragment

class ListObserver(private val fragment: OrdinaryFragment) : Observer<Any> {

	@Suppress("UNCHECKED_CAST")
	override fun onChanged(data: Any) {
		fragment.run {
			// Each emitted value must be a List of HomeTabBean; element types are not checked
			// here.
			dataList = data as List<HomeTabBean>
			refreshList()
		}
	}
}
