/*
 * Fills a CPU information screen once in initView: the model comes from the first line of
 * /proc/cpuinfo, the current frequency from cpu0's cpufreq file in sysfs, and the core count from
 * CpuUtil. Cache sizes are fixed text rather than values read from the device, and the thread,
 * processor and max-thread fields all reuse the core count. Read errors are printed; they leave
 * the model null and set the frequency to N/A.
 */
package flc.ast.activity;

import android.os.Build;
import android.view.View;

import cpuinfo.CpuUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCpuBinding;

import hytg.rkal.ayer.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CpuActivity extends BaseAc<ActivityCpuBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_cpu;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivCpuBack.setOnClickListener(this);

        String cpuInfo = null;
        // Only the first line is used; splitting on a colon followed by whitespace with limit 2
        // keeps everything after it, so "model name : X" yields "X".
        try (FileReader fileReader = new FileReader("/proc/cpuinfo");
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String fileInfo = bufferedReader.readLine();
            String[] strings = fileInfo.split(":\\s+", 2);
            cpuInfo = strings[1];
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mDataBinding.tvCpuModel.setText(cpuInfo);

        mDataBinding.tvCpuCoreCount.setText(CpuUtil.getCoreCount() + "");

        String freq = null;
        // The kernel reports this value in kHz; it is shown as read, only trimmed, and an empty
        // file gives N/A.
        try (FileReader fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String fileInfo = bufferedReader.readLine();
            freq = fileInfo == null ? "N/A" : fileInfo.trim();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            freq = "N/A";
        } catch (IOException e) {
            e.printStackTrace();
            freq = "N/A";
        }
        mDataBinding.tvCpuFrequency.setText(freq);

        mDataBinding.tvCpuCacheTips.setText(R.string.cpu_cache_tips);
        mDataBinding.tvCpuFirstCache.setText("64kb");
        mDataBinding.tvCpuSecondCache.setText("64KB");
        mDataBinding.tvCpuThirdCache.setText("3MB");
        mDataBinding.tvCpuFourthCache.setText("0KB");

        // Primary ABI string from the build properties.
        mDataBinding.tvCpuAbi.setText(Build.CPU_ABI);
        mDataBinding.tvCpuThreadCount.setText(String.valueOf(CpuUtil.getCoreCount()));
        mDataBinding.tvCpuProcessorCount.setText(String.valueOf(CpuUtil.getCoreCount()));
        mDataBinding.tvCpuMaxThreads.setText(String.valueOf(CpuUtil.getCoreCount()));
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ivCpuBack){
            finish();
        }
    }
}
