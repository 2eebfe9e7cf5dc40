/*
 * Mutable model of one payment configuration holding price, award and display fields. Each field
 * defaults to zero, false or null, so an instance can be filled one field at a time.
 */
package com.bririro.onechat.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class PayConfig : MultiItemEntity {
    var abVersion: Int = 0

    var appId: String? = null

    var awardType: Int = 0

    var awardValue: Int = 0

    var channel: Int = 0

    var charge: String? = null

    var configId: String? = null

    var desc: String? = null

    var discount: String? = null

    var enable: Boolean = false

    var gmtCreate: String? = null

    var gmtModify: String? = null

    var id: Int = 0

    var itemCount: Int = 0

    var itemOrigCount: String? = null

    var type: Int = 0

    /**
     * Returned to the multi-item adapter to pick this entry's view type; it stays 0 unless set.
     */
    override var itemType: Int = 0

    var name: String? = null

    var origPrice: String? = null

    var price: Int = 0

    var productId: Int = 0

    var showType: Int = 0

    var sort: Int = 0

    var subType: Int = 0

    var title: String? = null
}
