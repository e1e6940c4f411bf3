/*
 * Builds the Stripe PaymentSheet appearance for checkout from the app's theme attributes, resolved
 * through the given context, together with fixed shapes, button corners and typography. It keeps
 * no state, so each call resolves the colours afresh.
 */
package com.fensanix.features.checkout.api.provider

import android.content.Context
import com.fensanix.features.checkout.R
import com.fensanix.framework.util.resolveColor
import com.stripe.android.paymentsheet.PaymentSheet

object StripeAppearance {
    fun createAppearance(context: Context): PaymentSheet.Appearance {
        val colorsLight = PaymentSheet.Colors(
            primary = R.attr.alt_accent_primary.resolveColor(context),
            surface = R.attr.base1_primary.resolveColor(context),
            component = R.attr.base2_primary.resolveColor(context),
            componentBorder = R.attr.text_base2_primary.resolveColor(context),
            componentDivider = R.attr.text_base2_primary.resolveColor(context),
            onComponent = R.attr.text_base2_primary.resolveColor(context),
            onSurface = R.attr.text_base1_primary.resolveColor(context),
            subtitle = R.attr.text_base1_primary.resolveColor(context),
            placeholderText = R.attr.text_base1_primary.resolveColor(context),
            appBarIcon = R.attr.alt_accent_primary.resolveColor(context),
            error = R.attr.error_primary.resolveColor(context),
        )
        // The dark palette reads the same attributes through the same context as the light one, so
        // the two differ only in component, which uses base1 here rather than base2.
        val colorsDark = PaymentSheet.Colors(
            primary = R.attr.alt_accent_primary.resolveColor(context),
            surface = R.attr.base1_primary.resolveColor(context),
            component = R.attr.base1_primary.resolveColor(context),
            componentBorder = R.attr.text_base2_primary.resolveColor(context),
            componentDivider = R.attr.text_base2_primary.resolveColor(context),
            onComponent = R.attr.text_base2_primary.resolveColor(context),
            onSurface = R.attr.text_base1_primary.resolveColor(context),
            subtitle = R.attr.text_base1_primary.resolveColor(context),
            placeholderText = R.attr.text_base1_primary.resolveColor(context),
            appBarIcon = R.attr.alt_accent_primary.resolveColor(context),
            error = R.attr.error_primary.resolveColor(context),
        )

        // Sizes are in dp: inputs get 8 dp corners, matched by the primary button below, and a 0.5
        // dp border.
        val shapes = PaymentSheet.Shapes(
            cornerRadiusDp = 8F,
            borderStrokeWidthDp = 0.5F,
        )

        val primaryButton = PaymentSheet.PrimaryButton(
            shape = PaymentSheet.PrimaryButtonShape(cornerRadiusDp = 8F),
        )

        // Starts from Stripe's default typography and changes only the size scale, to 1.25 times,
        // and the font.
        val typography = PaymentSheet.Typography.default.copy(
            sizeScaleFactor = 1.25F,
            fontResId = R.font.primary_font,
        )

        // Any Appearance setting that is not passed here keeps its default.
        return PaymentSheet.Appearance(
            colorsLight = colorsLight,
            colorsDark = colorsDark,
            primaryButton = primaryButton,
            shapes = shapes,
            typography = typography,
        )
    }
}
