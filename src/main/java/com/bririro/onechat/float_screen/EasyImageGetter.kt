package com.bririro.onechat.float_screen
