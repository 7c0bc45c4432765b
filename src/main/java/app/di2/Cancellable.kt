/*
 * A task that is waited on with awaitResult and whose resources are freed with dispose.
 */
package app.di2

interface Cancellable {

    suspend fun awaitResult()

    fun dispose()
}
