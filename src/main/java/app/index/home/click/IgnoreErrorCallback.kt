package app.index.home.click

/**
 * 错误/异常忽略回调 - 收藏请求的默认失败回调
 */
object IgnoreErrorCallback : (Exception) -> Unit {

	/**
	 * Default failure callback for favorite requests; swallows the exception.
	 */
	override fun invoke(param: Exception) {}
}
