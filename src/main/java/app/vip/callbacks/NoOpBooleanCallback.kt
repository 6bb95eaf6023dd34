/*
 * Shared Boolean callback that ignores its argument and does nothing.
 */
package app.vip.callbacks

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
