/*
 * Error callback that discards the exception; FavoriteRepository uses it as its default.
 */
package app.index.home.click

object IgnoreExceptionHandler : (Exception) -> Unit {

	override fun invoke(e: Exception) {
	}
}
