// Stand-in for the JSON:API library's Links (package jsonapi, served by no registry): a small
// working replacement written from its callers, which fill a Links.Builder() with add(name, link)
// and build(), and read the self link.
package jsonapi

data class Links(val members: Map<String, Link>) {
    fun self(): Link? = members["self"]

    class Builder {
        private val members = LinkedHashMap<String, Link>()

        fun add(name: String, link: Link): Builder = apply { members[name] = link }

        fun build(): Links = Links(members.toMap())
    }
}
