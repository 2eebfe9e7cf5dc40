// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversation.ConversationFragment): a conversation screen with the app's rc_conversation_fragment and rc_extension_input_panel layouts.
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation comes from the hosting activity's intent (RouteUtils' extras). The layout
 * rc_conversation_fragment holds the RecyclerView rc_message_list and the ViewGroup rc_extension,
 * into which rc_extension_input_panel is put (without rc_extension: at the end of the root
 * ViewGroup). Its EditText edit_btn and button input_panel_send_btn send text (a panel without
 * both has no text input); input_panel_add_btn opens the plugin modules (hidden when there
 * are none); input_panel_voice_toggle switches to press_to_speech_btn and back.
 */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    protected MessageViewModel mMessageViewModel;
    protected RecyclerView mList;
    protected EditText mEditText;
    private BaseAdapter<UiMessage> mAdapter;
    private ConversationIdentifier mIdentifier;
    private final RongUserInfoManager.UserDataObserver userDataObserver = userInfo -> {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_conversation_fragment, container, false);
        ViewGroup extension = view.findViewById(R.id.rc_extension);
        inflater.inflate(R.layout.rc_extension_input_panel, extension != null ? extension : (ViewGroup) view, true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIdentifier = identifierFrom(requireActivity().getIntent());
        mMessageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        List<IViewProvider<UiMessage>> providers = new ArrayList<>();
        for (BaseMessageItemProvider<?> provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            providers.add(provider);
        }
        mAdapter = new BaseAdapter<>(providers, this);
        mList = view.findViewById(R.id.rc_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        mList.setLayoutManager(layoutManager);
        mList.setAdapter(mAdapter);
        mMessageViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), list -> {
            mAdapter.setDataCollection(list);
            if (!list.isEmpty()) {
                mList.scrollToPosition(list.size() - 1);
            }
        });
        mMessageViewModel.bindConversation(requireContext(), mIdentifier);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);

        bindInputPanel(view);
    }

    private static ConversationIdentifier identifierFrom(Intent intent) {
        ConversationIdentifier identifier = intent.getParcelableExtra(RouteUtils.CONVERSATION_IDENTIFIER);
        if (identifier != null) {
            return identifier;
        }
        String type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        Conversation.ConversationType conversationType = TextUtils.isEmpty(type)
                ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.valueOf(type.toUpperCase(java.util.Locale.ROOT));
        return new ConversationIdentifier(conversationType, intent.getStringExtra(RouteUtils.TARGET_ID));
    }

    private void bindInputPanel(View view) {
        mEditText = view.findViewById(R.id.edit_btn);
        View sendButton = view.findViewById(R.id.input_panel_send_btn);
        if (mEditText == null || sendButton == null) {
            return;
        }
        View addButton = view.findViewById(R.id.input_panel_add_btn);
        View voiceToggle = view.findViewById(R.id.input_panel_voice_toggle);
        View pressToSpeech = view.findViewById(R.id.press_to_speech_btn);
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(mIdentifier.getType(), mIdentifier.getTargetId());

        Runnable updateButtons = () -> {
            boolean hasText = mEditText.getText().toString().trim().length() > 0;
            sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
            if (addButton != null) {
                addButton.setVisibility(!hasText && plugins != null && !plugins.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons.run();
            }
        });
        updateButtons.run();

        sendButton.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            mEditText.setText("");
            IMCenter.getInstance().sendMessage(
                    Message.obtain(mIdentifier.getTargetId(), mIdentifier.getType(), TextMessage.obtain(text)), null, null, null);
        });
        if (addButton != null) {
            addButton.setOnClickListener(v -> {
                CharSequence[] titles = new CharSequence[plugins.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = plugins.get(i).obtainTitle(requireContext());
                }
                new AlertDialog.Builder(requireContext())
                        .setItems(titles, (dialog, which) -> plugins.get(which).onClick(this, which))
                        .show();
            });
        }
        if (voiceToggle != null && pressToSpeech != null) {
            voiceToggle.setOnClickListener(v -> {
                boolean toVoice = pressToSpeech.getVisibility() != View.VISIBLE;
                pressToSpeech.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                mEditText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
            });
        }
    }

    public ConversationIdentifier getConversationIdentifier() {
        return mIdentifier;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().setOpenConversation(mIdentifier);
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().setOpenConversation(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        mMessageViewModel.onViewClick(clickType, data);
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        return mMessageViewModel.onViewLongClick(clickType, data);
    }
}
