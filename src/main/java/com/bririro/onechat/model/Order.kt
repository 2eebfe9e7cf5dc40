/*
 * Holds an order result, a nullable order id plus an optional extra with a nullable third-party
 * payment URL; unlike the card model it is not Parcelable.
 */
package com.bririro.onechat.model

data class Order(
    val orderId: String?,
    val extra: Extra?
) {
    data class Extra(
        val thirdPayUrl: String?
    ) {
        override fun toString(): String {
            return "Extra(thirdPayUrl=$thirdPayUrl)"
        }
    }

    override fun toString(): String {
        return "Order(orderId=$orderId, extra=$extra)"
    }
}
