/*
 * Handles a successful purchase by showing a toast, passing true to callback, then sending a
 * user/info request handled by UserInfoCallback.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.bean.response.BuySuccessBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import app.mine.callbacks.UserInfoCallback
import common.util.AppUtils
import app.network.NetworkClient

/**
 * 购买成功：提示、回传 true 并刷新用户信息
 */
class BuySuccessHandler(
	private val callback: (Boolean) -> Unit
) : (BuySuccessBean?) -> Unit {

	/**
	 * callback runs before the refresh request is sent, so the caller does not wait for it.
	 */
	override fun invoke(bean: BuySuccessBean?) {
		// 1. 提示 "购买成功"
		AppUtils.showToast("\u8D2D\u4E70\u6210\u529F")
		// 2. 通知调用方
		callback(true)
		// 3. 刷新用户信息
		NetworkClient.request("user/info", UserInfoBean::class.java, success = UserInfoCallback)
	}
}
