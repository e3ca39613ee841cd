// Stand-in for the outside image-picker library (YYChoseSDK): picks one image through the system
// picker, started by ChoseActivity, and hands it on as a Photo with a file path.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.Intent;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.util.ArrayList;

public class YYChoseSDK {
    static OnSelectListener mListener;
    private Activity mActivity;

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isCamera);

        void onCancel();
    }

    private YYChoseSDK(Activity activity) {
        mActivity = activity;
    }

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    /**
     * 相机与数量不用：系统选择器选一张
     */
    public void chosePic(boolean camera, int count, OnSelectListener listener) {
        mListener = listener;
        mActivity.startActivity(new Intent(mActivity, ChoseActivity.class));
    }
}
