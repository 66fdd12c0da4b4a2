/*
 * Supplies the ViewModelStore of a lazily resolved owner. The first invoke forces the Lazy, and
 * later calls read the store from the same resolved owner.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
