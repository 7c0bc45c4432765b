package app.di

import app.services.ServiceRegistry
import com.telvefen.asadi.dadvarzyar.consultancy.services.PhoneCounselingService
import org.koin.dsl.module
import service.FormService

/** The legal-service forms and the counselling requests, sent to the app's server. */
val formsModule = module {
    single { get<ServiceRegistry>().resolve(FormService::class.java) }
    single { get<ServiceRegistry>().resolve(PhoneCounselingService::class.java) }
}
