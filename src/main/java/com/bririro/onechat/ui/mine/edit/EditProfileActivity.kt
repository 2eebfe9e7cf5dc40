/*
 * Lets the user edit their own profile: avatar, app language, nickname and birthday, and opens the
 * photo album. Each row's click opens a picker or dialog and passes the chosen value to the view
 * model. When the view model's callback runs, the new value is written straight into the matching
 * view. The page is also redrawn from userInfoLiveData, which is refilled on every resume, so the
 * later write wins. init sets up the click handlers before it starts the resume-driven refresh.
 */
package com.bririro.onechat.ui.mine.edit

import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.format
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.chooseFile
import com.valralix.base.utils.click
import com.valralix.base.utils.parseDateAuto
import com.valralix.base.utils.register
import com.valralix.base.utils.repeatOnResume
import com.valralix.base.view.DateSelectDialog
import com.bririro.onechat.base.KeyConst
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.ui.login.ChooseLanguageActivity
import com.bririro.onechat.ui.mine.album.AlbumActivity
import com.bririro.onechat.ui.mine.edit.permission.PermissionManager
import com.bririro.onechat.ui.mine.edit.permission.PermissionUtil
import com.bririro.onechat.utils.uploadFile
import com.bririro.onechat.view.InputDialog
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityEditProfileBinding
import java.util.Date

class EditProfileActivity: BaseVmActivity<EditProfileViewModel, ActivityEditProfileBinding>() {

    private fun initView() {
        vb.llHead.click {
            // With read/write permission already held, the picker opens at once. Otherwise it
            // opens from the permission request's callback. Both branches run the same pick,
            // upload and save chain.
            if (PermissionManager.hasReadWritePermission()) {
                chooseFile(
                    isMulti = false,
                    mimeTypes = arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg") ?: "image/*"
                    )
                ) { uris ->
                    uris.firstOrNull()?.also { uri ->
                        uploadFile(uri, onProgress = { progress ->
                            showLoading("uploading $progress%")
                        }) {
                            // The progress dialog is dismissed before the result is checked, so it
                            // closes on success and on failure alike.
                            dismissLoading()
                            it.fold(onSuccess = { imgUrl ->
                                viewModel.updateHeadImg(this, imgUrl) {
                                    // The local uri is displayed, not the uploaded url, and only
                                    // once updateHeadImg calls back.
                                    vb.ivHead.loadImage(this, uri)
                                }
                            }, onFailure = { e ->
                                e.format()?.also { message -> toast(message) }
                            })
                        }
                    }
                }

            } else {
                PermissionUtil.requestReadAndWrite(this@EditProfileActivity) {
                    chooseFile(
                        isMulti = false,
                        mimeTypes = arrayOf(
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg") ?: "image/*"
                        )
                    ) { uris ->
                        uris.firstOrNull()?.also { uri ->
                            uploadFile(uri, onProgress = { progress ->
                                showLoading("uploading $progress%")
                            }) {
                                dismissLoading()
                                it.fold(onSuccess = { imgUrl ->
                                    viewModel.updateHeadImg(this, imgUrl) {
                                        vb.ivHead.loadImage(this, uri)
                                    }
                                }, onFailure = { e ->
                                    e.format()?.also { message -> toast(message) }
                                })
                            }
                        }
                    }
                }
            }
        }

        vb.llLanguage.click {
            // A new launcher is registered on each click and started with "Save". A null result
            // leaves the language as it was.
            register(
                ChooseLanguageActivity.ChooseLanguageLauncher()
            ) { langModel ->
                if (langModel != null) {
                    viewModel.updateLanguage(langModel) {
                        vb.tvLanguage.text = langModel.lang
                    }
                }
            }.launch("Save")
        }

        vb.llName.click {
            InputDialog.show(this, defaultText = UserManager.userInfo?.nickname) { input ->
                if (input.isEmpty()) {
                    toast(getString(R.string.please_input_name))
                    return@show false
                }
                viewModel.updateNickName(this, input) {
                    vb.tvName.text = input
                }
                return@show true
            }
        }

        vb.llAge.click {
            // The dialog starts at the stored birthday or, if that is missing or unparseable, the
            // current time. The maximum is capped at now.
            DateSelectDialog.with(this).setDefault(
                UserManager.userInfo?.birthday?.parseDateAuto()?.time ?: Date().time
            ).setMaxTime(Date().time)
                .setOnDateSelected {
                    viewModel.updateBirthday(it) {
                        // The server works the age out from the birthday: the user is queried
                        // again so that the page shows the new age.
                        vb.tvAge.text = UserManager.userInfo?.age?.toString()
                        viewModel.requestUser()
                    }
                }.show()
        }

        vb.llPhotos.click {
            // bundleOf() with no pairs adds empty extras.
            startActivity(Intent(this, AlbumActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
    }

    private fun refreshUi(userInfo: User.UserInfo) {
        vb.ivHead.loadImage(this, userInfo.headImg)
        vb.tvName.text = userInfo.nickname
        vb.tvAge.text = userInfo.age.toString()
        // The label comes from matching the user's lang code in KeyConst.getLanguages(). An
        // unknown code sets null text.
        vb.tvLanguage.text = KeyConst.getLanguages().find { it.code == userInfo.lang }?.lang
        vb.tvAlbumCount.text = userInfo.albumNum.toString()
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun observe() {
        super.observe()
        // Every emission redraws all fields, replacing the values the click handlers wrote
        // directly.
        viewModel.userInfoLiveData.observe(this) {
            refreshUi(it)
        }
    }

    private fun initData() {
        // The user is fetched on each resume, so changes made on the album or language screens
        // show on return.
        repeatOnResume {
            viewModel.requestUser()
        }
    }

}
