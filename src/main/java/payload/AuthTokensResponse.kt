package payload

import com.google.gson.annotations.SerializedName

/** The tokens the oauth endpoints answer with. */
class AuthTokensResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("expires_in") val expiresIn: Long,
    @SerializedName("user_id") val userId: String?,
)
