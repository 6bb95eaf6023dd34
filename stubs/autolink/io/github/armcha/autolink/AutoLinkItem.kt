// Stand-in for AutoLinkTextView V2 (io.github.armcha.autolink), which no registry serves: one
// link found in the text, handed to the click callback.
package io.github.armcha.autolink

class AutoLinkItem(
    val startPoint: Int,
    val endPoint: Int,
    val originalText: String,
    val mode: Mode
)
