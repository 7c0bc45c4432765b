package app.data

/** The form service, as TanzimLayeheFragment names it. */
typealias LegalServiceRepository = service.FormService
