package app.services

import retrofit2.Retrofit

/** Hands out the app's server interfaces. */
class ServiceRegistry(private val retrofit: Retrofit) {
    fun <T> resolve(service: Class<T>): T = retrofit.create(service)
}
