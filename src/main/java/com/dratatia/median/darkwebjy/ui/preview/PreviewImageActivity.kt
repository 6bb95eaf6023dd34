/*
 * Shows a swipeable, full-size gallery of image URLs, starting at a chosen page, with a "n/total"
 * title. The URLs and the start page come from the companion's static fields, which a caller must
 * fill before launching. initView copies the list and builds a PagerAdapter that creates one
 * Glide-loaded ImageView per page. A page-change listener keeps the title in step as the user
 * swipes.
 */
package com.dratatia.median.darkwebjy.ui.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

/**
 * Shows [imageUrls] one page each, opening at [index]; the callers set both before they start it.
 */
class PreviewImageActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_preview_image

    override fun initView() {
        // Copies the shared list, so changes to imageUrls after this point do not alter the
        // pager's page count.
        val urls = imageUrls.toList()
        val count = findViewById<TextView>(R.id.txt_title)
        findViewById<ViewPager>(R.id.preview_pager).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = urls.size

                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // right match.
                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(container.context).also {
                        it.contentDescription = "图片${position + 1}"
                        Glide.with(it).load(urls[position]).into(it)
                        container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    count.text = "${position + 1}/${urls.size}"
                }
            })
            // Written directly for the opening page. maxOf keeps the range valid when the list is
            // empty, since coerceIn throws when the maximum is below the minimum. Example: index 7
            // with 3 URLs gives "3/3".
            count.text = "${index.coerceIn(0, maxOf(urls.size - 1, 0)) + 1}/${urls.size}"
            currentItem = index
        }
    }

    companion object {
        /**
         * These are static, so they outlive the activity and carry their last values into the next
         * launch.
         */
        var index = 0
        var imageUrls: MutableList<String> = mutableListOf()
    }
}
