package com.fensanix.framework.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fensanix.api.features.common.Colours
import com.google.android.material.color.MaterialColors

/**
 * Inflates the layout with this group as its parent, without attaching it.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View =
  LayoutInflater.from(context).inflate(layout, this, false)

/**
 * The colour the context's theme gives the attribute; transparent without a context or a value.
 */
fun resolveColor(@AttrRes attr: Int, context: Context?): Int =
  context?.let { MaterialColors.getColor(it, attr, Color.TRANSPARENT) } ?: Color.TRANSPARENT

fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun Float.dip(context: Context): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun Int.dip(context: Context): Int = toFloat().dip(context).toInt()

/**
 * The integer the context's theme gives the attribute (a colour, a dimension's raw value...); 0
 * without one.
 */
fun resolveInt(@AttrRes attr: Int, context: Context): Int =
  TypedValue().let { if (context.theme.resolveAttribute(attr, it, true)) it.data else 0 }

/**
 * The drawable, tinted with the colour when one is given.
 */
fun resolveDrawable(@DrawableRes iconRes: Int, context: Context, @ColorInt color: Int? = null): Drawable? =
  AppCompatResources.getDrawable(context, iconRes)?.mutate()?.also { drawable -> color?.let { drawable.setTint(it) } }

@JvmName("resolveDrawableOf")
fun @receiver:DrawableRes Int.resolveDrawable(context: Context, @ColorInt color: Int? = null): Drawable? =
  resolveDrawable(this, context, color)

/**
 * The drawable tinted with the colour.
 */
fun Context.getDrawable(@DrawableRes res: Int, @ColorInt tint: Int): Drawable =
  checkNotNull(resolveDrawable(res, this, tint)) { "No drawable $res" }

/**
 * This drawable, mutated so the tint stays its own, tinted with the colour.
 */
fun Drawable?.tintDrawable(@ColorInt color: Int): Drawable? = this?.mutate()?.apply { setTint(color) }

/**
 * The colours' background, or the theme's primary colour when they give none.
 */
fun Colours.getBackgroundOrDefault(context: Context): Int =
  background.asColour() ?: MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, Color.DKGRAY)

/**
 * The colours' foreground, or the colour the theme puts on its primary colour.
 */
fun Colours.getForegroundOrDefault(context: Context): Int =
  foreground.asColour() ?: MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, Color.WHITE)

private fun String?.asColour(): Int? = this?.let { runCatching { Color.parseColor(it) }.getOrNull() }

/**
 * The lifecycle owner (activity) behind the context, if any.
 */
fun Context.lifecycleOwner(): LifecycleOwner? {
  var context: Context? = this
  while (context !is LifecycleOwner && context is ContextWrapper) context = context.baseContext
  return context as? LifecycleOwner
}

val ViewGroup.layoutInflater: LayoutInflater
  get() = LayoutInflater.from(context)

val ViewBinding.context: Context
  get() = root.context

/**
 * This view's descendants of the class, this view included, depth first.
 */
fun <T : View> View.findChildrenByClass(type: Class<T>): List<T> =
  listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
    ((this as? ViewGroup)?.children?.flatMap { it.findChildrenByClass(type) }?.toList() ?: emptyList())

/**
 * Sets the margins given, keeping the others.
 */
fun View.updateMargin(start: Int? = null, end: Int? = null, top: Int? = null, bottom: Int? = null) {
  val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
  start?.let { params.marginStart = it }
  end?.let { params.marginEnd = it }
  top?.let { params.topMargin = it }
  bottom?.let { params.bottomMargin = it }
  layoutParams = params
}

fun RecyclerView.removeAllItemDecorations() {
  while (itemDecorationCount > 0) removeItemDecorationAt(0)
}

/**
 * The colour the context's theme gives this attribute.
 */
@JvmName("resolveColorOf")
fun @receiver:AttrRes Int.resolveColor(context: Context?): Int = resolveColor(this, context)

/**
 * The resource the context's theme gives the attribute (a colour or drawable reference); 0 when
 * none.
 */
fun resolveRes(@AttrRes attr: Int, context: Context): Int =
  TypedValue().let { if (context.theme.resolveAttribute(attr, it, true)) it.resourceId else 0 }

/**
 * The dimension's size in pixels.
 */
fun dimen(@DimenRes res: Int, context: Context): Float = context.resources.getDimension(res)

@JvmName("dimenOf")
fun @receiver:DimenRes Int.dimen(context: Context): Float = dimen(this, context)

/**
 * Shows the drawable tinted with the colour.
 */
fun ImageView.setImageResource(@DrawableRes res: Int, @ColorInt tint: Int) =
  setImageDrawable(resolveDrawable(res, context, tint))

/**
 * Sets the text, and hides the view when there is none.
 */
fun TextView.setTextWithVisibility(text: CharSequence?) {
  this.text = text
  isVisible = !text.isNullOrEmpty()
}

fun ViewBinding.setVisible(visible: Boolean) {
  root.isVisible = visible
}

/**
 * Removes the click listener and makes the view unclickable again.
 */
fun View.clearOnClick() {
  setOnClickListener(null)
  isClickable = false
}

fun View.hideKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Whether the two views overlap on screen.
 */
fun View.intersects(other: View): Boolean {
  val mine = IntArray(2).also { getLocationOnScreen(it) }
  val theirs = IntArray(2).also { other.getLocationOnScreen(it) }
  return Rect(mine[0], mine[1], mine[0] + width, mine[1] + height)
    .intersect(Rect(theirs[0], theirs[1], theirs[0] + other.width, theirs[1] + other.height))
}

/**
 * The main text followed by the bolded text, after a space.
 */
fun bolden(mainText: String, boldedText: String): CharSequence =
  SpannableStringBuilder(mainText).append(" ").append(boldedText, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/**
 * The text the block makes from this string, or null when the string is empty.
 */
fun <T> String.takeNotEmpty(block: (String) -> T): T? = if (isEmpty()) null else block(this)

/**
 * A "#RRGGBB" (or "#AARRGGBB") colour as its int.
 */
fun String.asColourInt(): Int = Color.parseColor(this)

/**
 * A number telling the item's class apart (an adapter's view type for it).
 */
fun Any.codeOf(): Int = javaClass.hashCode()

/**
 * An amount in pence as pounds, e.g. 250 as "2.50".
 */
fun Int.centsToString(): String = String.format(java.util.Locale.UK, "%d.%02d", this / 100, this % 100)
