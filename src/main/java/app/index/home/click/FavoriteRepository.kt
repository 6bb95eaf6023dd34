/*
 * Posts an id, plus canvas when it is non-empty, to movie/doFavorite; both callbacks default to
 * handlers that do nothing.
 */
package app.index.home.click

import android.text.TextUtils
import app.network.NetworkClient

/**
 * 收藏 Repository
 */
object FavoriteRepository {

	fun favorite(
		id: String?,
		canvas: String? = null,
		success: (Any?) -> Unit = NoOpHandler,
		error: (Exception) -> Unit = IgnoreExceptionHandler
	) {
		val params = HashMap<String, String>()
		// A null id is sent as an empty string rather than left out.
		params["id"] = id ?: ""
		if (!TextUtils.isEmpty(canvas)) {
			params["canvas"] = canvas ?: ""
		}
		NetworkClient.request("movie/doFavorite", Any::class.java, params, success, error)
	}
}
