/*
 * Forwards to the given owner producer and calls it again on every invocation instead of caching
 * its result.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
