/*
 * Keeps the shared FinalData.isapp flag true only while some subclass activity is resumed.
 */
package com.selvobex.focuscountdown.Utils;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();
        //应用页面在前台
        FinalData.isapp = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When one such activity opens another, the first pauses before the second resumes, so the
        // flag ends up true.
        FinalData.isapp = false;
    }
}
