package app.chat.listener

/**
 * A no-op string callback; FaqItemClickListener uses it to discard the reply from sendMessage.
 */
object IgnoreStringLambda: (String?) -> Unit {

    override fun invoke(msg: String?) {
        //ignore
    }
}
