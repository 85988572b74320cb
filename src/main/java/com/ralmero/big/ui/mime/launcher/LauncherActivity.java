/*
 * Splash screen that waits through a short countdown and then checks whether the privacy terms
 * were accepted. Without a stored acceptance it shows a dialog. Yes initialises the third-party
 * SDKs, calls the presenter and stores the acceptance, while no exits the app. With an acceptance
 * it goes straight to the presenter. When the presenter calls toMain, VTBCore is initialised and a
 * splash event is shown in the container, after which the screen opens MainActivity and finishes.
 */
package com.ralmero.big.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.viterbi.basecore.VTBCore;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.ralmero.big.R;
import com.ralmero.big.common.App;
import com.ralmero.big.databinding.ActivityLauncherBinding;
import com.ralmero.big.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页面。
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {

    /**
     * Subscription to the countdown, held so onDestroy can dispose of it.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);

        createPresenter(new LauncherPresenter(this));
        //countdown time before the privacy check
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // Ticks 0, 1 and 2 give the values 2, 1 and 0. take(3) stops after those
                        // three, so onComplete fires about two seconds after the start.
                        return (int) (2 - increaseTime);
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The privacy check runs only after the full countdown, and it runs on the
                        // main thread.
                        permissionsCheck();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the countdown ends runs no privacy check.
        countdown.dispose();
    }

    private void start() {
        // MainActivity opens only when the splash event reports that it is finished, and finish()
        // then takes this screen off the back stack.
        VTBEventMgr.getInstance().statEventSplash(this,binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent =new Intent(mContext,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    private void permissionsCheck() {
        // A stored acceptance skips the dialog on later launches.
        boolean isAgreePrivacy = SharedPreferencesUtil.getArgeePrivacy(this);
        if (!isAgreePrivacy) {
            showPermissionsDialog();
        } else {
            presenter.initWithPermissions();
        }
    }

    //permissions dialog
    private void showPermissionsDialog() {
        new PermissionsDialog(this, new PermissionsDialog.Callback() {

            @Override
            public void onYes() {
                // The acceptance is stored only on yes, so after a no the dialog appears again on
                // the next launch.
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                // Declining exits the whole app through App.
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                //Privacy policy
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page gets the type, the display names and the channel; the agreement
                // page below gets no channel.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Company Ltd.");
                intent.putExtra("replayAppName", "高倍图片放大镜");
                intent.putExtra("channelType",App.viterbi_app_channel);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                //user agreement
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Company Ltd.");
                intent.putExtra("replayAppName", "高倍图片放大镜");
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public void toMain() {
        // start() runs only after VTBCore reports that its initialisation has finished.
        VTBCore.init(this,App.viterbi_app_channel, new VTBCore.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                //all third sdk have initialized.
                start();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
