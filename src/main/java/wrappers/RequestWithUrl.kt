package wrappers

import com.android.volley.Request
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.util.RequestMarker

/** A blocking request waiting for a token refresh. */
class RequestWithUrl<B, M, T>(val url: String, val request: ManagedRequest<B, M, T>) where T : Request<M>, T : RequestMarker
