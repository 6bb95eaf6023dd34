package common.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.qunidayede.supportlibrary.SupportLibraryInstance
import common.toast.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object AppUtils {

    /** A plain message. */
    fun showToast(msg: String?) {
        ToastHelper.normal(SupportLibraryInstance.context, msg ?: "").show()
    }

    /** A message that something worked. */
    fun showSuccess(msg: String?) {
        ToastHelper.success(SupportLibraryInstance.context, msg ?: "").show()
    }

    /** A message that something failed. */
    fun showError(msg: String?) {
        ToastHelper.error(SupportLibraryInstance.context, msg ?: "").show()
    }

    /** A message asking the user to correct an input. */
    fun showWarn(msg: String?) {
        ToastHelper.info(SupportLibraryInstance.context, msg ?: "").show()
    }

    /** Whether [list] holds at least one item. */
    fun hasItems(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    fun imageLoader(context: Context): RequestManager = Glide.with(context)

    fun imageLoader(activity: Activity): RequestManager = Glide.with(activity)

    fun imageLoader(fragment: Fragment): RequestManager = Glide.with(fragment)

    /** Draws [view] as it is laid out now into a new bitmap. */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves [bitmap] as a JPEG named [name] into the gallery. */
    fun saveBitmap(context: Context?, bitmap: Bitmap, name: String) {
        val resolver = context?.contentResolver ?: return
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** A black-on-white QR code of [text], [width] by [height] pixels, or null if it cannot be made. */
    fun createQrCode(text: String?, width: Int, height: Int): Bitmap? {
        if (text.isNullOrEmpty()) return null
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(width * height) { i ->
            if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)
}
