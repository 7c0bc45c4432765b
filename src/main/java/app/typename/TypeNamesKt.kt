package app.typename

import app.platform.PlatformTools
import kotlin.reflect.KClass

private val typeNameCache: MutableMap<KClass<*>, String> = PlatformTools.createMap()

fun getTypeName(kClass: KClass<*>): String {
    return typeNameCache[kClass] ?: computeTypeName(kClass)
}

fun computeTypeName(kClass: KClass<*>): String {
    val value = PlatformTools.getClassName(kClass)
    typeNameCache[kClass] = value

    return value
}
