/*
 * Opens the coin charge popup for an activity through showBeanDialog.
 */
package com.bririro.onechat.ui.home

import androidx.appcompat.app.AppCompatActivity

import com.bririro.onechat.ui.pay.CoinChargeDialog

fun showVipDialog(context: AppCompatActivity) {

}

fun showBeanDialog(context: AppCompatActivity) {
    CoinChargeDialog.show(context);
}
