package flc.ast;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import flc.ast.activity.AlbumImportActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.BasicInfoActivity;
import flc.ast.activity.CleanActivity;
import flc.ast.activity.ElectricQuantityActivity;
import flc.ast.activity.NetworkPicActivity;
import flc.ast.activity.PicOrVideoActivity;
import flc.ast.activity.QueryActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.NetworkTestFragment;
import flc.ast.fragment.WifiLinkFragment;

import hytg.rkal.ayer.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Home screen with three tabs. Tab 1 is the entry list built in code. Tabs 2 and 3 are fragments,
 * picked by their page type.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final List<BaseNoModelFragment<?>> mPages = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // 页面1：其它页面打不开的功能入口
        addEntry(R.drawable.placeholder_indigo, R.string.home_basic_info, () -> startActivity(BasicInfoActivity.class));
        addEntry(R.drawable.placeholder_lime, R.string.home_electric_quantity, () -> startActivity(ElectricQuantityActivity.class));
        addEntry(R.drawable.placeholder_light_blue, R.string.ip_query_title, () -> {
            // The query type travels in a static field, so it is set just before the start: 1 here
            // and 2 for the attribution query.
            QueryActivity.queryType = 1;
            startActivity(QueryActivity.class);
        });
        addEntry(R.drawable.placeholder_deep_purple, R.string.attribution_query_title, () -> {
            QueryActivity.queryType = 2;
            startActivity(QueryActivity.class);
        });
        addEntry(R.drawable.placeholder_amber, R.string.home_audio, () -> startActivity(AudioActivity.class));
        addEntry(R.drawable.placeholder_pink, R.string.pic_cast_screen_title, () -> {
            // Same static hand-over: 1 for picture casting, 2 for video.
            PicOrVideoActivity.picOrVideoType = 1;
            startActivity(PicOrVideoActivity.class);
        });
        addEntry(R.drawable.placeholder_brown, R.string.video_cast_screen_title, () -> {
            PicOrVideoActivity.picOrVideoType = 2;
            startActivity(PicOrVideoActivity.class);
        });
        addEntry(R.drawable.placeholder_deep_orange, R.string.network_pic_title, () -> startActivity(NetworkPicActivity.class));
        // The album import screens open only after the media permission is granted; 3 and 4 select
        // the two split modes.
        addEntry(R.drawable.placeholder_olive, R.string.horizontal_split_title, () -> withMediaPermission(() -> {
            AlbumImportActivity.albumImportType = 3;
            startActivity(AlbumImportActivity.class);
        }));
        addEntry(R.drawable.placeholder_slate, R.string.vertical_split_title, () -> withMediaPermission(() -> {
            AlbumImportActivity.albumImportType = 4;
            startActivity(AlbumImportActivity.class);
        }));
        addEntry(R.drawable.placeholder_delete, R.string.home_clean, () -> withMediaPermission(() -> startActivity(CleanActivity.class)));
        // Fragments are added hidden; showPage alone decides which one shows.
        addPage(new WifiLinkFragment());
        addPage(new NetworkTestFragment());
        mDataBinding.tvHomeTab1.setOnClickListener(this);
        mDataBinding.tvHomeTab2.setOnClickListener(this);
        mDataBinding.tvHomeTab3.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Tab 1 shows the entry list and hides every fragment whose page type is not 1.
        showPage(1);
    }

    private void addEntry(int iconId, int textId, Runnable action) {
        // The four-argument constructor lets the HomeEntry style supply the defaults.
        TextView entry = new TextView(this, null, 0, R.style.HomeEntry);
        // The icon goes on the start side, so it follows the layout direction.
        entry.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        entry.setText(textId);
        entry.setOnClickListener(v -> action.run());
        mDataBinding.llHomeEntries.addView(entry);
    }

    /** The screens that read the album / media store open once its permission is granted. */
    private void withMediaPermission(Runnable action) {
        // The action runs only from onGranted; on refusal nothing opens.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_permission_tips2))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        action.run();
                    }
                }).request();
    }

    private void addPage(BaseNoModelFragment<?> page) {
        mPages.add(page);
        // commitNow attaches and hides the fragment at once, before any later showPage transaction
        // runs.
        getSupportFragmentManager().beginTransaction().add(R.id.flHomeContainer, page).hide(page).commitNow();
    }

    private void showPage(int pageType) {
        // The entry list is not a fragment, so it is toggled by visibility.
        mDataBinding.svHomePage1.setVisibility(pageType == 1 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> page : mPages) {
            // A page type that no fragment reports leaves every fragment hidden.
            if (page.getPageType() == pageType) transaction.show(page);
            else transaction.hide(page);
        }
        transaction.commitNow();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeTab1:
                showPage(1);
                break;
            case R.id.tvHomeTab2:
                showPage(2);
                break;
            case R.id.tvHomeTab3:
                showPage(3);
                break;
            default:
                break;
        }
    }
}
