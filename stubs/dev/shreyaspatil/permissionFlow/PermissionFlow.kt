// Stand-in for the PermissionFlow library (dev.shreyaspatil.permissionFlow, served by no registry):
// a small working replacement written from its callers, which take the instance from getInstance()
// and ask whether the app holds a runtime permission, as the running application answers it now.
package dev.shreyaspatil.permissionFlow

import android.app.ActivityThread
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionFlow private constructor() {

    /**
     * Whether the app holds the permission now.
     */
    fun getPermissionState(permission: String) = PermissionState(
        permission,
        ContextCompat.checkSelfPermission(ActivityThread.currentApplication(), permission) == PackageManager.PERMISSION_GRANTED
    )

    companion object {
        private val instance = PermissionFlow()

        fun getInstance() = instance
    }
}

data class PermissionState(val permission: String, val isGranted: Boolean)
