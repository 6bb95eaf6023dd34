// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which no registry serves: checks
// runtime permissions and asks for the missing ones through a headless fragment, giving the
// answer as an RxJava 3 Observable.
package com.tbruyelle.rxpermissions3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable

class RxPermissions private constructor(
    private val context: () -> Context,
    private val fragmentManager: () -> FragmentManager
) {

    constructor(activity: FragmentActivity) :
        this({ activity }, { activity.supportFragmentManager })

    constructor(fragment: Fragment) :
        this({ fragment.requireContext() }, { fragment.childFragmentManager })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /** Emits true once every permission is granted, false when any of them is refused. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filterNot { isGranted(it) }
        // No permissions at all gives true here, where RxPermissions throws
        // IllegalArgumentException.
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            requestFragment().request(missing.toTypedArray()) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }
    }

    private fun requestFragment(): RxPermissionsFragment {
        val manager = fragmentManager()
        val existing = manager.findFragmentByTag(RxPermissionsFragment.TAG)
        if (existing is RxPermissionsFragment) return existing
        val fragment = RxPermissionsFragment()
        manager.beginTransaction().add(fragment, RxPermissionsFragment.TAG).commitNow()
        return fragment
    }
}
