package app.utils

/** A request's success that needs nothing done, as for a reported event. */
object SuccessCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
