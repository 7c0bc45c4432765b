package errors

// The exception captures the error context (message) and provides the throw site (stacktrace)
class AppException constructor(s: String) : Throwable(s)
