package app.util2

import app.typename.getTypeName
import typekeys.TypeKey

fun <T : Any> T.identityString(): String {
    val className = getTypeName(this::class)
    return "$className@${this.hashCode()}"
}

fun <T : Any> T.toClassReference(): TypeKey {
    return TypeKey(this::class)
}
