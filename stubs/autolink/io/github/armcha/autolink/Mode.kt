// Stand-in for AutoLinkTextView V2 (io.github.armcha.autolink), which no registry serves: the
// kind of link a text view looks for. Only the custom kind (a set of regular expressions) is used.
package io.github.armcha.autolink

sealed class Mode

class MODE_CUSTOM(vararg val regex: String) : Mode()
