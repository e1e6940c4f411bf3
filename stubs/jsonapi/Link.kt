// Stand-in for the JSON:API library's Link (package jsonapi, served by no registry): a small
// working replacement written from its caller, which builds Link.URI(href).
package jsonapi

sealed class Link {
    data class URI(val uri: String) : Link()
}
