package common.util

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import base.state.LoadingState

object CommonUtils {

    /**
     * Posts a loading state to [target]. The five-argument calls are the compiled form of a call
     * with defaults: [mask] marks the defaulted arguments and is not otherwise used.
     */
    fun setLoadingState(
        show: Boolean,
        msg: String?,
        cancelable: Boolean,
        mask: Int,
        target: MutableLiveData<LoadingState>
    ) {
        target.value = LoadingState(show, msg, cancelable)
    }

    /** Writes the total price, [unitPrice] times [count], followed by [unit] into [target]. */
    fun setPriceText(unitPrice: Int?, count: Int, sb: StringBuilder, unit: String, target: TextView?) {
        target?.text = sb.append(unitPrice?.times(count)).append(unit).toString()
    }

    /** The text of [editText], or "" when there is no view. */
    fun editTextValue(editText: EditText?): String = editText?.text?.toString() ?: ""

    /** Request parameters holding one entry. */
    fun singleMap(key: String, value: String?): HashMap<String, String> = hashMapOf(key to (value ?: ""))

    /** Request parameters holding two entries. */
    fun paramsOf(key1: String, value1: String?, key2: String, value2: String?): HashMap<String, String> =
        hashMapOf(key1 to (value1 ?: ""), key2 to (value2 ?: ""))
}
