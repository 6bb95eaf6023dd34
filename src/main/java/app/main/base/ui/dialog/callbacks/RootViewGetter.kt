package app.main.base.ui.dialog.callbacks

import android.view.LayoutInflater
import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.BaseDialog
import com.dratatia.median.jyanwangnew.R

/** The dialog's content, inflated once; the other getters look their views up in it. */
internal class RootViewGetter(private val dialog: BaseDialog) : () -> View {
    /**
     * Every call inflates a new tree. Because the parent is null, the root's layout_ attributes
     * are not applied.
     */
    override fun invoke(): View = LayoutInflater.from(dialog.requireContext()).inflate(R.layout.dialog_base, null)
}
