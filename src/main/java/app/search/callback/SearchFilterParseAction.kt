/*
 * Success callback for filter options. It may first call setLoadingState with false on the model.
 * It then parses the text as a JSON array of arrays, stores each inner array as a list of
 * FilterData in the model's filter map, and publishes that map through the MutableLiveData held in
 * model.resultLive.
 */
package app.search.callback

import androidx.lifecycle.MutableLiveData

import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.dratatia.median.darkwebjy.ui.search.model.SearchInfoModel

import common.util.CommonUtils

import org.json.JSONArray

class SearchFilterParseAction(
    private val dismissLoading: Boolean,
    private val model: SearchInfoModel
) : (String?) -> Unit {

    override fun invoke(filter: String?) {
        if (dismissLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
        }

        // A null filter becomes the text "null", which is not a JSON array, so JSONArray throws
        // here.
        val jsonArray = JSONArray(filter.toString())

        // An empty outer array runs no iterations, so the map is published unchanged.
        for (i in 0..(jsonArray.length() - 1)) {
            val categoryArray = jsonArray.getJSONArray(i)
            val filterItems = mutableListOf<FilterData>()

            for (itemIndex in 0..(categoryArray.length() - 1)) {
                val categoryItem = categoryArray.getJSONObject(itemIndex)
                val code = categoryItem.getString("code")
                val name = categoryItem.getString("name")
                val value = categoryItem.getString("value")
                val filterItem =
                    FilterData(code, name, value)
                filterItems.add(filterItem)
            }

            // Keys are outer indexes as strings: [[a,b],[c]] stores "0" with two items and "1"
            // with one.
            model.getFilterMap()[i.toString()] = ArrayList(filterItems)
        }

        (model.resultLive.value as MutableLiveData<Map<String, List<FilterData>>>).value =
            model.getFilterMap()
    }
}
