/*
 * Holds five text values for one screen capture entry. They are set together through the
 * constructor and can be read or replaced one at a time through getters and setters, alongside
 * whatever state the SelBean parent carries.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ScreencapBean extends SelBean {

    /**
     * Times and size are kept as strings, so any parsing or formatting happens in the code that
     * builds or reads the bean.
     */
    private String screenUrl;
    private String screenName;
    private String screenShotTime;
    private String screenTime;
    private String size;


    /**
     * No value is checked, so null or empty strings are stored exactly as given.
     */
    public ScreencapBean(String screenUrl, String screenName, String screenShotTime, String screenTime, String size) {
        this.screenUrl = screenUrl;
        this.screenName = screenName;
        this.screenShotTime = screenShotTime;
        this.screenTime = screenTime;
        this.size = size;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getScreenShotTime() {
        return screenShotTime;
    }

    public String getScreenTime() {
        return screenTime;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public String getSize() {
        return size;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setScreenShotTime(String screenShotTime) {
        this.screenShotTime = screenShotTime;
    }

    public void setScreenTime(String screenTime) {
        this.screenTime = screenTime;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
