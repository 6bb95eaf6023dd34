// Stand-in for the kotlin-android-extensions synthetic properties of layout popup_order_by
// (View receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.popup_order_by.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R

val View.rv: RecyclerView
    get() = findViewById(R.id.rv)
