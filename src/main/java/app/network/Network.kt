package app.network

import app.services.ServiceRegistry
import com.google.gson.GsonBuilder
import com.telvefen.asadi.dadvarzyar.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's server; its address is the string resource server_base_url. Dates come as WordPress writes them. */
fun Scope.createRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(androidContext().getString(R.string.server_base_url))
    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
    .build()

fun Scope.createServiceRegistry() = ServiceRegistry(get())
