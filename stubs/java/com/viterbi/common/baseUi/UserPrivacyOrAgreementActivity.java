// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): privacy policy / user agreement page.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Extras: "type" (a PRIVACY name), "replayCompanyName", "replayAppName".
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String company = getIntent().getStringExtra("replayCompanyName");
        String app = getIntent().getStringExtra("replayAppName");
        String text;
        if (PRIVACY.agreement.name().equals(getIntent().getStringExtra("type"))) {
            text = "《" + app + "》用户协议\n\n欢迎使用" + app + "。本应用由" + company
                    + "提供。使用本应用即表示您已阅读并同意本协议的全部条款。请合法使用本应用，不得利用本应用从事违法活动。";
        } else {
            text = "《" + app + "》隐私政策\n\n" + company + "（以下简称“我们”）深知个人信息对您的重要性。" + app
                    + "只在提供功能所必需时申请相机、麦克风、存储等权限，不会将您的信息用于其他用途或提供给无关第三方。您可以随时在系统设置中撤回授权。";
        }
        TextView textView = new TextView(this);
        textView.setPadding(40, 40, 40, 40);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
