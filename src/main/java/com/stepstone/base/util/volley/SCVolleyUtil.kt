/*
 * Builds and starts its queue once, at construction, with a disk cache in the "volley" folder of
 * the app's cache directory. add hands each request to that queue and returns the same request.
 */
package com.stepstone.base.util.volley

import android.app.Application
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/** The app's one Volley queue, over HttpURLConnection. */
class SCVolleyUtil(application: Application) {

    private val requestQueue = RequestQueue(DiskBasedCache(File(application.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }

    fun <T> add(request: Request<T>): Request<T> = requestQueue.add(request)
}
