package flc.ast;

import static flc.ast.AppTestUtil.assertText;
import static flc.ast.AppTestUtil.home;
import static flc.ast.AppTestUtil.next;
import static flc.ast.AppTestUtil.openEntry;
import static flc.ast.AppTestUtil.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.activity.BasicInfoActivity;
import flc.ast.activity.CpuActivity;
import flc.ast.activity.ElectricQuantityActivity;
import flc.ast.activity.EssentialInfoActivity;
import flc.ast.activity.PhoneMemoryActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceInfoTest {

    @Test
    public void phoneInfoShowsTheDevice() {
        BasicInfoActivity basic = openEntry(home(), "基本信息");
        basic.mDataBinding.phoneText.performClick();
        EssentialInfoActivity info = next(basic);
        assertText(Build.MODEL, info.mDataBinding.tvEssentialInfoModel);
        assertText(Build.VERSION.RELEASE, info.mDataBinding.tvEssentialInfoVersion);
        // The xhdpi qualifier means density 2.0, so 360x640 dp is 720x1280 pixels, which reduces
        // to 9:16.
        assertText("720x1280", info.mDataBinding.tvEssentialInfoResolution);
        assertText("2.0", info.mDataBinding.tvEssentialInfoDensity);
        assertText("9:16", info.mDataBinding.tvEssentialInfoAspectRatio);
        info.mDataBinding.ivEssentialInfoBack.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void memoryShowsRamAndStorage() {
        BasicInfoActivity basic = openEntry(home(), "基本信息");
        basic.mDataBinding.phoneMemoryText.performClick();
        PhoneMemoryActivity memory = next(basic);
        assertFalse(text(memory.mDataBinding.tvPhoneMemoryRamTotal).isEmpty());
        // Sizes are formatted like 12.5 GB, and the decimal separator depends on the locale.
        assertTrue(text(memory.mDataBinding.tvPhoneMemoryStorageTotal).matches("[0-9.,]+ [KMGT]?B"));
    }

    @Test
    public void cpuShowsCoresAndAbi() {
        BasicInfoActivity basic = openEntry(home(), "基本信息");
        basic.mDataBinding.cpuText.performClick();
        CpuActivity cpu = next(basic);
        // Core count and frequency depend on the host, so only their form is checked.
        assertTrue(Integer.parseInt(text(cpu.mDataBinding.tvCpuCoreCount)) >= 1);
        assertText(Build.CPU_ABI, cpu.mDataBinding.tvCpuAbi);
        assertFalse(text(cpu.mDataBinding.tvCpuFrequency).isEmpty());
        // Back on the info list finishes it even after the CPU screen was started from it.
        basic.mDataBinding.backImage.performClick();
        assertTrue(basic.isFinishing());
    }

    @Test
    public void batteryShowsLevelChargingAndTime() {
        ElectricQuantityActivity battery = openEntry(home(), "电池信息");
        // A battery broadcast at 75 of 100 while charging, sent sticky so receivers registered
        // later still get it.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 75).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Lets the screen's delayed main-thread work run for three simulated seconds before it is
        // read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertText("75%", battery.mDataBinding.tvElectricQuantityValue);
        assertText("正在充电", battery.mDataBinding.tvElectricQuantityStatus);
        assertText("5小时0分钟", battery.mDataBinding.tvElectricQuantityDuration);
        assertEquals(75, battery.mDataBinding.cpvElectricQuantity.getProgress());
    }
}
