/*
 * Seek bar listener that seeks the fragment's video view to each new progress value, passed as a
 * long; starting and stopping touch tracking do nothing.
 */
package app.playlist.actions

import android.widget.SeekBar
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

class SeekBarListener(private val fragment: PlayListFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.videoView?.seekTo(progress.toLong())
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
