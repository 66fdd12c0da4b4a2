/*
 * Shows one text block with the app version, device maker, brand, model, Android SDK level, and
 * total and free internal storage. onCreate sets the layout before calling initViews, which needs
 * it to find the text view.
 */
package com.velmevex.sebit.Controller.Common;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DeviceUtils;
import com.velmevex.sebit.Utils.Utils;

public class DeviceAppInfoActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_app_info);
        initViews();
    }

    @Override
    protected void initViews() {
        showBackButton();
        // Each value sits on its own line after a Turkish label. SDK_INT is the API level number,
        // and the storage values appear in whatever form DeviceUtils returns them.
        String info = "Uygulama Versiyonu: " + Utils.getAppVersionName() + "\n" +
                "Üretici: " + Build.MANUFACTURER + "\n" +
                "Marka: " + Build.BRAND + "\n" +
                "Model: " + Build.MODEL + "\n" +
                "İşletim Sistemi Versiyonu: " + Build.VERSION.SDK_INT + "\n" +
                "Toplam Alan: " + DeviceUtils.getTotalInternalMemorySize() + "\n" +
                "Kullanılabilir Alan: " + DeviceUtils.getAvailableInternalMemorySize();

        TextView deviceInfoTextView = findViewById(R.id.deviceInfo);
        deviceInfoTextView.setText(info);
    }
}
