package app.download

import android.content.Context
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.qunidayede.supportlibrary.SupportLibraryInstance

/**
 * The offline cache: one record per video ("movie/doDownload"'s answer, its id set to the video
 * id), kept in the app's storage so the cache list shows them after a restart.
 */
class DownloadTaskManager private constructor() {

    private val storage
        get() = SupportLibraryInstance.context.getSharedPreferences("download_records", Context.MODE_PRIVATE)

    /** The records, the most recently cached first. */
    val records: List<DownloadVideoInfo>
        get() = storage.getString(KEY, null)?.let { JSON.parseArray(it, DownloadVideoInfo::class.java) } ?: emptyList()

    /** Adds [info], replacing an earlier record of the same video. */
    fun save(info: DownloadVideoInfo) {
        write(listOf(info) + records.filter { it.id != info.id })
    }

    fun insert(info: DownloadVideoInfo) = save(info)

    fun add(info: DownloadVideoInfo) = save(info)

    /** Deletes the records of the videos [ids]. */
    fun delete(ids: Collection<String?>) {
        write(records.filter { it.id !in ids })
    }

    /** Stops the download of the video [id]: its record is marked "error". */
    fun cancel(id: String?) {
        write(records.map { record -> record.also { if (it.id == id && it.status != "completed") it.status = "error" } })
    }

    private fun write(list: List<DownloadVideoInfo>) {
        storage.edit().putString(KEY, JSON.toJSONString(list)).apply()
    }

    companion object {
        private const val KEY = "records"
        val instance: DownloadTaskManager by lazy { DownloadTaskManager() }
    }
}
