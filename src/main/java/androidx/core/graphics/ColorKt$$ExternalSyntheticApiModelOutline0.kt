/*
 * Each method makes exactly one platform call, so callers reach APIs that older devices may lack
 * through a single static entry point. The methods share no state and need no call order.
 */
package androidx.core.graphics

import android.app.Notification
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.flagging.AconfigStorageReadException
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.io.FileDescriptor

/** Outlined calls to platform APIs that may be missing on older devices. */
object `ColorKt$$ExternalSyntheticApiModelOutline0` {
    /**
     * Returns the exception's error code as is.
     */
    @JvmStatic
    fun m(e: AconfigStorageReadException) =
        e.errorCode

    @JvmStatic
    fun m() = Notification.ProgressStyle()

    @JvmStatic
    fun m(intent: Intent) = JobWorkItem(intent)

    /**
     * The builder comes back unbuilt, so the caller must still set its fields and call build.
     */
    @JvmStatic
    fun m(context: Context, id: String) = ShortcutInfo.Builder(
        context,
        id,
    )

    /**
     * Hands back a Typeface builder reading from the given descriptor.
     */
    @JvmStatic
    fun m(fd: FileDescriptor) = Typeface.Builder(fd)

    // Intentionally empty.
    @JvmStatic
    fun m_2() {}

    /**
     * Passes all seven arguments unchanged to the layout and returns nothing.
     */
    @JvmStatic
    fun m(
        layout: CoordinatorLayout,
        context: Context,
        defaultAttributes: IntArray,
        attrs: AttributeSet?,
        a: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        layout.saveAttributeDataForStyleable(context, defaultAttributes, attrs, a, defStyleAttr, defStyleRes)
    }

    // Intentionally empty.
    @JvmStatic
    fun `m$1`() {}
}
