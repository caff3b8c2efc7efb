package com.stepstone.base.api

import com.stepstone.base.network.generic.BaseResponse

/** The harmonised id of a listing. */
class ListingTranslationResponse : BaseResponse<String?>()
