package app.settings.handler

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
