// Stand-in for the JSON:API library's Links (package jsonapi, served by no registry): a small
// working replacement written from its caller, which fills a Links.Builder() with add(name, link)
// and calls build().
package jsonapi

data class Links(val members: Map<String, Link>) {
    class Builder {
        private val members = LinkedHashMap<String, Link>()

        fun add(name: String, link: Link): Builder = apply { members[name] = link }

        fun build(): Links = Links(members.toMap())
    }
}
