package com.stepstone.base.network.generic

/** What a request sends as its body. */
interface RequestPayload

typealias ManagedRequestBody = RequestPayload
typealias RequestBody = RequestPayload
typealias SCBaseMappingNetworkRequest<B, M, T> = ManagedRequest<B, M, T>
