package app.model

enum class Status2 { SUCCESS, ERROR, LOADING }
