package timing

import clock.NanoClock

fun measureDuration(code: () -> Unit): Double {
    return measureTimed(code).second.toDouble()
}

fun <T> measureResult(code: () -> T): Pair<T, Double> {
    return measureTimed(code)
}

private fun <T> measureTimed(code: () -> T): Pair<T, Double> {
    val nanoClock = NanoClock
    val start = nanoClock.nanoTime()
    val result = code()
    val end = nanoClock.nanoTime()
    val durationMs = (end - start) / 1_000_000.0
    return result to durationMs
}
