/*
 * The three states a load can report: done, failed, or running.
 */
package app.model

enum class Status { SUCCESS, ERROR, LOADING }
