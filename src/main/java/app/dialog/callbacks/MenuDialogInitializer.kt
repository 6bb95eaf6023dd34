/*
 * Supplies the MenuDialog's AlertDialog, styled dialog_center, built around dialog.contentView, so
 * that view must be available when this runs.
 */
package app.dialog.callbacks

import androidx.appcompat.app.AlertDialog
import com.dratatia.median.darkwebjy.ui.dialog.MenuDialog
import com.dratatia.median.jyanwangnew.R

/**
 * Builds the menu dialog around its content view.
 */
internal class MenuDialogInitializer(private val dialog: MenuDialog) : () -> AlertDialog {
    override fun invoke(): AlertDialog =
        AlertDialog.Builder(dialog.requireContext(), R.style.dialog_center).setView(dialog.contentView).create()
}
