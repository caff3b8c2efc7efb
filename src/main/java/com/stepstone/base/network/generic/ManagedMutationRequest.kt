package com.stepstone.base.network.generic

import components.RequestComponentsHolder

/** A GraphQL operation: its body POSTed to "graphql". */
abstract class ManagedMutationRequest<T>(method: ManagedRequest.Method, requestComponentsHolder: RequestComponentsHolder<*, *>) :
    SCResponseJsonRequest<T>("graphql", method, requestComponentsHolder)
