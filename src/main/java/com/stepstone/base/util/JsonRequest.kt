package com.stepstone.base.util

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/** A Volley request delivering the answer as a JSON object. */
class JsonRequest(
    method: Int,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
) : JsonObjectRequest(method, url, null, listener, errorListener)
