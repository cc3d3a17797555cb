/*
 * Calls the auth endpoint through a newly created service, sending the stored access token as a
 * bearer header.
 */
package network.auth

import network.model.AuthResponse
import retrofit2.Response
import storage.TokenStorage

class AuthApiRepository {

    suspend fun requestApi(): Response<AuthResponse> {
        return AuthApiService.Factory.create()
            .requestApi("Bearer ${TokenStorage.getAccessToken() ?: ""}")
    }
}
