// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), which no registry serves: the
// headless fragment that asks the system for permissions and hands back the answer.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

class RxPermissionsFragment : Fragment() {

    private val pending = HashMap<Int, (Boolean) -> Unit>()
    private var nextCode = 42

    fun request(permissions: Array<String>, result: (Boolean) -> Unit) {
        val code = nextCode++
        pending[code] = result
        @Suppress("DEPRECATION")
        requestPermissions(permissions, code)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val result = pending.remove(requestCode) ?: return
        result(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    companion object {
        const val TAG = "RxPermissions"
    }
}
