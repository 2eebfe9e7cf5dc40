package com.bririro.onechat.ui.login;

/**
 * Activity result callback for LoginActivity; {@code variant} selects whether a User or a Language result is handled.
 */
public final class LoginResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int variant;
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object output) {
        // The output is cast without a check, so variant 0 must be registered for a User result
        // and every other variant for a Language result.
        switch (variant) {
            case 0: LoginActivity.handleAccountResult(activity, (com.bririro.onechat.model.User) output); break;
            default: LoginActivity.handleLanguageResult(activity, (com.bririro.onechat.model.Language) output); break;
        }
    }
}
