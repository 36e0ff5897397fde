// Stand-in for the app maker's stark framework (not available): an activity of a title bar (back on
// the left, onRightClick on the right) over the one fragment getFragment() gives.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import hytg.rkal.ayer.R;

public abstract class BaseTitleBarFragmentActivity extends AppCompatActivity {
    @NonNull
    public abstract Fragment getFragment();

    public void onConfigTitleBar(TitleBar titleBar) {
    }

    public void onRightClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_bar_fragment);
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.getLeftView().setOnClickListener(v -> onBackPressed());
        titleBar.getRightView().setOnClickListener(this::onRightClick);
        onConfigTitleBar(titleBar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, getFragment()).commit();
        }
    }
}
