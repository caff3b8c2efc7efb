package com.stepstone.base.presentation.map.viewmodel

import app.repository.MapViewModelDependency

/** The view model of the map screen; it holds the page-view tracking its factory hands it. */
class SCMapViewModel(
    private val mapViewModelDependency: MapViewModelDependency
)
