/*
 * Success callback that ignores its result; FavoriteRepository uses it as its default.
 */
package app.index.home.click

/**
 * 空处理器
 */
object NoOpHandler : (Any?) -> Unit {
	override fun invoke(result: Any?) {
		/* no-op */
	}
}
