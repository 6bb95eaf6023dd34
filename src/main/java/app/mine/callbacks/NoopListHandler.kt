/*
 * List callback that does nothing with its argument, including null.
 */
package app.mine.callbacks

object NoopListHandler : (List<*>?) -> Unit {
    override fun invoke(it: List<*>?) {
    }
}
