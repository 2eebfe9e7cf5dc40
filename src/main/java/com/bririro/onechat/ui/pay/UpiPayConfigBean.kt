package com.bririro.onechat.ui.pay

/**
 * One UPI app of the "upi_app" config (a JSON array): its name, icon URL and package name.
 * pageName "com.selfother" stands for "another UPI app" and is sent as an empty pageName.
 */
class UpiPayConfigBean {
    var name: String? = null

    var icon: String? = null

    var pageName: String = ""
}
