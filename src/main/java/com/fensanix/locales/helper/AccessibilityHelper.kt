package com.fensanix.locales.helper

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.fensanix.locales.str

object AccessibilityHelper {

    /**
     * Names the view's click for screen readers with the action's label; [isButton] also reads
     * it as a button.
     */
    fun applyClickType(view: View, action: AccessibilityAction, isButton: Boolean = false) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, str(action.label)))
                if (isButton) info.className = android.widget.Button::class.java.name
            }
        })
    }

    fun clearClickType(view: View) = ViewCompat.setAccessibilityDelegate(view, null)

    /**
     * The parts that have text, joined into one description.
     */
    fun buildString(vararg parts: String?): String = parts.filterNot { it.isNullOrBlank() }.joinToString(". ")
}
