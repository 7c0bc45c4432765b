package app.model

/** The state of a [Resource]: loaded, failed or still loading. */
enum class Status2 { SUCCESS, ERROR, LOADING }
