package com.bririro.onechat.utils

import io.rong.imkit.conversationlist.provider.PrivateConversationProvider

/**
 * The app's provider for private conversation rows, which draw with the app's own
 * rc_conversationlist_item layout.
 */
class CustomPrivateConversationProvider : PrivateConversationProvider()
