package com.bririro.onechat.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * @Description: 支付相关信息
 */
@Parcelize
data class PayMessageExtra(
    @JSONField(name = "amount") val amount: Double,
    @JSONField(name = "orderId") val orderId: String?,
    @JSONField(name = "coinNum") val coinNum: Int,
    @JSONField(name = "currency") val currency: String?,
    @JSONField(name = "configProductId") val configProductId: String?,
    @JSONField(name = "type") val type: Int,
    @JSONField(name = "presents") val presents: Int
) : Parcelable
