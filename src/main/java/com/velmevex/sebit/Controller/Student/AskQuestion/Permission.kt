/*
 * Groups Android runtime permission strings into named sets that a request can ask for together,
 * and maps a single permission string back to the set containing it.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.Manifest

sealed class Permission (val permissions : Array<String>) {
    object Storage : Permission(arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ))
    object StorageAbove33 : Permission(arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    ))
    object Camera : Permission(arrayOf(Manifest.permission.CAMERA))
    object Location : Permission(arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ))

    companion object {
        /**
         * Branches are checked in order against each set's strings; for example,
         * READ_EXTERNAL_STORAGE gives Storage and ACCESS_COARSE_LOCATION gives Location, while a
         * string outside these sets throws IllegalArgumentException.
         */
        fun from(permission: String): Permission = when(permission){
            Storage.permissions[0] -> Storage
            Storage.permissions[1] -> Storage
            StorageAbove33.permissions[0] -> StorageAbove33
            StorageAbove33.permissions[1] -> StorageAbove33
            Camera.permissions[0] -> Camera
            Location.permissions[0] -> Location
            Location.permissions[1] -> Location
            else -> throw IllegalArgumentException("Unknown permission: $permission")
        }
    }
}
