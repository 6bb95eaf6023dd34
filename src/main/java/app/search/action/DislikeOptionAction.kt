/*
 * Handles the entry picked from a search result group's popup menu. The entry shared by both menu
 * variants removes the group from the fragment's result adapter and reports it to video/dislike.
 * Any other entry goes to FavoriteRepository.favorite, with the liked state captured when the menu
 * was built passed on to the toast callback.
 */
package app.search.action

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeVideoGroupBean
import com.dratatia.median.darkwebjy.ui.search.SearchResultGroupFragment
import app.network.NetworkClient
import app.index.home.click.FavoriteRepository
import app.index.home.click.NoOpHandler
import app.ui.index.found.listeners.FavoriteToastLambda

class DislikeOptionAction(val fragment: SearchResultGroupFragment, val holder: BaseViewHolder, val bean: HomeVideoGroupBean, val liked: Boolean) :
    (String) -> Unit {
    override fun invoke(option: String) {
        // The literal must match the first entry LoveMenuCallback puts in both option lists, or
        // this branch is never taken.
        if (TextUtils.equals("不感兴趣", option))
        {
            // The group leaves the list before the request is sent, so it stays hidden even if the
            // request fails.
            fragment.resultAdapter().remove(bean)
            val id = bean.id ?: ""
            NetworkClient.request(
                "video/dislike",
                Any::class.java,
                hashMapOf(
                    "id" to id,
                    "type" to "3"
                ),
                success = NoOpHandler
            )
        } else FavoriteRepository.favorite(
            bean.id,
            "3",
            success = FavoriteToastLambda(liked)
        )
    }

}
