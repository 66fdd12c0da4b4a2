package com.velmevex.sebit.Controller.Student.AskQuestion

import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks a fragment's user for the requested permission groups and reports, for each group, whether
 * all of its manifest strings are granted. Groups that are already granted are not asked again.
 */
class PermissionManager private constructor(private val fragment: Fragment) {

    private val requiredPermissions = mutableListOf<Permission>()
    private var rationale: String? = null

    fun request(vararg permission: Permission): PermissionManager {
        requiredPermissions.addAll(permission)
        return this
    }

    /**
     * Shown in a dialog before asking again, when the user has already refused once.
     */
    fun rationale(description: String): PermissionManager {
        rationale = description
        return this
    }

    fun checkDetailedPermission(callback: (Map<Permission, Boolean>) -> Unit) {
        val permissions = requiredPermissions.flatMap { it.permissions.toList() }
        when {
            requiredPermissions.all { isGranted(it) } -> callback(requiredPermissions.associateWith { true })
            rationale != null && permissions.any { fragment.shouldShowRequestPermissionRationale(it) } ->
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok) { _, _ -> launch(permissions, callback) }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                        callback(requiredPermissions.associateWith { isGranted(it) })
                    }
                    .show()
            else -> launch(permissions, callback)
        }
    }

    private fun isGranted(permission: Permission) = permission.permissions.all {
        ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered on the activity's registry, so asking works at any point of the fragment's life.
     */
    private fun launch(permissions: List<String>, callback: (Map<Permission, Boolean>) -> Unit) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "PermissionManager" + hashCode(), ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            launcher?.unregister()
            callback(requiredPermissions.associateWith { permission ->
                permission.permissions.all { grants[it] == true }
            })
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        fun from(fragment: Fragment) = PermissionManager(fragment)
    }
}
