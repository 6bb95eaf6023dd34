package app.movie.actions

/**
 * Errors passed here are dropped with no message or state change.
 */
object IgnoreErrorLambda : (Exception) -> Unit {

    override fun invoke(exception: Exception) {

    }
}
