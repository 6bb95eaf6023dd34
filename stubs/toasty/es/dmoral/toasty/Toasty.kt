// Stand-in for Toasty (es.dmoral.toasty), which no registry serves: short toasts with the
// message on a rounded background coloured by kind.
package es.dmoral.toasty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import android.widget.Toast

/**
 * Unlike Toasty, whose success, error and info toasts carry an icon by default, every toast here
 * shows only the text on its coloured background.
 */
object Toasty {

    fun success(context: Context, message: CharSequence): Toast = make(context, message, "#388E3C")

    fun error(context: Context, message: CharSequence): Toast = make(context, message, "#D32F2F")

    fun info(context: Context, message: CharSequence): Toast = make(context, message, "#3F51B5")

    fun normal(context: Context, message: CharSequence): Toast = make(context, message, "#353A3E")

    private fun make(context: Context, message: CharSequence, color: String): Toast {
        val density = context.resources.displayMetrics.density
        val text = TextView(context).apply {
            this.text = message
            setTextColor(Color.WHITE)
            setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            background = GradientDrawable().apply {
                setColor(Color.parseColor(color))
                cornerRadius = 24 * density
            }
        }
        return Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            view = text
        }
    }
}
