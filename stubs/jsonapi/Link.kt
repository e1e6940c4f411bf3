// Stand-in for the JSON:API library's Link (package jsonapi, served by no registry): a small
// working replacement written from its callers, which build Link.URI(href) and read uri().
package jsonapi

sealed class Link {
    abstract fun uri(): String

    data class URI(val href: String) : Link() {
        override fun uri(): String = href
    }
}
