package app.service

/** The form service, as TanzimShakvaeeyeFragment names it. */
typealias FormService = service.FormService
