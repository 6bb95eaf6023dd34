package app.index.home.click

/**
 * 空回调单例 - 收藏请求的默认成功回调
 */
object NoOpCallback : (Any?) -> Unit {
	/**
	 * Default success callback for favorite requests; ignores the response.
	 */
	override fun invoke(p1: Any?) {
		/* no-op */
	}
}
