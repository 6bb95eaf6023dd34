/*
 * Reacts to new VIP info by loading its groups into the fragment's adapter, preselecting a card
 * for the chosen category and scheduling a scroll to it. It then copies the selected group and its
 * payments onto the fragment, where the item click listener later reads them for the pay dialog.
 */
package app.vip.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.darkwebjy.ui.vip.VipFragment
import com.dratatia.median.darkwebjy.ui.vip.VipViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VipGroupObserver(
    private val fragment: VipFragment,
    private val categoryIndex: Ref.IntRef,
    private val viewModel: VipViewModel,
) : Observer<VipInfoBean> {
    override fun onChanged(bean: VipInfoBean?) {
        if (bean == null) return
        fragment.vipAdapter.setNewData(bean.group)
        // The selection is the category index times VIP_KIND_SIZE; for example, category 2 selects
        // position 6.
        fragment.vipAdapter.selectedPosition = categoryIndex.element * VIP_KIND_SIZE
        println("categoryIndex===${categoryIndex.element}")
        // The scroll is dispatched to the main thread and waits 100 ms, so it runs after the
        // notifyDataSetChanged below has applied the new data.
        viewModel.viewModelScope.launch(Dispatchers.Main) { scrollVipList(categoryIndex, fragment) }
        val adapter = fragment.vipAdapter
        adapter.notifyDataSetChanged()
        // An index outside the list, for example with an empty group list, yields null here and
        // leaves the previous payments unchanged.
        val group = try {
            adapter.data[adapter.selectedPosition]
        } catch (ignored: Exception) {
            null
        }
        if (group != null) {
            fragment.payments = group.payments
        }
        // getOrNull gives null instead of throwing when the selection is out of range.
        fragment.selectedGroup = fragment.vipAdapter.data.getOrNull(fragment.vipAdapter.selectedPosition)
        fragment.vipAdapter.selectedPosition = fragment.vipAdapter.selectedPosition
    }

    private companion object {
        /**
         * Cards per category, used to turn a category index into a list position.
         */
        private const val VIP_KIND_SIZE = 3
    }
}
