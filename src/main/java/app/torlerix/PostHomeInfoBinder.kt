/*
 * Fills a user's profile screen in the activity from a PostHomeBean, and does nothing when the
 * bean is null. The bean's fields set the avatar, the VIP, sex and uploader badges, the counters
 * and the first follow label. It then sets up the video and post fragments for that user id and
 * attaches them to the ViewPager and tab strip. The activity keeps the bean and the fragments in
 * its fields for later use.
 */
package app.torlerix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostHomeBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeBottomFragment
import com.dratatia.median.darkwebjy.ui.index.post.TorleRixVideoFragment
import com.dratatia.median.darkwebjy.ui.post.user.PostHomePageChangeListener
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import java.io.Serializable
import common.util.AppUtils

internal class PostHomeInfoBinder(private val activity: TorleRixActivity) : (PostHomeBean?) -> Unit {
    override fun invoke(bean: PostHomeBean?) {
        bean?.let {
            // The tab titles below read the counts back through activity.mPostHomeBean, so this
            // assignment must come before they are built.
            activity.mPostHomeBean = bean
            AppUtils.imageLoader(activity).load(bean.img).circleCrop().into(activity.findViewById<CircleImageView>(R.id.civ_head_posthome))
            if (bean.is_vip == "y") {
                activity.findViewById<ImageView>(R.id.iv_user_vip_torlerix).visibility = View.VISIBLE
            } else {
                activity.findViewById<ImageView>(R.id.iv_user_vip_torlerix).visibility = View.GONE
            }
            // A sex of "0" hides both the icon and its divider line. With "1" the icon shows the
            // female drawable, and any other value, such as "2", shows the male one.
            if (bean.sex == "0") {
                activity.findViewById<ImageView>(R.id.iv_sex_posthome).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.src_sex_leftline).visibility = View.GONE
            } else {
                activity.findViewById<ImageView>(R.id.iv_sex_posthome).visibility = View.VISIBLE
                activity.findViewById<ImageView>(R.id.src_sex_leftline).visibility = View.VISIBLE
                if (bean.sex == "1") {
                    AppUtils.imageLoader(activity).load(com.dratatia.median.jyanwangnew.R.drawable.icon_sexfamale).into(activity.findViewById<ImageView>(R.id.iv_sex_posthome))
                } else {
                    AppUtils.imageLoader(activity).load(com.dratatia.median.jyanwangnew.R.drawable.icon_sexmale).into(activity.findViewById<ImageView>(R.id.iv_sex_posthome))
                }
            }

            if (bean.is_up == "y") {
                activity.findViewById<ImageTextView>(R.id.iv_isposter).visibility = View.VISIBLE
            } else {
                activity.findViewById<ImageTextView>(R.id.iv_isposter).visibility = View.GONE
            }
            activity.findViewById<TextView>(R.id.tv_nickname_posthome).text = bean.nickname
            activity.findViewById<TextView>(R.id.acc_id_posthome).text = "91暗网ID：" + bean.user_id
            activity.findViewById<TextView>(R.id.fans_posthome).text = "粉丝 " + bean.fans
            activity.findViewById<TextView>(R.id.follows_posthome).text = "关注 " + bean.follow
            activity.findViewById<TextView>(R.id.total_post_video).text = "视频 " + bean.movie_count
            activity.findViewById<TextView>(R.id.total_post_posthome).text = "帖子 " + bean.post_count

            // This only sets the starting text; FollowStatusHandler later replaces the text and
            // also sets its color.
            if (bean.is_follow == "y") {
                activity.findViewById<TextView>(R.id.tv_follow_posthome).text = "已关注"
            } else {
                activity.findViewById<TextView>(R.id.tv_follow_posthome).text = "关注"
            }

            // Both fragments get their user id through static fields, so the ids must be set
            // before the fragments are created. Building new fragments for each bean keeps them
            // from showing the previous user's content.
            bean.user_id.also {
                TorleRixVideoFragment.currentHomeId = it
                activity.mPostHomeVideoFragment = TorleRixVideoFragment()
                PostHomeBottomFragment.homeId = bean.user_id
                activity.mPostHomeBottomFragment = PostHomeBottomFragment()
            }

            // These lazy locals are built only on first use; titles is first read when
            // offscreenPageLimit is set.
            val fragments by lazy {
                arrayListOf<BaseListFragment<out Serializable>>(activity.mPostHomeVideoFragment, activity.mPostHomeBottomFragment)
            }
            val titles by lazy {
                arrayListOf<String>("视频(${activity.mPostHomeBean.movie_count})", "帖子(${activity.mPostHomeBean.post_count})")
            }

            val adapter by lazy {
                ViewPagerAdapter(activity.supportFragmentManager, fragments)
            }

            activity.findViewById<ViewPager>(R.id.vp_content_userhome).also {
                // With two titles the limit is 2, so both pages stay in memory when the user
                // switches tabs.
                it.offscreenPageLimit = titles.size
                it.adapter = adapter
                it.addOnPageChangeListener(PostHomePageChangeListener())
            }

            activity.findViewById<SlidingTabLayout>(R.id.tablayout_userhome).also {
                // The tab strip takes its labels from titles, in the same order as the fragments
                // list, so the titles must match the adapter's pages.
                it.setViewPager(activity.findViewById<ViewPager>(R.id.vp_content_userhome),
                        titles.toTypedArray())
            }

            if (titles.isNotEmpty()) {
                // The opening tab depends on the video count string. For "0" the posts tab opens
                // (index 1), and any other value, such as "12", opens the videos tab (index 0).
                if (activity.mPostHomeBean.movie_count == "0") {
                    activity.findViewById<ViewPager>(R.id.vp_content_userhome).currentItem = 1
                } else {
                    activity.findViewById<ViewPager>(R.id.vp_content_userhome).currentItem = 0
                }

            }

        }

    }

}
