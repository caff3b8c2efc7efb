package com.stepstone.base.network.request.parameterprovider

import app.repository.AppPreferences
import app.repository.UserAccountRepository
import apply.ApplyButtonDependency
import com.stepstone.base.util.SCSessionUtil

/** The parameters of the MPS requests; one in the root scope, holding what its factory hands it. */
class SCMPSParameterProvider(
    private val applyButtonDependency: ApplyButtonDependency,
    private val sessionUtil: SCSessionUtil,
    private val userAccountRepository: UserAccountRepository,
    private val appPreferences: AppPreferences
)
