package com.fensanix.framework.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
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

@JvmName("resolveAttrColor")
fun @receiver:AttrRes Int.resolveColor(context: Context?): Int = resolveColor(this, context)

fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(this)

fun Float.dip(context: Context): Float =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun Int.dip(context: Context): Int = toFloat().dip(context).toInt()

@JvmName("dipOf")
fun dip(value: Float, context: Context): Float = value.dip(context)

@JvmName("dipOf")
fun dip(value: Int, context: Context): Int = value.dip(context)

/**
 * The integer the context's theme gives the attribute (a colour, a dimension's raw value...); 0
 * without one.
 */
fun resolveInt(@AttrRes attr: Int, context: Context): Int =
  TypedValue().let { if (context.theme.resolveAttribute(attr, it, true)) it.data else 0 }

@JvmName("resolveIntOf")
fun @receiver:AttrRes Int.resolveInt(context: Context): Int = resolveInt(this, context)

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
fun View.updateMargin(
  start: Int? = null, end: Int? = null, top: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null
) {
  val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
  left?.let { params.leftMargin = it }
  right?.let { params.rightMargin = it }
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
 * Inflates the layout into this view (a ViewGroup), attached when [attach] is set.
 */
fun View.inflate(@LayoutRes layout: Int, attach: Boolean): View =
  LayoutInflater.from(context).inflate(layout, this as ViewGroup, attach)

@JvmName("layoutInflaterOf")
fun ViewGroup.getLayoutInflater(): LayoutInflater = layoutInflater

/**
 * The colour with its alpha set to [alpha] (0-255).
 */
fun @receiver:ColorInt Int.alpha(alpha: Int): Int = ColorUtils.setAlphaComponent(this, alpha)

fun View.hideKeyboard() {
  (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.setTextWithVisibility(text: CharSequence?) {
  this.text = text
  visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}

/**
 * Makes bold every occurrence, in any case, of each non-blank string in the view's text.
 */
fun TextView.highlightAll(strings: List<String>) {
  val text = text?.toString() ?: return
  val spannable = SpannableString(text)
  strings.filter { it.isNotBlank() }.forEach { word ->
    var index = text.indexOf(word, ignoreCase = true)
    while (index >= 0) {
      spannable.setSpan(StyleSpan(Typeface.BOLD), index, index + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      index = text.indexOf(word, index + word.length, ignoreCase = true)
    }
  }
  this.text = spannable
}

/**
 * Whether the binding's root is shown.
 */
var ViewBinding.isVisible: Boolean
  get() = root.visibility == View.VISIBLE
  @JvmName("showBinding") set(value) {
    root.visibility = if (value) View.VISIBLE else View.GONE
  }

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
 * Plays the animation on this view and hands the view on when it ends.
 */
fun View.animate(@AnimRes animation: Int, onEnd: (View) -> Unit) {
  startAnimation(AnimationUtils.loadAnimation(context, animation).apply {
    setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) = Unit
      override fun onAnimationRepeat(animation: Animation) = Unit
      override fun onAnimationEnd(animation: Animation) = onEnd(this@animate)
    })
  })
}

/**
 * The view this one is in.
 */
val View.parentView: View
  get() = parent as View

operator fun ViewGroup.plusAssign(views: List<View>) = views.forEach { addView(it) }
