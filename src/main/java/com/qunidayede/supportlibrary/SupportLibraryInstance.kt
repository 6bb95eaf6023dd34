package com.qunidayede.supportlibrary

import android.content.Context

/**
 * Holds the application context for code that has no context of its own; MyApp sets it first
 * thing in onCreate.
 */
object SupportLibraryInstance {
    lateinit var context: Context
}
