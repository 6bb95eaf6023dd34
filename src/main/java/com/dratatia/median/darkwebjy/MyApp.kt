package com.dratatia.median.darkwebjy

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.system.SystemInfoBean
import com.qunidayede.supportlibrary.SupportLibraryInstance

/**
 * The application. Holds the current user, the login token and the system config; the user and
 * the token are kept in the "default_storage" preferences so they last across starts.
 */
class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Both are set first, so code that reads instance or the library's context works from here
        // on.
        SupportLibraryInstance.context = this
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_INFO = "user_info"

        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp

        /**
         * Set once the home screen has shown its start-up dialogs for this process.
         */
        var isLaunched = false

        /**
         * "1" after a post was published, so the post lists know to reload.
         */
        var publishFlag = ""

        /**
         * The system config from "system/info"; empty until it has been loaded.
         */
        var systemBean = SystemInfoBean()
            /**
             * Only setSystemInfo replaces it; other code can read it but not assign it.
             */
            private set

        /**
         * In-memory copy of the stored user, filled by the first read of userInfo and by
         * saveUserInfo.
         */
        private var user: UserInfoBean? = null

        /**
         * Read on every access through instance, so it fails before onCreate has run.
         */
        private val storage: SharedPreferences
            get() = instance.getSharedPreferences("default_storage", Context.MODE_PRIVATE)

        /**
         * The current user, read from storage on first use; empty when nobody has logged in.
         */
        val userInfo: UserInfoBean
            get() = user ?: (storage.getString(KEY_USER_INFO, null)
                ?.let { JSON.parseObject(it, UserInfoBean::class.java) } ?: UserInfoBean())
                .also { user = it }

        /**
         * The login token sent with every request; empty before the first login.
         */
        val token: String
            get() = storage.getString(KEY_TOKEN, "") ?: ""

        fun saveToken(bean: TokenBean) {
            // A null token is stored as empty, matching the empty value token returns before
            // login.
            storage.edit().putString(KEY_TOKEN, bean.token ?: "").apply()
        }

        fun saveUserInfo(bean: UserInfoBean) {
            // The cache is updated before the write, so userInfo returns the new user even before
            // apply finishes.
            user = bean
            // apply saves in the background, so this returns before the data is on disk.
            storage.edit().putString(KEY_USER_INFO, JSON.toJSONString(bean)).apply()
        }

        fun setSystemInfo(bean: SystemInfoBean) {
            systemBean = bean
        }
    }
}
