// Stand-in for the outside image-picker library's own screen: opens the system image picker and
// copies the returned image to the cache dir, so YYChoseSDK's listener gets a file path.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class ChoseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YYChoseSDK.OnSelectListener listener = YYChoseSDK.mListener;
        YYChoseSDK.mListener = null;
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = new File(getCacheDir(), "chose_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Photo photo = new Photo();
                photo.path = file.getPath();
                photos.add(photo);
            } catch (Exception ignored) {
            }
        }
        finish();
        if (listener != null) {
            if (photos.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(photos, false);
            }
        }
    }
}
