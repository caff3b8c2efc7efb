package wrappers

import com.android.volley.Request
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.manager.RequestResultHandler
import com.stepstone.base.util.RequestMarker
import com.stepstone.base.util.ResponseCallback

/** An asynchronous request waiting for a token refresh, with where its outcome goes. */
class RequestWithListener<B, M, T>(
    val url: String,
    val request: ManagedRequest<B, M, T>,
    val callback: ResponseCallback<B>?,
    val tag: String?,
    val requestResultHandler: RequestResultHandler,
) where T : Request<M>, T : RequestMarker
