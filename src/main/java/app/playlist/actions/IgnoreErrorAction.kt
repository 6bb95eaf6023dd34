package app.playlist.actions

/**
 * 忽略错误
 */
object IgnoreErrorAction : (Exception) -> Unit {

    /**
     * Failures are dropped with no feedback, and the view keeps its current state.
     */
    override fun invoke(it: Exception) {

    }

}
