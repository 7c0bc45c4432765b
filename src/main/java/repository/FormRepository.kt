package repository

/** The form service, as JavazTasisSanayeFragment and KhadamatMaliyatiFragment name it. */
typealias FormRepository = service.FormService
