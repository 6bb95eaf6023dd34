package app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.utils.DownloadManager
import com.alibaba.fastjson.JSON
import com.dratatia.median.darkwebjy.bean.event.EventDownload
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.qunidayede.supportlibrary.SupportLibraryInstance
import me.jessyan.progressmanager.body.ProgressInfo
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The offline cache: one record per video ("movie/doDownload"'s answer, its id set to the video
 * id), kept in the app's storage so the cache list shows them after a restart. Records are
 * downloaded one video at a time, the oldest first: each of its files into [folder]; the status is
 * "doing" meanwhile, then "completed", or "error" when a file fails. Each change is posted as an
 * [EventDownload]. Runs on the main thread.
 */
class DownloadTaskManager private constructor() {

    /**
     * Storage is read on each access, so every call sees the latest stored list.
     */
    private val storage
        get() = SupportLibraryInstance.context.getSharedPreferences("download_records", Context.MODE_PRIVATE)

    /** The record being downloaded, null when none is. */
    private var current: DownloadVideoInfo? = null

    init {
        // A download that a closed app left unfinished goes on.
        next()
    }

    /** The records, the most recently cached first. */
    val records: List<DownloadVideoInfo>
        get() = storage.getString(KEY, null)?.let { JSON.parseArray(it, DownloadVideoInfo::class.java) } ?: emptyList()

    /** Adds [info], replacing an earlier record of the same video, and queues its download. */
    fun save(info: DownloadVideoInfo) {
        // The new record goes first, which keeps the list newest first; next relies on that order
        // to find the oldest record.
        write(listOf(info) + records.filter { it.id != info.id })
        next()
    }

    fun insert(info: DownloadVideoInfo) = save(info)

    fun add(info: DownloadVideoInfo) = save(info)

    /** Deletes the records of the videos [ids] with their stored files. */
    fun delete(ids: Collection<String?>) {
        // Clearing current first means the deleted record's pending callbacks no longer match it
        // and stop.
        if (current?.id in ids) current = null
        write(records.filter { it.id !in ids })
        // Folders are removed even for an id without a record.
        ids.forEach { folder(it).deleteRecursively() }
        next()
    }

    /** Stops the download of the video [id]: its record is marked "error". */
    fun cancel(id: String?) {
        // Clearing current first means the cancelled record's remaining files are not fetched.
        if (current?.id == id) current = null
        // A completed record stays completed; a queued or running one becomes "error", which next
        // never picks again.
        records.find { it.id == id && it.status != "completed" }?.let { update(it, "error") }
        next()
    }

    /** The folder in the app's storage that holds the files of the video [id]. */
    private fun folder(id: String?) = File(SupportLibraryInstance.context.filesDir, "download/$id")

    /** Starts the oldest record not yet completed or failed, unless one is running. */
    private fun next() {
        if (current != null) return
        // Records are newest first, so the last unfinished one is the oldest; a "doing" record
        // left by a closed app matches too.
        val record = records.lastOrNull { it.status != "completed" && it.status != "error" } ?: return
        current = record
        update(record, "doing")
        fetch(record, 0)
    }

    /** Downloads [record]'s file [index], then the next one; stops where the record is no longer [current]. */
    private fun fetch(record: DownloadVideoInfo, index: Int) {
        val files = record.files.orEmpty()
        // A null or empty file list completes at once.
        if (index == files.size) return finish(record, "completed")
        // Each file is saved under the last part of its path, e.g. ".../a/seg1.ts" is stored as
        // "seg1.ts".
        DownloadManager().download(files[index], folder(record.id).path, files[index].substringAfterLast('/'), object : DownloadManager.Callback {
            override fun onError() {
                // Posted to the main thread, where the record state is changed.
                Handler(Looper.getMainLooper()).post { finish(record, "error") }
            }

            override fun onProgress(progressInfo: ProgressInfo?) {}

            override fun onComplete() {
                // A cancelled or deleted record is no longer current, so its remaining files are
                // skipped.
                if (current === record) fetch(record, index + 1)
            }
        })
    }

    private fun finish(record: DownloadVideoInfo, status: String) {
        // A callback for a record that is no longer current changes nothing.
        if (current !== record) return
        current = null
        update(record, status)
        next()
    }

    /** Sets [record]'s [status] in the stored records and posts the change. */
    private fun update(record: DownloadVideoInfo, status: String) {
        record.status = status
        // map only replaces, so a record that was deleted from storage is not added back.
        write(records.map { if (it.id == record.id) record else it })
        EventBus.getDefault().post(EventDownload(record))
    }

    private fun write(list: List<DownloadVideoInfo>) {
        storage.edit().putString(KEY, JSON.toJSONString(list)).apply()
    }

    companion object {
        private const val KEY = "records"
        /**
         * Lazy, so the first use is what resumes an unfinished download.
         */
        val instance: DownloadTaskManager by lazy { DownloadTaskManager() }
    }
}
