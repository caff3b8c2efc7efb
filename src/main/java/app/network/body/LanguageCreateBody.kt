package app.network.body

import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.domain.model.SCLanguageItemModel

/** The mutation adding a language to the profile. */
class LanguageCreateBody(model: SCLanguageItemModel, query: String) : QueryBody(query, model.id, model.level)
