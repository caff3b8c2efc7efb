/*
 * Each ViewModelProvider request is answered by asking ServiceLocator for an instance of the
 * requested class; nothing is constructed here.
 */
package com.stepstone.base.util.dependencies.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import di.ServiceLocator

/** Builds view models through the program's Toothpick root scope (their checked-in factories). */
class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ServiceLocator.getInstance(modelClass)
}
