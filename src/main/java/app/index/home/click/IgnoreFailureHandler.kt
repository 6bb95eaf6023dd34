package app.index.home.click

/**
 * 空实现 - 不做任何处理
 */
object IgnoreFailureHandler : (Exception) -> Unit {

	/**
	 * Failures are dropped with no log or callback.
	 */
	override fun invoke(e: Exception) { /* ignore failure silently */ }
}
