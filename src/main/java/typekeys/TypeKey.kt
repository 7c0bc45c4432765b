package typekeys

import app.typename.getTypeName
import kotlin.reflect.KClass

class TypeKey(private val type: KClass<*>) : Key {

    override val value: String = type.getTypeName()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || this::class != other::class -> false
            else -> {
                val key = other as TypeKey
                when {
                    value != key.value -> false
                    else -> true
                }
            }
        }
    }

    override fun hashCode(): Int =
        value.hashCode()

    override fun toString(): String =
        "q:'$value'"
}
