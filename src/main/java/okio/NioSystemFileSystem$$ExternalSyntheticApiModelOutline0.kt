package okio

import android.text.style.LineBackgroundSpan
import android.text.style.LineHeightSpan
import kotlinx.coroutines.internal.`ClassValueCtorCache$cache$1`

/** Outlined calls to platform APIs that may be missing on older devices. */
object `NioSystemFileSystem$$ExternalSyntheticApiModelOutline0` {
    /**
     * Color is a packed ARGB int, not a resource ID.
     */
    @JvmStatic
    fun m(
        color: Int,
    ): LineBackgroundSpan.Standard =
        LineBackgroundSpan.Standard(color)

    @JvmStatic
    fun m_2(
        height: Int,
    ): LineHeightSpan.Standard =
        LineHeightSpan.Standard(height)

    /**
     * The result is typed nullable, so callers must handle null.
     */
    @JvmStatic
    fun m(
        cache: `ClassValueCtorCache$cache$1`,
        type: Class<*>,
    ): Any? =
        cache.get(type)

    // Intentionally empty.
    @JvmStatic
    fun m() {}

    // Intentionally empty.
    @JvmStatic
    fun `m$1`() {}
}
