package com.fensanix.api.features.favourites

import com.fensanix.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The signed-in user's favourites; [authorization] is "Bearer <token>".
 */
interface FavouritesApiService {

    @GET("user/favourites")
    suspend fun getFavourites(@Header("Authorization") authorization: String): ApiResponse<UserFavourites>

    /**
     * Replaces the stored favourites with [favourites].
     */
    @PUT("user/favourites")
    suspend fun putFavourites(
        @Header("Authorization") authorization: String,
        @Body favourites: UserFavourites
    ): ApiResponse<UserFavourites>
}
