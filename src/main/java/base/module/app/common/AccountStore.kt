package base.module.app.common

/** The account-recovery mailbox shown on the recovery page, when the app knows one. */
object AccountStore {
    /**
     * Null when unknown; held in memory only, so it resets with the process.
     */
    var email: String? = null
}
