// Compile-time stand-in for the anonymous ClassValue inside kotlinx-coroutines' ClassValueCtorCache, which source
// cannot name. Only the okio outline file compiles against it; the build deletes its class file, so the library's
// own class runs.
package kotlinx.coroutines.internal

class `ClassValueCtorCache$cache$1` : ClassValue<Any?>() {
    override fun computeValue(type: Class<*>): Any? = null
}
