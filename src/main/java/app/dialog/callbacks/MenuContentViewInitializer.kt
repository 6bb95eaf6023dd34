/*
 * Builds the MenuDialog's content view when asked: inflates item_pop, lists dialog.options in its
 * RecyclerView through an OptionAdapter and sends a tapped option back to the dialog.
 */
package app.dialog.callbacks

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.ui.dialog.MenuDialog
import com.dratatia.median.darkwebjy.ui.dialog.OptionAdapter
import com.dratatia.median.jyanwangnew.R

/**
 * The menu's content: its options in a list; a tapped option goes to the menu's submit, which
 * closes it.
 */
internal class MenuContentViewInitializer(private val dialog: MenuDialog) : () -> View {
    override fun invoke(): View {
        // Inflated with no parent, so the view is attached later by whoever sets it into the
        // dialog.
        val view = LayoutInflater.from(dialog.requireContext()).inflate(R.layout.item_pop, null)
        view.findViewById<RecyclerView>(R.id.rv_spinner).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OptionAdapter(dialog.options).apply {
                setOnItemClickListener { _, _, position ->
                    dialog.dismissAllowingStateLoss()
                    // The dialog is dismissed before submit runs, and the option passed is read
                    // from the adapter's data at the tapped position.
                    dialog.submit(data[position])
                }
            }
        }
        return view
    }
}
