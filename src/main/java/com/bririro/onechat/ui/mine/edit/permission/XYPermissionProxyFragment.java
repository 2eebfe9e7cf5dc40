package com.bririro.onechat.ui.mine.edit.permission;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;
import java.util.List;

/**
 * A fragment without a view that asks for the permissions of its config once it is added, reports
 * the outcome to its listener and then removes itself.
 */
public class XYPermissionProxyFragment extends Fragment {
    private PermissionDialogConfig config;
    private OnRationalListener listener;

    public interface OnRationalListener {
        void onPermissionsGranted(int requestCode, @NonNull List<String> list);

        void onPermissionsDenied(int requestCode, @NonNull List<String> list);
    }

    public static XYPermissionProxyFragment newInstance(PermissionDialogConfig config, OnRationalListener listener) {
        XYPermissionProxyFragment fragment = new XYPermissionProxyFragment();
        fragment.config = config;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the fragment has lost its config and listener: nothing to ask.
        if (config == null || listener == null) {
            removeSelf();
            return;
        }
        // The request adds a fragment of its own, which must wait until this transaction is over.
        new Handler(Looper.getMainLooper()).post(this::request);
    }

    private void request() {
        if (!isAdded()) {
            return;
        }
        PermissionX.init(requireActivity())
                .permissions(Arrays.asList(config.permissions))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        listener.onPermissionsGranted(config.requestCode, grantedList);
                    } else {
                        listener.onPermissionsDenied(config.requestCode, deniedList);
                    }
                    removeSelf();
                });
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
