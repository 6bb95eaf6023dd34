package common.main.app.ui.widget.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps a dialog that must not be cancelled open: the back key is taken and does nothing. */
object DialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
