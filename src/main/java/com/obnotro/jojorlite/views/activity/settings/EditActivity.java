/*
 * Runs the edit-profile screen. The profile is the UserInfo held in AppPreferences, fetched once
 * through a Lazy. That same object is changed in place as edits succeed and is then written back
 * to AppPreferences. Taps are dispatched through EditClickListener codes. Nickname and about text
 * are edited in other activities and come back through onActivityResult, keyed by the three
 * request-code fields. Birthday, country and avatar changes go to the server through
 * updateUserInfo, which updates the local copy and the labels only when the reply's code is 0.
 * Chosen avatar images return as picture-selector results and are uploaded with a transfer
 * listener attached.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.activity.BaseActivity;
import app.ext.RxExtKt;
import app.callbacks.settings.AvatarSourceChooser;
import app.callbacks.settings.NoOpClickListener;
import app.callbacks.settings.TransferStateListener;
import app.databinding2.ProfileBaseBinding2;
import app.databinding2.ToolBarBaseBinding2;
import app.dialog.coin.CoinSelectDialog;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import app.util.BillingUtils;
import app.util.S3TransferUtils;
import app.util.CountryLookup;
import app.util.IoToMainTransformer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.Country;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.dialog.MessageTipsDialog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

import top.limuyang2.ldialog.base.BaseLDialog;

public final class EditActivity extends BaseActivity<ProfileBaseBinding2> {
    /**
     * These request codes are matched in onActivityResult, and EditClickListener passes them to
     * startActivityForResult. Each must stay distinct from the others and from the
     * picture-selector codes, which are checked first.
     */
    public final int requestNickname = 100;
    public final int requestAnnounce = 101;
    public final int requestAreaCode = 102;
    /**
     * Holds the stored profile. Under the Lazy contract getValue returns the same instance each
     * time, so setters called on it change what later reads and the saved copy see.
     */
    public final Lazy userInfoLazy = BillingUtils.lazy(UserInfoProvider.INSTANCE);
    /**
     * Local path of the image most recently sent for upload, set just before the upload starts.
     */
    public String avatarPath;

    /**
     * Static accessor used by EditClickListener and the inner listeners. It returns the same
     * Lazy-held profile as getUserInfo.
     */
    public static final UserInfo peekUserInfo(EditActivity activity) {
        return activity.getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarBaseBinding2 binding = getBinding().toolBarBinding;
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(this.getString(R.string.edit_profile));
        binding.toolBar.setNavigationIcon(R.drawable.icon_back_arrow);
        binding.toolBar.setNavigationOnClickListener(new EditClickListener(0, this));

        getBinding().viewPicture.setOnClickListener(new EditClickListener( 1, this));

        getBinding().viewBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The picker opens on the stored birthday, parsed with the same yyyy-MM-dd pattern
                // the update sends.
                Calendar selectedDate = Calendar.getInstance();
                UserInfo userInfo = peekUserInfo(EditActivity.this);
                selectedDate.setTimeInMillis(TimeUtils.string2Millis(userInfo != null ? userInfo.getBirthday() : null, "yyyy-MM-dd"));
                final OnTimeSelectListener listener = new OnTimeSelectListener() {
                    @Override
                    public final void onTimeSelect(Date date, View v) {
                        // The chosen date is formatted as yyyy-MM-dd with Locale.US so its digits
                        // do not follow the device locale. It is then sent as update type 2
                        // (birthday).
                        String timeStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.US));
                        updateUserInfo(timeStr, 2);
                    }
                };
                // The empty strings below clear the unit labels shown beside each wheel column.
                TimePickerView pickerView = new TimePickerBuilder(EditActivity.this, listener)
                        .setTitleText(getString(R.string.time_select))
                        .setCancelText(getString(R.string.cancel))
                        .setContentTextSize(20)
                        .setDate(selectedDate)
                        .setTextColorCenter(ContextCompat.getColor(EditActivity.this, R.color.black))
                        .setTextColorOut(ContextCompat.getColor(EditActivity.this, R.color.c999999))
                        .setLabel("", "", "", "", "", "")
                        .build();
                pickerView.show();
            }
        });

        // Codes 2 to 5 open the nickname editor, the about-me editor, the country picker or a
        // gender notice; see EditClickListener.
        getBinding().viewNickname.setOnClickListener(new EditClickListener(2, this));

        getBinding().viewAbout.setOnClickListener(new EditClickListener(3, this));
        getBinding().viewCountry.setOnClickListener(new EditClickListener(4, this));
        getBinding().viewGender.setOnClickListener(new EditClickListener(5, this));

        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            // A missing stored profile throws here, so AppPreferences must hold a UserInfo before
            // this screen opens.
            Intrinsics.throwNpe();
            throw null;
        }
        RxExtKt.loadImg(this, userInfo.getHead(), getBinding().ivAvatar, R.drawable.def_girl);
        TextView tvNickname = getBinding().tvNickname;
        tvNickname.setText(userInfo.getName());
        TextView tvGender = getBinding().tvGender;
        // A gender of 1 shows the girl label, and any other value shows the boy label.
        tvGender.setText(userInfo.getGender() == 1 ? this.getString(R.string.girl) : this.getString(R.string.boy));
        TextView tvBirthday = getBinding().tvBirthday;
        tvBirthday.setText(userInfo.getBirthday());
        TextView tvAboutMe = getBinding().tvAboutMe;
        String countryName = null;
        // An empty description shows the add_the_signature prompt instead.
        tvAboutMe.setText(userInfo.getDesc().length() > 0 ? userInfo.getDesc() : EditActivity.this.getString(R.string.add_the_signature));
        String countryCode = userInfo.getCountry();
        // The stored code is turned into a localized name. When no country matches, the label gets
        // null, which a TextView shows as empty text.
        Country country = CountryLookup.findCountryByCode(countryCode);
        TextView tvCountry = getBinding().tvCountry;
        if (country != null) {
            String name = country.getName(EditActivity.this);
            countryName = name;
        }
        tvCountry.setText(countryName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, including the save to AppPreferences
        // at the end.
        if (resultCode == Activity.RESULT_OK) {
            // A picture was taken or chosen: upload it as the new avatar.
            if (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and an empty result list throws here.
                LocalMedia first = (LocalMedia) CollectionsKt.first(selectList);
                String cutPath = first.getCutPath();
                String imagePath;
                // The path is taken from the cropped file first, then the compressed one, then the
                // original. For example, with an empty cut path and a compressed path set, the
                // compressed file is uploaded. If all three are empty, nothing is uploaded.
                if (cutPath.length() > 0) {
                    imagePath = first.getCutPath();
                } else {
                    String compressPath = first.getCompressPath();
                    if (compressPath.length() > 0) {
                        imagePath = first.getCompressPath();
                    } else {
                        String originalPath = first.getOriginalPath();
                        if (originalPath.length() > 0) {
                            imagePath = first.getOriginalPath();
                        } else {
                            imagePath = "";
                        }
                    }
                }
                if (imagePath.length() > 0) {
                    // The loading indicator is shown before the upload starts.
                    // TransferStateListener receives this activity and the same observer it is
                    // attached to.
                    RxExtKt.showLoading(this);
                    this.avatarPath = imagePath;
                    TransferObserver observer = S3TransferUtils.upload(FileUtils.getFileByPath(imagePath));
                    observer.setTransferListener(new TransferStateListener(this, observer));
                }
            } else if (requestCode == this.requestNickname) {
                UserInfo userInfo3 = getUserInfo();
                if (userInfo3 != null) {
                    // The edited nickname comes back as the "nickname" extra, and the label is
                    // then refreshed from the updated profile.
                    userInfo3.setName(String.valueOf(data != null ? data.getStringExtra("nickname") : null));
                }
                TextView tvNickname = getBinding().tvNickname;
                UserInfo userInfo4 = getUserInfo();
                tvNickname.setText(userInfo4 != null ? userInfo4.getName() : null);
            } else if (requestCode == this.requestAnnounce) {
                UserInfo userInfo5 = getUserInfo();
                if (userInfo5 != null) {
                    // The edited text comes back as the "announce" extra, the same key used to
                    // send it to AboutMeActivity.
                    userInfo5.setDesc(String.valueOf(data != null ? data.getStringExtra("announce") : null));
                }
                TextView tvAboutMe = getBinding().tvAboutMe;
                UserInfo userInfo6 = getUserInfo();
                tvAboutMe.setText(userInfo6 != null ? userInfo6.getDesc() : null);
            } else if (requestCode == this.requestAreaCode) {
                if (data != null) {
                    String stringExtra = data.getStringExtra("code");
                    // A missing "code" extra throws here, before any request is sent. The code
                    // itself is saved as update type 3 (country).
                    Intrinsics.checkNotNullExpressionValue(stringExtra, "getStringExtra(AreaCodeActivity.CODE)");
                    updateUserInfo(stringExtra, 3);
                }
            }
            // This runs for every RESULT_OK request code. For an avatar or country change the
            // server reply has not arrived yet, so the profile is saved as it stands and onNext
            // saves it again later.
            AppPreferences.Companion.getInstance().setUserInfo(getUserInfo());
        }
    }

    /**
     * Static entry point for callers outside the class; it only forwards to updateUserInfo.
     */
    public static final void submitUserInfo(EditActivity activity, String value, int type) {
        activity.updateUserInfo(value, type);
    }

    /**
     * The type picks the single field sent: 1 is head, 2 is birthday, 3 is country, and any other
     * type sends an empty map. The value is posted as encrypted JSON to the profile update path,
     * and the reply string is handled in onNext.
     */
    public final void updateUserInfo(String value, int type) {
        Map map = new LinkedHashMap();
        if (type != 1) {
            if (type == 2) {
                map.put("birthday", value);
            } else if (type == 3) {
                map.put("country", value);
            }
        } else {
            map.put("head", value);
        }
        RxHttpJsonParam param = RxHttp.postEncryptJson("/user/my/update_my_info").addAll(map);
        Observable<String> response = param.asString();
        Observable result = response.compose( new IoToMainTransformer<>(EditActivity.this, ""));
        RxExtKt.autoDispose(result, EditActivity.this).subscribe(new ErrorObserver() {
            @Override
            public void onNext(Object t) {
                try {
                    // The reply is parsed into Response and its message is shown as a toast
                    // whatever the code. Only code 0 updates the local profile and the labels.
                    Response response = GsonUtils.getGson().fromJson((String) t, Response.class);
                    EditActivity.this.showToast(response.getMsg());
                    if (response.getCode() == 0) {
                        String countryName = null;
                        if (type != 1) {
                            if (type == 2) {
                                UserInfo userInfo2 = peekUserInfo(EditActivity.this);
                                if (userInfo2 != null) {
                                    userInfo2.setBirthday(value);
                                }
                                TextView tvBirthday = getBinding().tvBirthday;
                                UserInfo userInfo3 = EditActivity.this.getUserInfo();
                                tvBirthday.setText(userInfo3 != null ? userInfo3.getBirthday() : null);
                            } else if (type == 3) {
                                UserInfo userInfo4 = peekUserInfo(EditActivity.this);
                                if (userInfo4 != null) {
                                    userInfo4.setCountry(value);
                                }
                                Country country = CountryLookup.findCountryByCode(value);
                                TextView tvCountry = getBinding().tvCountry;
                                if (country != null) {
                                    countryName = country.getName(EditActivity.this);
                                }
                                tvCountry.setText(countryName);
                            }
                        } else {
                            UserInfo userInfo5 = peekUserInfo(EditActivity.this);
                            // For a stored gender of 1 the new head URL is applied and loaded at
                            // once. Otherwise the local head is left unchanged and a dialog shows
                            // the uploaded_successfully and approval_after_display strings.
                            if (userInfo5 != null && userInfo5.getGender() == 1) {
                                UserInfo userInfo6 = EditActivity.this.getUserInfo();
                                if (userInfo6 != null) {
                                    userInfo6.setHead(value);
                                }
                                EditActivity editActivity = EditActivity.this;
                                UserInfo userInfo7 = editActivity.getUserInfo();
                                String url = String.valueOf(userInfo7 != null ? userInfo7.getHead() : null);
                                RoundedImageView avatar = getBinding().ivAvatar;
                                RxExtKt.loadImg(editActivity, url, avatar, R.drawable.def_girl);
                            } else {
                                FragmentManager supportFragmentManager = EditActivity.this.getSupportFragmentManager();
                                MessageTipsDialog dialog = new MessageTipsDialog();
                                dialog.setFragmentManager(supportFragmentManager);
                                BaseLDialog.BaseDialogParams params = dialog.baseParams;
                                params.backgroundDrawableRes = R.drawable.bg_dialog_round;
                                params.widthScale = 0.9f;
                                String string = getString(R.string.uploaded_successfully);
                                dialog.titleVisible = true;
                                dialog.title = string;
                                String message = getString(R.string.approval_after_display);
                                dialog.message = message;
                                String buttonText = getString(R.string.confirm);
                                NoOpClickListener confirmClick = NoOpClickListener.INSTANCE;
                                // The button color is read and written back unchanged, so the
                                // dialog keeps its default color. The confirm listener is the
                                // shared NoOpClickListener instance.
                                final int buttonColor = dialog.buttonColor;
                                dialog.buttonVisible = true;
                                dialog.buttonText = buttonText;
                                dialog.confirmListener = confirmClick;
                                dialog.buttonColor = buttonColor;
                                dialog.show();
                            }
                        }
                    }
                    // The profile is saved whatever the reply code, so a failed update still
                    // rewrites AppPreferences with the unchanged profile.
                    AppPreferences.Companion.getInstance().setUserInfo(peekUserInfo(EditActivity.this));
                } catch (Throwable throwable) {
                    // Any exception from parsing or from the UI updates is rethrown unchanged
                    // through sneakyThrow.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions (e.g. from FileInputStream) without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Reads the Lazy-held profile from AppPreferences. It can be null when none is stored, which
     * is why callers check it.
     */
    public final UserInfo getUserInfo() {
        return (UserInfo) this.userInfoLazy.getValue();
    }

    public static final void showAvatarPicker(EditActivity editActivity) {
        final String takePhoto = editActivity.getString(R.string.take_photo);
        final String chooseAlbum = editActivity.getString(R.string.choose_album);
        // Offers take-photo and choose-album, in that order, and AvatarSourceChooser receives the
        // choice along with this activity. The dialog is shown in a new fragment transaction with
        // an empty tag.
        CoinSelectDialog coinSelectDialog = CoinSelectDialog.newInstance(CollectionsKt.arrayListOf(new String[]{takePhoto, chooseAlbum}), new AvatarSourceChooser(editActivity));
        FragmentManager fragmentManager = editActivity.getSupportFragmentManager();
        coinSelectDialog.show(fragmentManager.beginTransaction(), "");
    }
}
