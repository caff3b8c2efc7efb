package body

import com.stepstone.base.network.generic.QueryBody
import com.stepstone.base.domain.model.SCLanguageItemModel

/** The mutation changing the level of a language of the profile. */
class UpdateLanguageBody(model: SCLanguageItemModel, query: String) : QueryBody(query, model.id, model.level)
