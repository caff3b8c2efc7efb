/*
 * Ties the generic base response to a nullable CompanyData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.CompanyData

class CompanyResponse : BaseResponse<CompanyData?>()
