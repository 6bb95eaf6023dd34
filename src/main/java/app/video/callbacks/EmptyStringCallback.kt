/*
 * Takes a String result and discards it. A value of another type makes the cast throw.
 */
package app.video.callbacks

object EmptyStringCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as String?
    }
}
