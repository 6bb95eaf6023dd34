package com.app.base.core.utils

import java.io.File
import java.util.Locale

/** Measures and clears cache folders. */
class CacheUtils {

    /** The total size in bytes of the files under [dir]; 0 when it does not exist. */
    fun getFolderSize(dir: File): Long =
        dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

    /** [bytes] for display: "0Byte", "512Byte", "1.50KB", "2.25MB", "1.00GB". */
    fun getSize(bytes: Long): String {
        // Units step by 1024; 1536 bytes give kb 1.5, shown as "1.50KB".
        val kb = bytes / 1024.0
        val mb = kb / 1024
        val gb = mb / 1024
        return when {
            // Under 1024 bytes the raw count is shown, with no space before the unit.
            kb < 1 -> "${bytes}Byte"
            mb < 1 -> String.format(Locale.ROOT, "%.2fKB", kb)
            gb < 1 -> String.format(Locale.ROOT, "%.2fMB", mb)
            else -> String.format(Locale.ROOT, "%.2fGB", gb)
        }
    }

    /** Deletes everything under [path], and the folder itself when [deleteThisPath] is true. */
    fun clearCache(path: String, deleteThisPath: Boolean) {
        val dir = File(path)
        // For a missing path or a plain file, listFiles is null and nothing is deleted.
        if (deleteThisPath) dir.deleteRecursively()
        else dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        val instance by lazy { CacheUtils() }
    }
}
