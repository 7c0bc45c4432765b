package typekeys

object KeyFactory {

    fun fromName(name: String): NamedKey =
        NamedKey(name)

}
