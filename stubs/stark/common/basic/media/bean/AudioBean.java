// Stand-in for the app maker's stark framework (not available): an audio file of the media store.
package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

public class AudioBean extends SelBean {
    private final String name;
    private final String path;
    private final long duration;

    public AudioBean(String name, String path, long duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
