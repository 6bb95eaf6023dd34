package app.util

/** The sort orders of the tag detail lists and the titles of its two pages. */
object OrderConfig {

    /** A sort order: [odr] is the value sent as "order"; "" is the server's default order. */
    class Order(val odr: String, val title: String)

    /**
     * Only the default order exists, so the list always holds one entry.
     */
    private val orders = listOf(Order("", "默认"))

    fun getOrderList(): List<Order> = orders

    val orderTitles = listOf("长视频", "短视频")
}
