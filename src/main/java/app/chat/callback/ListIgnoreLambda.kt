/*
 * A shared no-op callback for lists that discards whatever list it is given.
 */
package app.chat.callback

object ListIgnoreLambda : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        //ignore
    }
}
