package service

/** Other names the form screens give the one form service. */
typealias ApiService = FormService

typealias CompanyService = FormService

typealias EventService = FormService
