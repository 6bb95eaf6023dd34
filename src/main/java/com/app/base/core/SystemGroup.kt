package com.app.base.core

import com.qunidayede.supportlibrary.SupportLibraryInstance

/** The group whose system config this app asks for ("system/info"): the app's package. */
fun getSystemGroup(): String = SupportLibraryInstance.context.packageName
