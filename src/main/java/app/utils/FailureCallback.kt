package app.utils

/** A request's failure that needs nothing done, as for a reported event. */
object FailureCallback : (Exception) -> Unit {
    override fun invoke(error: Exception) {
    }
}
