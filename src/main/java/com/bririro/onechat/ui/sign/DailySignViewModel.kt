/*
 * Empty view model for the sign-in screen; all its behavior comes from BaseViewModel.
 */
package com.bririro.onechat.ui.sign

import com.valralix.base.common.BaseViewModel

class DailySignViewModel : BaseViewModel()
