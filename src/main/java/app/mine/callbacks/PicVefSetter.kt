/*
 * Publishes the received PicVefBean to picVerify unchanged, so a null result is published too.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.PicVefBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel

class PicVefSetter(private val viewModel: MineViewModel) : (PicVefBean?) -> Unit {
    override fun invoke(it: PicVefBean?) {
        viewModel.picVerify.setValue(it)
    }
}
