/*
 * Compares strings naturally and case-insensitively through one shared instance, walking both
 * strings with separate cursors that move in step on letters and jump over whole digit runs.
 */
package com.fensanix.framework.util.sort

/**
 * Orders text ignoring case, with runs of digits compared by their value, so "a9" comes before
 * "a10".
 */
class CaseInsensitiveSimpleNaturalComparator private constructor() : Comparator<String> {

  override fun compare(a: String, b: String): Int {
    var i = 0
    var j = 0
    while (i < a.length && j < b.length) {
      if (a[i].isDigit() && b[j].isDigit()) {
        val startA = i
        val startB = j
        while (i < a.length && a[i].isDigit()) i++
        while (j < b.length && b[j].isDigit()) j++
        val numberA = a.substring(startA, i).trimStart('0')
        val numberB = b.substring(startB, j).trimStart('0')
        if (numberA.length != numberB.length) return numberA.length - numberB.length
        val result = numberA.compareTo(numberB)
        if (result != 0) return result
      } else {
        val result = a[i].lowercaseChar().compareTo(b[j].lowercaseChar())
        if (result != 0) return result
        i++
        j++
      }
    }
    // When one string runs out, the one with characters left sorts after.
    return (a.length - i) - (b.length - j)
  }

  companion object {
    private val instance = CaseInsensitiveSimpleNaturalComparator()

    @JvmStatic
    fun getInstance(): CaseInsensitiveSimpleNaturalComparator = instance
  }
}
