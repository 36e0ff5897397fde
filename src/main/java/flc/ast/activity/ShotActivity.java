package flc.ast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import stark.common.basic.utils.FileUtil;

/** Takes a photo (shotType 1) or a video (2) with the device's camera app into the app folder; returns its path as "shotFileName". */
public class ShotActivity extends AppCompatActivity {

    /**
     * Read once, on first creation: 1 picks a photo, any other value a video.
     */
    public static int shotType;
    private String mShotPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // recreated while the camera app is in front: its result is for the first path
            mShotPath = savedInstanceState.getString("shotPath");
            return;
        }
        mShotPath = shotType == 1 ? FileUtil.generateFilePath("/appPic", ".jpg") : FileUtil.generateFilePath("/appVideo", ".mp4");
        Intent intent = new Intent(shotType == 1 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
        // The authority must match the provider declared as the package name plus ".fileprovider".
        // The camera app writes through this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(mShotPath)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated screen still knows which file the camera is writing.
        outState.putString("shotPath", mShotPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty file counts. A cancel or an empty write deletes the prepared file and
        // leaves no result set.
        if (resultCode == RESULT_OK && FileUtils.getLength(mShotPath) > 0) {
            setResult(RESULT_OK, new Intent().putExtra("shotFileName", mShotPath));
        } else {
            FileUtils.delete(mShotPath);
        }
        finish();
    }
}
