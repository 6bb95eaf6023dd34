package app.model

/** One choice of a sort order: its id and the name shown. */
class OrderItem(val id: String?, val name: String?)
