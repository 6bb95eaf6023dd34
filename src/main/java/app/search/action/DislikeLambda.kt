package app.search.action

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.index.home.click.FavoriteRepository
import app.index.home.click.NoOpHandler
import app.ui.index.found.listeners.FavoriteToastLambda
import app.network.NetworkClient

/**
 * Handles the chosen popup option: removes and reports a disliked group, otherwise toggles its favorite state.
 */
class DislikeLambda(
    private val fragment: SearchResultGroupFragment,
    private val holder: BaseViewHolder,
    private val bean: HomeVideoGroupBean,
    private val favorite: Boolean
) : (String) -> Unit {

    override fun invoke(option: String) {
        // The option is matched by its exact displayed text; any other option toggles the
        // favorite.
        if (TextUtils.equals("不感兴趣", option)) {
            // The row is removed locally first, without waiting for the request result.
            fragment.listAdapter.removeAt(holder.layoutPosition)
            val id = bean.id
            val map = HashMap<String, String>()
            map.put("id", id ?: "")
            // Type 3 is the same type sent for group favorites and state checks.
            map.put("type", "3")
            // The result goes to NoOpHandler and no error toast is shown, so the user is not told
            // if reporting fails.
            NetworkClient.request(
                "video/dislike",
                Any::class.java,
                map,
                NoOpHandler,
                null,
                showToast = false
            )
        } else {
            // The favorite call toggles; the toast wording depends on the state read before it.
            FavoriteRepository.favorite(
                bean.id,
                "3",
                FavoriteToastLambda(favorite)
            )
        }
    }
}
