/*
 * Click listener that hands any view click to the play list activity's back handling.
 */
package app.playlist.actions

import android.view.View
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity

class BackButtonListener(private val activity: PlayListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
