package app.settings.handler

import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import g.h.a.a.p1.e_2

class AvatarUploadResultAction(private val activity: AvatarActivity) :
    Function1<String?, Unit> {

    override fun invoke(message: String?) {
        // The loading indicator is hidden before the result message is shown.
        activity.dismissLoading()
        e_2.W0(message)
    }
}
