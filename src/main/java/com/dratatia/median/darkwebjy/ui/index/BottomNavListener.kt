/*
 * Keeps the bottom radio-group navigation in step with the content ViewPager and shows tip dialogs
 * that depend on the user's level when certain pages are reached. Each page selection checks the
 * radio button for that index and restyles five of the tab buttons' text colours and top icons by
 * the activity's day mode. Then, only if the page differs from the previous one, it picks a dialog
 * from MyApp.userInfo.level and flags in the default_storage preferences. Views are read from
 * IndexActivity through synthetic accessors, so callbacks must only arrive while that activity's
 * layout is in place. The only state kept is the previously selected index.
 */
package com.dratatia.median.darkwebjy.ui.index

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.dialog.DarkEveryDialog
import com.dratatia.median.darkwebjy.ui.dialog.DeepAlertDialog
import com.dratatia.median.jyanwangnew.R
import kotlinx.android.synthetic.main.activity_index.*
import com.qunidayede.supportlibrary.SupportLibraryInstance

class BottomNavListener(private val activity: IndexActivity) : ViewPager.OnPageChangeListener {
    /**
     * Starts at -1, so the first selection counts as a change whatever its index and can show a
     * dialog.
     */
    private var lastPosition = -1
    /**
     * The interface requires the scroll-state and scroll-offset callbacks, but nothing here reacts
     * to them; only settled selections matter.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * ViewPager calls this when a different page becomes current, whether from a swipe or from
     * code assigning currentItem, as IndexActivity.selectTab and onNewIntent do.
     */
    override fun onPageSelected(position: Int) {
        // Indexes 0 to 4 map one-to-one to radio ids, and anything else falls to rad_mine, which
        // covers index 5, the last of IndexActivity's six fragments. Example: position 3 checks
        // rad_community. Checking the group also notifies the group's own change listener when the
        // checked id changes.
        activity.rg_nav.check(
            when (position) {
                0 -> R.id.rad_surface
                1 -> R.id.rad_deep
                2 -> R.id.rad_dark
                3 -> R.id.rad_community
                4 -> R.id.rad_play
                else -> R.id.rad_mine
            }
        )

        // The colour lists and drawables are selectors, so each button's checked state picks its
        // own look. The branch only chooses which selector set is applied. rad_dark is not
        // restyled here.
        if (!activity.isDayMode()) {
            activity.v_divider.visibility = View.GONE
            activity.rad_surface.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_night
                )
            )
            activity.rad_deep.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_night
                )
            )
            activity.rad_play.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_night
                )
            )
            activity.rad_community.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_night
                )
            )
            activity.rad_mine.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_night
                )
            )

            // The drawable goes in the top slot, the second argument, so the icon sits above the
            // label at its intrinsic size.
            activity.rad_surface.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab1_selector_night),
                null,
                null
            )
            activity.rad_deep.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab2_selector_night),
                null,
                null
            )
            activity.rad_play.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab4_selector_night),
                null,
                null
            )
            activity.rad_community.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab5_selector),
                null,
                null
            )
            activity.rad_mine.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_mine_selector_night),
                null,
                null
            )
        } else {
            activity.v_divider.visibility = View.GONE
            // In day mode, the same five buttons get the day text-colour selector.
            activity.rad_surface.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_day
                )
            )
            activity.rad_deep.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_day
                )
            )
            activity.rad_play.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_day
                )
            )
            activity.rad_community.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_day
                )
            )
            activity.rad_mine.setTextColor(
                AppCompatResources.getColorStateList(
                    activity,
                    R.color.nav_text_color_selector_day
                )
            )

            activity.rad_surface.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab1_selector_night),
                null,
                null
            )
            activity.rad_deep.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab2_selector_night),
                null,
                null
            )
            activity.rad_play.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab4_selector_night),
                null,
                null
            )
            activity.rad_community.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_tab5_selector),
                null,
                null
            )
            activity.rad_mine.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(activity, R.drawable.nav_mine_selector_night),
                null,
                null
            )
        }
        // 切换到新页面时按用户等级弹出提示
        if (lastPosition != position) {
            // For page 1, levels "0" and "1" see the dialog built from systemBean.deep_tips on
            // every entry. Other levels see the fixed "deep" dialog while the deep_tips flag is
            // missing or true. Unlike dark_tips below, this listener never writes deep_tips.
            if (position == 1) {
                when (MyApp.userInfo.level) {
                    "0", "1" -> {
                        DeepAlertDialog(activity.vp_content, MyApp.systemBean.deep_tips).show(
                            activity.supportFragmentManager, "darkAlertDialog"
                        )
                    }
                    else -> {
                        // This is the same default_storage file the activity uses for the lock
                        // password. A missing key reads as true, so the dialog appears until
                        // something stores false.
                        val sharedPreferences =
                            SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                        if (sharedPreferences.getBoolean("deep_tips", true)) {
                            DeepAlertDialog(activity.vp_content, "deep").show(
                                activity.supportFragmentManager, "deepAlertDialog"
                            )
                        }
                    }
                }
            } else if (position == 2 || position == 4) {
                // Pages 2 and 4 share one rule. Any level other than "3" gets the dark tips dialog
                // on each entry, while level "3" gets DarkEveryDialog once, guarded by the
                // dark_tips flag.
                if (MyApp.userInfo.level != "3") {
                    DeepAlertDialog(activity.vp_content, MyApp.systemBean.dark_tips).show(
                        activity.supportFragmentManager, "darkAlertDialog"
                    )
                } else {
                    val sharedPreferences =
                        SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
                    if (sharedPreferences.getBoolean("dark_tips", true)) {
                        // The flag is set to false and committed synchronously before the dialog
                        // is shown. Because of that, leaving and returning to the page straight
                        // away does not show the dialog again.
                        val edit = sharedPreferences.edit()
                        edit.putBoolean("dark_tips", false)
                        edit.commit()
                        DarkEveryDialog(activity.vp_content).show(
                            activity.supportFragmentManager, "darkAlertDialog"
                        )
                    }
                }
            }
        }
        // Recorded after the checks so that the comparison above sees the earlier page. A repeated
        // selection of the same index therefore shows no dialog.
        lastPosition = position
    }
}
