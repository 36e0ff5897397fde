/*
 * Holds one settings row, its text and a selected flag, both fixed at construction because the
 * class has no setters.
 */
package flc.ast.bean;

public class SettingBean {
    private String content;
    private boolean selected;

    public SettingBean(String content, boolean selected) {
        this.content = content;
        this.selected = selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }
}
