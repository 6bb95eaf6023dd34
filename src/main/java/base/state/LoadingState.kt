package base.state

/**
 * The loading state a view model posts to its screen: whether the progress shows, its message,
 * and whether the user may cancel it.
 */
data class LoadingState(
    val progress: Boolean = false,
    val msg: String? = null,
    val cancelable: Boolean = false
)
